package data;

import core.CoreComponent;

/**
 * The application gives out the data graph through this.
 */
public interface DataComponentProvider {
    CoreComponent getDataComponent();
}
