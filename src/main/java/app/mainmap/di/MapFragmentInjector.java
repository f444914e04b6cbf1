/*
 * Contract for filling a MainMapFragment's dependencies from an injection component.
 */
package app.mainmap.di;

import com.renrizo.app.ui.mainmap.map.MainMapFragment;

public interface MapFragmentInjector {
    void inject(MainMapFragment mainMapFragment);
}
