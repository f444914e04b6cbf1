/*
 * Feeds a RecyclerView with ride rows. setRides replaces the route list and records networks by
 * id, and addRides appends more routes. onBindViewHolder formats each route into date, duration
 * and distance strings, plus unit string resource ids, for RideViewHolder.bind. The network that
 * matches a route's network id supplies the timezone for date formatting. The distance unit is
 * read from the logged-in user once, in the constructor. Clicking a row reports the route at the
 * holder's current position to HistoryView.openRide.
 */
package history;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.data.local.SessionRepository;

import app.ui.binding.DetailRowBinding;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import app.network4.Network;

import resources.DrawableRes;
import res.StringRes;

import app.route.Route;

import units.DistanceUnit;

import app.util.DistanceFormatter;
import app.util.TimeFormatter;

/**
 * Rides adapter list
 */
public class RideHistoryAdapter extends RecyclerView.Adapter<RideHistoryAdapter.RideViewHolder> {
    /**
     * These are the current rows. setRides swaps in the caller's list by reference, and later
     * addRides calls append into that same list object.
     */
    private List<Route> rides = new ArrayList<Route>();
    private HistoryView view;

    private TimeFormatter dateFormatter;

    private DistanceFormatter distanceFormatter;

    private DistanceUnit unitFormat;

    /**
     * Networks keyed by network id. Entries only accumulate, and a later network with the same id
     * replaces the earlier one.
     */
    private SparseArray<Network> rideInfos = new SparseArray<>();

    public RideHistoryAdapter(
            HistoryView view,
            SessionRepository sessionRepository,
            DistanceFormatter distanceFormatter,
            TimeFormatter dateFormatter
    ) {
        this.view = view;
        // The session must have a logged-in user here. The unit is cached, so a unit change made
        // later does not reach this adapter's rows.
        this.unitFormat = sessionRepository.getLoggedUser().getUnitsOfMeasurement();
        this.distanceFormatter = distanceFormatter;
        this.dateFormatter = dateFormatter;
    }

    private Network findInfo(Route ride) {
        // A null route, or a network id with no recorded network, gives null, which leaves the
        // row's timezone null.
        if (ride == null) return null;

        return rideInfos.get(ride.getNetworkId());
    }

    /**
     * Adds rides to the data set.
     */
    public void addRides(List<Route> rides) {
        // A null list is ignored rather than clearing the rows.
        if (rides == null) {
            return;
        }
        this.rides.addAll(rides);
        // Every row is redrawn, not only the appended range.
        notifyDataSetChanged();
    }

    /**
     * Replaces the data set.
     */
    public void setRides(List<Network> rideInfos, List<Route> rides) {

        // rideInfos must not be null. The map is not cleared first, so networks from earlier calls
        // stay available for lookup.
        for (Network rideInfo : rideInfos) {
            this.rideInfos.put(rideInfo.getNetworkId(), rideInfo);
        }
        this.rides = rides;
        notifyDataSetChanged();
    }

    @Override
    public RideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because the RecyclerView adds the row view itself.
        DetailRowBinding binding = DetailRowBinding.inflate(inflater, parent, false);

        return new RideViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RideViewHolder holder, int position) {

        Route ride = rides.get(position);

        // Timezone
        Network info = findInfo(ride);
        String timezone = null;
        if (info != null) {
            timezone = info.getDetails().getTimezone();
        }

        // Timezone format
        String dateFormat = dateFormatter.formatIsoString(TimeFormatter.TimeFormatType.DATE_SHORT, ride.getStartTime(), timezone);
        // Date and time are formatted separately with the same timezone, then joined with one
        // space as "date time".
        String timeFormat = dateFormatter.formatIsoString(TimeFormatter.TimeFormatType.TIME_SHORT, ride.getStartTime(), timezone);

        String startDate = dateFormat + " " + timeFormat;

        // Duration
        long duratioMs = dateFormatter.durationMillis(ride.getStartTime(), ride.getFinishTime());
        // The millisecond duration is turned into seconds for formatDuration, and the two null
        // arguments are passed through as they are.
        String duration = dateFormatter.formatDuration((int) duratioMs / 1000, null, null);

        // For a ride lasting 2,700,000 ms the check uses 2700 seconds: if 2700 is below
        // ONE_HOUR_SECONDS the minutes label is chosen, otherwise the hours label.
        int duractionUnitId = (duratioMs / 1000) < TimeFormatter.ONE_HOUR_SECONDS ? StringRes.minutesUnit : StringRes.hoursUnit;

        // Distance
        double distanceMiles = ride.getDistance();
        // The route distance is treated as miles and converted to kilometres. The result is
        // multiplied by 1000 before being formatted in the user's unit.
        double distanceKm = distanceFormatter.milesToKm(distanceMiles);
        String distance = distanceFormatter.formatDistance(distanceKm * 1000, unitFormat, false);

        // Any unit other than IMPERIAL gets the kilometres label.
        int distanceUnitId = unitFormat == DistanceUnit.IMPERIAL ? StringRes.milesUnit : StringRes.kilometersUnit;

        // Update view
        holder.bind(startDate, ride.getThumbnail(), duration, duractionUnitId, distance, distanceUnitId);
    }

    @Override
    public int getItemCount() {
        return rides.size();
    }

    /**
     * Row holder
     */
    public class RideViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private DetailRowBinding binding;

        public RideViewHolder(DetailRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The whole row is clickable, with the holder itself as the listener.
            this.binding.getRoot().setOnClickListener(this);
        }

        public void bind(
                String startDate,
                String url,
                String duration,
                final int durationUnitId,
                String distance,
                final int distanceUnitId) {

            binding.titleText.setText(startDate);
            binding.footerText.setText(duration);
            // captionText and subtitleText receive resource ids, so TextView.setText(int) looks up
            // the string.
            binding.captionText.setText(durationUnitId);

            binding.valueText.setText(distance);
            binding.subtitleText.setText(distanceUnitId);

            // Resetting to the placeholder first keeps a recycled row from showing the previous
            // ride's thumbnail while ImageLoader fetches the new url.
            binding.iconImage.setImageResource(DrawableRes.placeholder);

            ImageLoader.getInstance().displayImage(url, binding.iconImage);

        }

        @Override
        public void onClick(View v) {
            if (view != null) {
                int position = getAdapterPosition();
                // NO_POSITION means the holder is not tied to a row at the moment, for example
                // while a data set change is pending, so the click is dropped.
                if (position == RecyclerView.NO_POSITION) return;
                // Reads the adapter's current list, so after setRides a click resolves against the
                // new rows.
                Route ride = rides.get(position);
                view.openRide(ride);
            }
        }

    }

}
