/*
 * Shows one row per vehicle with the name in upper case, using a different image and background
 * for sponsored vehicles. updateVehicles replaces the list, sorts it with the
 * VehicleAvailabilityComparator and redraws everything; onBindViewHolder, getItemCount and each
 * holder's click handler all read that same list. Clicks on rows are checked against the current
 * list before anything reaches the ObriLinView listener.
 */
package app.obrilin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.R;

import databinding.BikeItemBinding;

import app.mobility.model.Vehicle;

import app.sorting.LocationComparators;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists a hub's vehicles in comparator order and reports taps to the ObriLinView.
 */
public class VehicleListAdapter extends RecyclerView.Adapter<VehicleListAdapter.VehicleViewHolder> {
    public class VehicleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private BikeItemBinding binding;

        public VehicleViewHolder(BikeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The whole row is the click target, handled by onClick below.
            binding.getRoot().setOnClickListener(this);
        }

        /**
         * Sponsored vehicles return early after setting their image and background; any other row
         * sets the plain image and a transparent background, which also undoes a sponsored look
         * left on a reused holder.
         */
        public void bind(Vehicle vehicle) {
            this.binding.bikeNameTextView.setText(vehicle.getName().toUpperCase());
            if(vehicle.isSponsored()) {
                this.binding.bikeImageView.setImageResource(2131231030);
                this.binding.getRoot().setBackgroundResource(R.color.map_hub_details_bikes_list_item_sponsored_background);
                return;
            }

            this.binding.bikeImageView.setImageResource(2131231029);
            this.binding.getRoot().setBackgroundResource(android.R.color.transparent);
        }

        @Override
        public void onClick(View view) {
            if((VehicleListAdapter.this.listener != null) && (VehicleListAdapter.this.vehicles != null)) {
                // The size check keeps get from throwing when getAdapterPosition() is at or past
                // the end of the current list.
                if(this.getAdapterPosition() != RecyclerView.NO_POSITION && VehicleListAdapter.this.vehicles.size() > this.getAdapterPosition()) {
                    Vehicle vehicle = VehicleListAdapter.this.vehicles.get(this.getAdapterPosition());
                    // Only sponsored vehicles reach showVehicleSelected; taps on other vehicles
                    // are ignored.
                    if(!vehicle.isSponsored()) {
                        return;
                    }

                    VehicleListAdapter.this.listener.showVehicleSelected(vehicle);
                    return;
                }
            }
        }
    }

    private List<Vehicle> vehicles = new ArrayList<>();
    private ObriLinView listener;
    private LocationComparators.VehicleAvailabilityComparator comparator;

    public VehicleListAdapter(ObriLinView listener, LocationComparators.VehicleAvailabilityComparator comparator) {
        this.listener = listener;
        this.comparator = comparator;
    }

    @Override
    public void onBindViewHolder(VehicleViewHolder holder, int position) {
        // position indexes the list set by updateVehicles, whose size getItemCount reports.
        holder.bind(this.vehicles.get(position));
    }

    @Override
    public VehicleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VehicleViewHolder(BikeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return this.vehicles.size();
    }

    public void updateVehicles(List<Vehicle> vehicles) {
        // The caller's list itself is kept and sorted, not a copy, so the caller sees the new
        // order and the list must allow sorting; the full redraw follows.
        this.vehicles = vehicles;
        Collections.sort(vehicles, this.comparator);
        this.notifyDataSetChanged();
    }
}
