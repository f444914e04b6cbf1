/*
 * Exposes the navigator that the application's component supplies.
 */
package navigation;

import app.itemlist.ItemClickListener;

public interface NavigationComponent {
    ItemClickListener getNavigator();
}
