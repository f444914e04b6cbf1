/*
 * ListView adapter for mixed search results. updateItems merges vehicles, hubs and streets into
 * one list ordered by ScreenTracker.sortByDistance, and getView binds each row by its runtime
 * type. Vehicle and hub rows share the name and address fields, with a count shown only for hubs,
 * while street rows show a single address field, so each bind first resets which fields are
 * visible.
 */
package app.search;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.mobility.model.Addressable;
import app.mobility.model.Hub;
import app.mobility.model.Street;
import app.mobility.model.Vehicle;
import app.util.ScreenTracker;

import com.renrizo.app.R;

import databinding.MapSearchResultItemBinding;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsAdapter extends BaseAdapter {

    private Context context;
    private List<Addressable> items = new ArrayList<>();

    public SearchResultsAdapter(Context context) {
        this.context = context;
    }

    /**
     * A vehicle with no hub id gets the plain bicycle icon; one linked to a hub gets the red
     * variant.
     */
    private int favoriteIconRes(boolean noHub) {
        return noHub 
                ? R.drawable.ic_bicycle_toolbar
                : R.drawable.ic_bicycle_toolbar_red;
    }

    private int pinIconRes(boolean hasAvailableVehicles) {
        return hasAvailableVehicles
                ? R.drawable.ic_pin_free
                : R.drawable.ic_pin_blocked;
    }

    /**
     * Rows are recycled across types, so each branch sets the visibility of every field it relies
     * on.
     */
    private void bindView(ViewHolder holder, int position) {
        Addressable addressable = items.get(position);
        if (addressable instanceof Vehicle) {
            showPlaceRow(holder);
            holder.binding.hubItemsTextView.setVisibility(View.GONE);
            Vehicle place = (Vehicle) addressable;
            int imgResource = favoriteIconRes(place.getHubId() == null);
            holder.binding.resultImageView.setImageResource(imgResource);
            holder.binding.bikeHubNameTextView.setText(place.getName());
            holder.binding.bikeHubAddressTextView.setText(place.getAddress());
        } else if (addressable instanceof Hub) {
            showPlaceRow(holder);
            holder.binding.hubItemsTextView.setVisibility(View.VISIBLE);
            Hub hub = (Hub) addressable;
            int imgResource = pinIconRes(hub.getHasAvailableVehiclesFlag());
            holder.binding.resultImageView.setImageResource(imgResource);
            holder.binding.bikeHubNameTextView.setText(hub.getName());
            // Concatenating with an empty string turns the count into text; an int passed to
            // setText would be read as a string resource id.
            holder.binding.hubItemsTextView.setText("" + hub.getAvailableVehiclesAmount());
            holder.binding.bikeHubAddressTextView.setText(hub.getAddress());
        }
        else if (addressable instanceof Street) {
            showRouteRow(holder);
            holder.binding.resultImageView.setImageResource(R.drawable.ic_autocomplete_route);
            holder.binding.addressTextView.setText(addressable.getAddress());
        }
    }

    private void showRouteRow(ViewHolder holder) {
        holder.binding.bikeHubAddressTextView.setVisibility(View.GONE);
        holder.binding.bikeHubNameTextView.setVisibility(View.GONE);
        holder.binding.addressTextView.setVisibility(View.VISIBLE);
        holder.binding.hubItemsTextView.setVisibility(View.GONE);
    }

    /**
     * Leaves hubItemsTextView alone; the vehicle and hub branches set it themselves after calling
     * this.
     */
    private void showPlaceRow(ViewHolder holder) {
        holder.binding.bikeHubAddressTextView.setVisibility(View.VISIBLE);
        holder.binding.bikeHubNameTextView.setVisibility(View.VISIBLE);
        holder.binding.addressTextView.setVisibility(View.GONE);
    }

    public void clearItems() {
        // Replaces the list reference, then notifies the ListView so it redraws with zero rows.
        this.items = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public Addressable getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // indexOf returns the first index holding an equal item, so for distinct items the id
        // equals the position.
        return items.indexOf(items.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row stores its holder as the root view's tag; a recycled convertView hands the
        // same holder back, so each row view is inflated only once.
        if (convertView == null) {
            MapSearchResultItemBinding binding = MapSearchResultItemBinding.inflate(LayoutInflater.from(context), parent, false);
            holder = new ViewHolder(binding);
            holder.binding.getRoot().setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindView(holder, position);
        return holder.binding.getRoot();
    }

    public void updateItems(Location location, List<Vehicle> vehicles, List<Hub> hubs, List<Street> streets) {
        ArrayList<Addressable> all = new ArrayList<>();
        // Null lists are skipped, and vehicles, hubs and streets are appended in that order before
        // sorting: for example, 2 vehicles, 0 hubs and 1 street give three items.
        if (vehicles != null) {
            all.addAll(vehicles);
        }
        if (hubs != null) {
            all.addAll(hubs);
        }
        if (streets != null) {
            all.addAll(streets);
        }

        this.items = ScreenTracker.sortByDistance(location, all);
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        public MapSearchResultItemBinding binding;

        public ViewHolder(MapSearchResultItemBinding binding) {
            this.binding = binding;
        }
    }
}
