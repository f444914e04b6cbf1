/*
 * Adapts the current rentals list to RecyclerView pages. Each rental is bound into a bottom-sheet
 * item, and button clicks go to a Callback with the rental id, the vehicle id or the rental
 * itself. On every bind the adapter measures the item's visible sections and caches that height
 * under the rental id. It then reports the tallest cached height through onHeightChanged, but only
 * when that height differs from the last one reported. setRentals swaps in the new list, drops
 * cached heights of rentals that are gone, and triggers a full rebind.
 */
package bottomsheet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.R;
import com.renrizo.app.ui.ride.view.bottomsheet.RideBottomSheetEndRideView;
import com.renrizo.app.ui.ride.view.bottomsheet.RideBottomSheetOnHoldView;
import com.renrizo.app.uicore.view.bottomsheet.BottomSheetButtonsView;

import databinding.RideBottomSheetViewPagerItemBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ride.RideCurrentRentals;

import ride.RideRental;

import kotlin.collections.CollectionsKt;

import interaction.ClickListener;

public final class RentalAdapter
        extends RecyclerView.Adapter<RentalAdapter.RentalViewHolder> {
    private final Callback callback;
    private RideCurrentRentals rentals;
    /**
     * Maps a rental id to its last measured item height in pixels. Entries are written in
     * onBindViewHolder and removed in setRentals.
     */
    private final Map<Integer, Integer> itemHeights;
    /**
     * The last height sent to onHeightChanged. It starts at 0, so a maximum of 0 never fires the
     * callback.
     */
    private int currentHeight;

    public static Callback getCallback(RentalAdapter rentalAdapter) {
        return rentalAdapter.callback;
    }

    public RentalAdapter(RideCurrentRentals rentals, Callback callback) {
        super();

        this.rentals = rentals;
        this.callback = callback;
        this.itemHeights = (Map)(new LinkedHashMap());
    }

    private int measureItemHeight(RideBottomSheetViewPagerItemBinding binding) {
        // The header and footer always count. The details, on-hold and end-ride sections add their
        // height only when visible. All heights come from the current layout, so a view that has
        // not been laid out yet adds 0.
        int totalHeight = binding.headerLayout.getRoot().getHeight() + binding.footerLayout.getRoot().getHeight();
        View rentalMessageRoot = binding.detailsLayout.getRoot();
        totalHeight += this.visibleHeight(rentalMessageRoot);
        RideBottomSheetOnHoldView onHoldView = binding.onHoldView;
        totalHeight += this.visibleHeight(onHoldView);
        RideBottomSheetEndRideView endRideView = binding.endRideView;
        totalHeight += this.visibleHeight(endRideView);
        return totalHeight;
    }

    // Keys of cached heights whose rentals are no longer in the list.
    private List<Integer> findStaleKeys(List<RideRental> rentals, Map<Integer, Integer> heights) {
        // collectionSizeOrDefault only sets the starting capacity of the list from the number of
        // rentals.
        List<Integer> rentalIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rentals, 10));

        for (RideRental rental : rentals) {
            rentalIds.add(rental.getRentalId());
        }

        List<Integer> staleKeys = new ArrayList<>();

        for (Integer key: heights.keySet()) {
            // The unboxed key is boxed again for contains, which compares by value, so a key whose
            // id is still in the list is kept.
            if (!rentalIds.contains(key.intValue())) staleKeys.add(key);
        }

        return staleKeys;
    }

    // Stores the measured height of this item and reports the tallest one when it changes.
    private void updateMaxHeight(int id, Map<Integer, Integer> heights, RentalViewHolder holder) {
        // Measuring again replaces this rental's previous height, so an item that shrinks can
        // lower the reported maximum.
        heights.put(id, this.measureItemHeight(holder.getBinding()));

        // Scans every entry and keeps the one with the largest value. For heights {7:120, 9:300,
        // 4:200} the scan ends on 9 with 300.
        Iterator<Map.Entry<Integer, Integer>> iterator = heights.entrySet().iterator();

        Map.Entry<Integer, Integer> maxEntry;

        if (!iterator.hasNext()) {
            maxEntry = null;
        } else {
            maxEntry = iterator.next();
            if (iterator.hasNext()) {
                int largestHeight = maxEntry.getValue().intValue();

                do {
                    Map.Entry<Integer, Integer> entry = iterator.next();

                    int height = entry.getValue().intValue();
                    if (largestHeight < height) {
                        maxEntry = entry;
                        largestHeight = height;
                    }
                } while (iterator.hasNext());
            }
        }

        // An empty map leaves the maximum at 0.
        int maxHeight = 0;

        if (maxEntry != null) {
            Integer value = maxEntry.getValue();
            if (value != null) {
                maxHeight = value.intValue();
            }
        }

        // Returning on equal values stops a rebind that leaves the tallest item unchanged from
        // firing the callback again.
        if (this.currentHeight == maxHeight) return;

        this.currentHeight = maxHeight;
        this.callback.onHeightChanged(maxHeight);
    }

    private int visibleHeight(View view) {
        // 0 is View.VISIBLE, so INVISIBLE and GONE views both add nothing here.
        return view.getVisibility() == 0 ? view.getHeight() : 0;
    }

    @Override
    public void onBindViewHolder(RentalViewHolder rentalViewHolder, int i) {
        RideRental rent = rentals.getItems().get(i);

        rentalViewHolder.bind(rent);

        // Binding comes first so the item shows this rental before its sections are measured.
        updateMaxHeight(rent.getRentalId(), itemHeights, rentalViewHolder);
    }

    @Override
    public RentalViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());

        // The view is not attached to the parent here, because RecyclerView adds item views
        // itself.
        RideBottomSheetViewPagerItemBinding binding = RideBottomSheetViewPagerItemBinding.inflate(layoutInflater, viewGroup, false);

        return new RentalViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.rentals.getItems().size();
    }

    public RideRental getRental(int position) {
        // A position out of range returns null instead of throwing.
        return CollectionsKt.getOrNull(rentals.getItems(), position);
    }

    public int indexOfRental(int rentalId) {
        List rentalsList = this.rentals.getItems();

        Iterator it = rentalsList.iterator();
        RideRental found = null;

        while (it.hasNext()) {
            RideRental r = (RideRental)it.next();
            if (r.getRentalId() == rentalId) {
                found = r;
                break;
            }
        }

        // Returns the position of the first rental with this id, or -1 when none matches. indexOf
        // finds that same first position again.
        return found == null ? -1 : rentals.getItems().indexOf(found);
    }

    public void setRentals(RideCurrentRentals rentals) {
        // Stale keys are found against the incoming list before it replaces the old one. Removing
        // through keySet deletes those entries from the map.
        List staleKeys = findStaleKeys(rentals.getItems(), this.itemHeights);

        this.itemHeights.keySet().removeAll(staleKeys);

        this.rentals = rentals;
        // A full data-set change rebinds every visible item, which measures each one again and
        // refreshes its cached height.
        this.notifyDataSetChanged();
    }

    public interface Callback {
        void onEndRideRequested(int rentalId);

        void onHeightChanged(int height);

        void onHoldRequested(int rentalId);

        void onReportRepairRequested(int vehicleId);

        void onRentalOpened(RideRental rent);

        void onUnlockRequested(int rentalId);
    }

    public final class RentalViewHolder
            extends RecyclerView.ViewHolder
            implements ClickListener {
        private final RideBottomSheetViewPagerItemBinding binding;
        private RideRental rideRental;

        public RentalViewHolder(RideBottomSheetViewPagerItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public final void bind(RideRental rideRental) {
            this.rideRental = rideRental;

            this.binding.setBottomSheet(rideRental);
            this.binding.setViewModel(this);
            this.binding.setPending(Boolean.valueOf(true));

            // The report-repair button gets id 40, the same value that onClick sends to
            // onReportRepairRequested.
            this.binding.buttonsView.setButtons(new BottomSheetButtonsView.ButtonsListener(new BottomSheetButtonsView.ButtonModel(R.string.report_repair, 40, Integer.valueOf(R.drawable.btn_red_rounded_complementary), Integer.valueOf(R.color.btn_red_rounded_complementary_text)), null, 2, null));
            // Applies the binding at once, so the views already hold this rental's values when
            // onBindViewHolder measures them straight after.
            this.binding.executePendingBindings();
        }

        public final RideBottomSheetViewPagerItemBinding getBinding() {
            return this.binding;
        }

        @Override
        public void onClick(int id) {
            // Every click reports the rental from the most recent bind call, and ids with no
            // matching case are ignored.
            switch (id) {
                case 10:
                    getCallback(RentalAdapter.this).onUnlockRequested(this.rideRental.getRentalId());
                    break;
                case 20:
                    getCallback(RentalAdapter.this).onHoldRequested(this.rideRental.getRentalId());
                    break;
                case 22:
                    getCallback(RentalAdapter.this).onRentalOpened(this.rideRental);
                    break;
                case 30:
                    getCallback(RentalAdapter.this).onEndRideRequested(this.rideRental.getRentalId());
                    break;
                case 40:
                    getCallback(RentalAdapter.this).onReportRepairRequested(this.rideRental.getVehicleId());
                    break;
            }

        }
    }
}
