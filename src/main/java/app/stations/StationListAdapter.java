/*
 * RecyclerView adapter that lists networks as rows, sorted by distance from the last location
 * given. Sorting happens only inside setStations, so setLocation must come first for the order to
 * use it. Each row binds the network's icon, name and city. A tap on a row passes that row's
 * network to the StationListView listener.
 */
package app.stations;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import databinding.NetworksListItemBinding;

import java.util.ArrayList;
import java.util.List;

import app.network4.Network;

import app.ui.ActivityUtils;

import app.util.ScreenTracker;

import com.nostra13.universalimageloader.core.ImageLoader;

public class StationListAdapter extends RecyclerView.Adapter<StationListAdapter.StationViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until setStations receives a non-null list.
     */
    private List<Network> stations = new ArrayList<>();
    private StationListView listener;
    /**
     * This stays null until setLocation is called and is passed as-is to sortByDistance.
     */
    private Location location;

    public StationListAdapter(StationListView listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(StationViewHolder holder, int position) {
        holder.bind(stations.get(position));
    }

    @Override
    public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StationViewHolder(NetworksListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setLocation(Location location) {
        // This neither re-sorts nor notifies; the current rows keep their old order until the next
        // setStations.
        this.location = location;
    }

    public void setStations(List<Network> stations) {
        // A null list is ignored and the previous rows stay. An empty list replaces them and
        // clears the view.
        if (stations != null) {
            this.stations = ScreenTracker.sortByDistance(location, stations);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }

    public class StationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private NetworksListItemBinding binding;

        public StationViewHolder(NetworksListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The whole row is the click target. The holder is its own listener, so it survives
            // rebinding to other positions.
            binding.getRoot().setOnClickListener(this);
        }

        public void bind(Network item) {
            if (item == null) {
                // A null entry returns before any view is touched.
                return;
            }
            ImageLoader.getInstance().displayImage(item.getDetails().getIconUrl(), binding.avatarImageView);
            binding.nameTextView.setText(item.getDetails().getName());
            ActivityUtils.setTextOrHide(binding.cityTextView, item.getDetails().getCity());
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            int position = getAdapterPosition();
            // NO_POSITION comes back while the adapter is updating; returning early keeps
            // stations.get from receiving -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onStationClick(stations.get(position));
        }
    }
}
