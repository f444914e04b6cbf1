/*
 * Drives one map filter row. setState maps the integer type to an icon pair and a label and pushes
 * them to the view, while setEnabled and toggle flip the stored on/off flag. Every change ends in
 * updateView, which picks the enabled or disabled icon, label colour and switch drawable from that
 * flag. It then echoes the type and flag back through the view's setState.
 */
package app.mapfilter2;

import com.renrizo.app.R;

public class MapFilterItemPresenter implements MapFilterItem {

    private MapFilterItemView2 view;

    private int type;
    /**
     * Icon pair chosen by setState; updateView shows one of the two depending on enabled.
     */
    private int enabledIcon;
    private int disabledIcon;
    /**
     * Only setEnabled writes this flag, and it starts false.
     */
    private boolean enabled;

    public MapFilterItemPresenter(MapFilterItemView2 view) {
        this.view = view;
    }

    /**
     * For example, after toggle() from false this shows enabledIcon, the enabled label colour and
     * the open switch drawable.
     */
    private void updateView() {
        view.setImage(this.enabled ? this.enabledIcon : this.disabledIcon);

        view.setLabelTextColor(this.enabled
                ? R.color.map_filters_item_label_enabled
                : R.color.map_filters_item_label_disabled);

        view.setSwitcher(this.enabled
                ? R.drawable.switch_map_filler_entry_open
                : R.drawable.switch_map_filler_entry_closed);

        view.setState(this.type, this.enabled);
    }

    @Override
    public void setState(int type, boolean enabled) {
        final int labelResId;
        this.type = type;
        // 1-3 are vehicle/hub filters, 21-23 are parking filters
        switch (this.type) {
            case 3: {
                this.enabledIcon = R.drawable.ic_map_filter_bike_in_transit;
                this.disabledIcon = R.drawable.ic_map_filter_bike_in_transit_inactive;
                labelResId = R.string.bike_out_of_hub;
                break;
            }
            case 2: {
                this.enabledIcon = R.drawable.ic_map_filter_bike_hub_free;
                this.disabledIcon = R.drawable.ic_map_filter_bike_hub_free_inactive;
                labelResId = R.string.no_bikes_in_hub;
                break;
            }
            case 1: {
                this.enabledIcon = R.drawable.ic_map_filter_bike_hub;
                this.disabledIcon = R.drawable.ic_map_filter_bike_hub_inactive;
                labelResId = R.string.bike_hub;
                break;
            }
            case 23: {
                this.enabledIcon = R.drawable.ic_map_filter_rack_public;
                this.disabledIcon = R.drawable.ic_map_filter_rack_public_inactive;
                labelResId = R.string.public_racks;
                break;
            }
            case 21: {
                this.enabledIcon = R.drawable.ic_map_filter_rack_hub;
                this.disabledIcon = R.drawable.ic_map_filter_rack_hub_inactive;
                labelResId = R.string.bike_hub_available_racks;
                break;
            }
            case 22: {
                this.enabledIcon = R.drawable.ic_map_filter_rack_unavailable;
                this.disabledIcon = R.drawable.ic_map_filter_rack_unavailable_inactive;
                labelResId = R.string.no_free_racks_at_the_hub;
                break;
            }
            // Unknown types keep the previous icons (0 if none was ever set) and the current
            // label.
            default:
                labelResId = -1;
        }

        if (labelResId != -1) {
            this.view.setLabel(labelResId);
        }

        // The enabled argument only controls the divider here; the icon, colour and switch still
        // follow the stored flag, which this method does not change.
        this.view.setDividerVisible(enabled);

        this.updateView();
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        this.updateView();
    }

    @Override
    public void toggle() {
        // Goes through setEnabled so the view refreshes with the flipped state.
        this.setEnabled(!this.enabled);
    }

}
