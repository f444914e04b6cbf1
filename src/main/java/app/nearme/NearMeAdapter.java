/*
 * RecyclerView adapter listing nearby stations with their name and distance from the device, then
 * either hub details or vehicle rack and battery details depending on the runtime subtype.
 * updateData swaps in the list and reference location, and onBindViewHolder fills a row from them.
 * A row click reports the station at the holder's current position to the NearMeView listener.
 */
package app.nearme;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.User;
import app.mobility.model.Hub;
import app.mobility.model.Station;
import app.mobility.model.Vehicle;
import units.DistanceUnit;
import app.util.DistanceFormatter;

import com.renrizo.app.R;

import databinding.NearMeItemBinding;

import java.util.ArrayList;
import java.util.List;

public class NearMeAdapter extends RecyclerView.Adapter<NearMeAdapter.ViewHolder> {
    private List<Station> items = new ArrayList<>();
    private NearMeView listener;
    /**
     * Distance unit taken from the user, falling back to metric when no user is given.
     */
    private DistanceUnit formatter;
    /**
     * Null until updateData is first called; bindCommon passes it straight to the formatter.
     */
    private Location location;
    private DistanceFormatter distanceFormatter;

    public NearMeAdapter(NearMeView listener, User user, DistanceFormatter distanceFormatter) {
        this.listener = listener;
        this.formatter = user != null ? user.getUnitsOfMeasurement() : DistanceUnit.METRIC;
        this.distanceFormatter = distanceFormatter;
    }

    private void bindCommon(NearMeItemBinding binding, Station item) {
        binding.nameTextView.setText(item.getName());
        binding.distanceTextView.setText(distanceFormatter.formatDistanceBetween(item.getLocation(), location, formatter));
    }

    /**
     * Hub rows show the address and available vehicle count and hide the battery block, since a
     * recycled holder may still show it from a vehicle row.
     */
    private void bindBike(NearMeItemBinding binding, Hub item) {
        binding.hubItemsTextView.setVisibility(View.VISIBLE);
        binding.addressTextView.setVisibility(View.VISIBLE);
        binding.batteryLevelLayout.setVisibility(View.GONE);

        binding.addressTextView.setText(item.getAddress());
        binding.mapItemImageView.setImageResource(
                item.getHasAvailableVehiclesFlag()
                        ? R.drawable.map_vehicle_stand_available_background
                        : R.drawable.map_vehicle_stand_unavailable_background);
        // Concatenating with an empty string turns the count into text; passing an int alone to
        // setText would be read as a string resource ID.
        binding.hubItemsTextView.setText(item.getAvailableVehiclesAmount() + "");
    }

    private void bindBattery(NearMeItemBinding binding, Double batteryLevel) {
        if (batteryLevel == null) {
            binding.batteryLevelLayout.setVisibility(View.GONE);
        } else {
            // The threshold is exclusive: 20.0 gets the low icon and colour, while 20.1 gets the
            // normal ones.
            int batteryLevelIcon = batteryLevel > 20.0
                    ? R.drawable.ic_battery_level_bolt
                    : R.drawable.ic_battery_level_low_bolt;
            int batteryLevelColor = batteryLevel > 20.0
                    ? R.color.near_me_battery_level_bolt
                    : R.color.near_me_battery_level_low_bolt;

            binding.batteryLevelLayout.setVisibility(View.VISIBLE);
            binding.batteryLevelImageView.setImageResource(batteryLevelIcon);
            binding.batteryLevelTextView.setTextColor(binding.batteryLevelTextView.getContext().getResources().getColor(batteryLevelColor));
            // intValue truncates, so 35.9 is shown as "35%".
            binding.batteryLevelTextView.setText(batteryLevel.intValue() + "%");
        }
    }

    /**
     * Hides the hub-only views; the battery block is set separately by bindBattery right after.
     */
    private void bindDockedItem(NearMeItemBinding binding, Vehicle item) {
        binding.hubItemsTextView.setVisibility(View.GONE);
        binding.addressTextView.setVisibility(View.GONE);
        binding.mapItemImageView.setImageResource(item.isSponsored()
                ? R.drawable.map_vehicle_rack_eplus_background
                : R.drawable.map_vehicle_rack_background);
    }

    /**
     * Keeps the given list by reference and does not notify the RecyclerView, so the caller must
     * trigger a refresh after this.
     */
    public void updateData(List<Station> nearbyItems, Location location) {
        this.items = nearbyItems;
        this.location = location;
    }

    @Override
    public void onBindViewHolder(NearMeAdapter.ViewHolder holder, int position) {
        Station item = this.items.get(position);

        bindCommon(holder.binding, item);

        // Each branch sets every optional view's visibility, so a recycled holder does not keep
        // the previous row's layout.
        if (item instanceof Vehicle) {
            Vehicle vehicle = (Vehicle) item;

            bindDockedItem(holder.binding, vehicle);
            bindBattery(holder.binding, vehicle.getMotorBatteryLevel());
        } else if (item instanceof Hub) {
            bindBike(holder.binding, (Hub) item);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        NearMeItemBinding binding = NearMeItemBinding.inflate(layoutInflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        NearMeItemBinding binding;

        public ViewHolder(NearMeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION comes back when the holder is no longer bound to an adapter position,
            // such as during removal, so the click is ignored then.
            if (listener == null) return;
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            listener.openItem(items.get(position));
        }
    }
}
