/*
 * Drives FilterPresenterImpl with only a fake view, checking what restoring, checking items,
 * toggling the switcher and applying send back. The fake keeps copies of the sets it is given,
 * along with ordered lists of switcher types and icons. Each assert therefore reads the view as it
 * was told, without any server.
 */
package app.mapfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.renrizo.app.R;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The map filter sheet's choice, kept by the presenter as MapFiltersActivity builds it, with no server. */
@RunWith(RobolectricTestRunner.class)
public class FilterPresenterImplTest {

    private final FakeFilterView view = new FakeFilterView();
    private final FilterPresenterImpl presenter = new FilterPresenterImpl(view);

    @Test
    public void theRestoredChoiceWithTheItemsChangedSinceComesBack() {
        // Restoring needs both extras: here type 2 and the enabled set {1, 4}.
        presenter.restoreState(new Intent().putExtra("MapCurrentFilterType", 2)
                .putExtra("MapFilterItemsEnabled", new HashSet<>(Set.of(1, 4))));
        // Checking 7 and unchecking 1 turns {1, 4} into {4, 7}.
        presenter.setItemChecked(7, true);
        presenter.setItemChecked(1, false);
        presenter.applyFilters();

        // The view was shown the set as restored, before those changes.
        assertEquals(Set.of(1, 4), view.shownFilters);
        assertEquals(List.of(2), view.switcher);
        // Touch handling is set up on restore; the next test shows it is not set up without both
        // extras.
        assertTrue(view.touchHandling);
        assertEquals(2, view.resultType);
        assertEquals(Set.of(4, 7), view.resultFilters);
    }

    @Test
    public void withoutBothExtrasNothingIsRestored() {
        // The type alone is ignored, so the result falls back to type 1 and an empty set.
        presenter.restoreState(new Intent().putExtra("MapCurrentFilterType", 2));
        presenter.applyFilters();

        assertFalse(view.touchHandling);
        assertEquals(1, view.resultType);
        assertTrue(view.resultFilters.isEmpty());
    }

    @Test
    public void theSwitcherTogglesTheTypeThatComesBack() {
        // Starting from the default type 1, each toggle flips between 1 and 2, so the first apply
        // returns 2 and the second returns 1.
        presenter.toggleSwitcher();
        presenter.applyFilters();
        int first = view.resultType;
        presenter.toggleSwitcher();
        presenter.applyFilters();

        assertEquals(2, first);
        assertEquals(1, view.resultType);
        assertEquals(List.of(2, 1), view.switcher);
        // Type 2 shows the grid icon and type 1 shows the list icon.
        assertEquals(List.of(R.drawable.ic_map_filter_switcher_grid, R.drawable.ic_map_filter_switcher_list), view.icons);
    }

    private static final class FakeFilterView implements FilterView {
        final List<Integer> switcher = new ArrayList<>();
        final List<Integer> icons = new ArrayList<>();
        HashSet<Integer> shownFilters;
        boolean touchHandling;
        int resultType;
        HashSet<Integer> resultFilters;

        @Override
        public void setFirstSectionVisible(boolean visible) {
        }

        @Override
        public void returnResult(int typeId, HashSet<Integer> enabledFilters) {
            resultType = typeId;
            // Copied so that later presenter changes to the same set don't alter what the test
            // reads.
            resultFilters = new HashSet<>(enabledFilters);
        }

        @Override
        public void setTranslationY(float y) {
        }

        @Override
        public void animateSwitch(int startOffset) {
        }

        @Override
        public void setEnabledFilters(HashSet<Integer> enabledFilters) {
            // Copied for the same reason as the result set.
            shownFilters = new HashSet<>(enabledFilters);
        }

        @Override
        public void animateClose(float startY) {
        }

        @Override
        public void setupTouchHandling() {
            touchHandling = true;
        }

        @Override
        public void setSecondSectionVisible(boolean visible) {
        }

        @Override
        public void setSwitcherIcon(int iconResId) {
            icons.add(iconResId);
        }

        @Override
        public void setSwitcher(int typeId) {
            switcher.add(typeId);
        }

        @Override
        public void animateOpen(float startY) {
        }
    }
}
