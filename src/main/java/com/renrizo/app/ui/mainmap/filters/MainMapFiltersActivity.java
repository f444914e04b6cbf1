/*
 * Maps the filter type to the panel switcher's label text, using the genitive bike or rack string;
 * types other than 1 and 2 leave the label unchanged.
 */
package com.renrizo.app.ui.mainmap.filters;

import com.renrizo.app.R;

import app.mapfilter.MapFiltersActivity;

public class MainMapFiltersActivity extends MapFiltersActivity {

    /*
     * UI
     */

    @Override
    public void setSwitcher(int filterType) {
        // 1 = bikes, 2 = racks
        switch (filterType) {
            case 1:
                binding.panel.switcherBar.labelTextView.setText(R.string.bike_genitive);
                break;
            case 2:
                binding.panel.switcherBar.labelTextView.setText(R.string.rack_genitive);
                break;
        }
    }
}
