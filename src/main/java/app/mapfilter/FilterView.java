/*
 * View side of the filter sheet: section visibility, switcher icon and state, checked items, sheet
 * translation, the open, close and entry animations, and returning the chosen result.
 */
package app.mapfilter;

import java.util.HashSet;

public interface FilterView {
    void setFirstSectionVisible(boolean visible);

    void returnResult(int typeId, HashSet<Integer> enabledFilters);

    void setTranslationY(float y);

    void animateSwitch(int startOffset);

    void setEnabledFilters(HashSet<Integer> enabledFilters);

    void animateClose(float startY);

    void setupTouchHandling();

    void setSecondSectionVisible(boolean visible);

    void setSwitcherIcon(int iconResId);

    void setSwitcher(int typeId);

    void animateOpen(float startY);
}
