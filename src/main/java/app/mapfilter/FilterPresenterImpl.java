/*
 * Holds the filter sheet's state, which is the set of checked item ids and the display mode, and
 * turns user actions into calls on a FilterView. restoreState seeds both values from the launching
 * intent and then asks the view to set up touch handling. toggleSwitcher flips the mode and
 * setItemChecked edits the set. applyFilters hands both values back through returnResult. Sheet
 * movement calls pass positions straight through to the view's animations.
 */
package app.mapfilter;

import android.content.Intent;

import java.util.HashSet;

public class FilterPresenterImpl implements FilterPresenter {
    /**
     * Ids of checked filter items. A restored set replaces this one outright, and setItemChecked
     * then changes that set in place.
     */
    private HashSet<Integer> enabledFilters = new HashSet<>();
    // 2 is grid mode, any other value is list mode
    private int filterType = 1;
    private FilterView view;

    public FilterPresenterImpl(FilterView view) {
        this.view = view;
    }

    private void applyEnabledFilters(HashSet<Integer> enabledFilters) {
        // A missing set keeps the current one and leaves the view untouched.
        if (enabledFilters == null) return;
        this.enabledFilters = enabledFilters;
        view.setEnabledFilters(enabledFilters);
    }

    /**
     * Stores the mode and shows the matching section, icon and switcher. Any value other than 2,
     * such as a restored 5, is shown as list mode while the stored number stays 5.
     */
    private void applyFilterType(int filterType) {
        this.filterType = filterType;
        if (filterType == 2) {
            showGridMode();
        } else {
            showListMode();
        }
    }

    private void showListMode() {
        view.setFirstSectionVisible(true);
        view.setSecondSectionVisible(false);
        // switcher icon drawable resource
        view.setSwitcherIcon(2131231027);
        view.setSwitcher(1);
    }

    private void showGridMode() {
        view.setSecondSectionVisible(true);
        view.setFirstSectionVisible(false);
        // switcher icon drawable resource
        view.setSwitcherIcon(2131231028);
        view.setSwitcher(2);
    }

    @Override
    public void setItemChecked(int id, boolean checked) {
        // Adding an id that is already present, or removing one that is absent, leaves the set
        // unchanged.
        if (checked) {
            enabledFilters.add(id);
        } else {
            enabledFilters.remove(id);
        }
    }

    @Override
    public void applyFilters() {
        // Sends the current mode and the live set to the view. The activity calls this from
        // finish, so the result is set before it closes.
        view.returnResult(filterType, enabledFilters);
    }

    @Override
    public void closeSheet(float positionY) {
        view.animateClose(positionY);
    }

    @Override
    public void restoreSheet(float positionY) {
        view.animateOpen(positionY);
    }

    @Override
    public void switchView(int height) {
        view.animateSwitch(height);
    }

    @Override
    public void restoreState(Intent intent) {
        // Both extras must be present. Otherwise nothing is restored and setupTouchHandling is
        // never called, so the sheet gets no drag listener and no entry animation.
        if (intent != null && intent.hasExtra("MapCurrentFilterType")
                && intent.hasExtra("MapFilterItemsEnabled")) {
            int filterType = intent.getIntExtra("MapCurrentFilterType", 1);
            HashSet<Integer> enabledFilters = (HashSet<Integer>) intent
                    .getSerializableExtra("MapFilterItemsEnabled");
            // Touch setup also starts the entry animation, so it runs only after the mode and the
            // checked items have been applied.
            this.applyFilterType(filterType);
            this.applyEnabledFilters(enabledFilters);
            this.view.setupTouchHandling();
        }
    }

    @Override
    public void moveSheet(float positionY) {
        view.setTranslationY(positionY);
    }

    @Override
    public void toggleSwitcher() {
        // 2 becomes 1 and every other value becomes 2, so a sheet in list mode always switches to
        // grid.
        if (filterType != 2)
        {
            filterType = 2;
        } else {
            filterType = 1;
        }
        applyFilterType(filterType);
    }
}
