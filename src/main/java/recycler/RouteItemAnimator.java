/*
 * Item animator for the trip list that replaces RecyclerView's default change animation when a
 * change carries a string payload. recordPreLayoutInformation wraps the first such payload in a
 * PayloadChangeInfo. animateChange later reads it back to run the toggle row's own fade. All other
 * changes follow DefaultItemAnimator.
 */
package recycler;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import res.AnimationIds;
import trip.TripAdapter;

import java.util.List;

public class RouteItemAnimator extends DefaultItemAnimator {

    /**
     * Both animations are loaded once per animator and shared by every row it animates.
     */
    private Animation fadeIn;
    private Animation fadeOut;

    public RouteItemAnimator(Context ctx) {
        fadeIn = AnimationUtils.loadAnimation(ctx, AnimationIds.FADE_IN);
        fadeOut = AnimationUtils.loadAnimation(ctx, AnimationIds.FADE_OUT);
    }


    private void animateRoute(TripAdapter.ToggleHolder holder) {
        holder.animateRow(fadeIn, fadeOut);
    }

    /**
     * A change with a payload is reported finished at once, after the route payload starts the
     * fade on the toggle row itself; every other change runs the default change animation.
     */
    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        if (preInfo instanceof PayloadChangeInfo) {
            PayloadChangeInfo payloadInfo = (PayloadChangeInfo) preInfo;

            if (payloadInfo.payload.equals("animation_public_route")) {

                RecyclerView.ViewHolder vh = newHolder;
                if (vh instanceof TripAdapter.ToggleHolder) {
                    animateRoute((TripAdapter.ToggleHolder) vh);
                }
            }
            // Returning false after dispatching the finish tells RecyclerView there is no pending
            // animation to run. Payloads other than the route string end here with no animation at
            // all.
            dispatchChangeFinished(newHolder, false);
            return false;
        }

        return super.animateChange(oldHolder, newHolder, preInfo, postInfo);
    }

    @Override
    public ItemHolderInfo recordPreLayoutInformation(RecyclerView.State state, RecyclerView.ViewHolder viewHolder, int changeFlags, List<Object> payloads) {
        // The comparison is exact, so flags combined with other bits fall through to the default.
        // Only the first String payload is kept, and non-string payloads are ignored.
        if (changeFlags == 2) {
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    return new PayloadChangeInfo((String) payload);
                }
            }
        }

        return super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads);
    }

    /**
     * Carries the payload string from pre-layout recording to animateChange. Its non-null value is
     * what the equals call relies on.
     */
    public static class PayloadChangeInfo extends ItemHolderInfo {
        public String payload;

        public PayloadChangeInfo(String payload) {
            this.payload = payload;
        }
    }

}
