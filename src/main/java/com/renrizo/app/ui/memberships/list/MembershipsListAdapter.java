/*
 * Shows networks as rows in a RecyclerView. setItems keeps only entries whose subscription state
 * is not UNKNOWN and redraws the whole list. onBindViewHolder fills each row with the network name
 * and payment-plan name and gives its three views transition names ending in the row position. A
 * row click is passed, with its holder, to the MembershipsListView given to the constructor.
 */
package com.renrizo.app.ui.memberships.list;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import databinding.MembershipsListItemBinding;

import java.util.ArrayList;
import java.util.List;

import app.network4.Network;
import app.network4.NetworkSubscription;

public class MembershipsListAdapter extends RecyclerView.Adapter<MembershipsListAdapter.ItemViewHolder> {

    private List<Network> items = new ArrayList<>();

    /**
     * Receives every row click; it is set once in the constructor and used by
     * ItemViewHolder.onClick.
     */
    private MembershipsListView listener;

    public MembershipsListAdapter(MembershipsListView listener) {
        this.listener = listener;
    }

    @Override
    public MembershipsListAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(MembershipsListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(MembershipsListAdapter.ItemViewHolder holder, int position) {
        Network item = items.get(position);
        holder.binding.networkText.setText(item.getDetails().getName());
        // A network may have no payment plan; the row then shows an empty string instead of
        // calling getName on null.
        holder.binding.paymentPlanText.setText(item.getDetails().getPaymentPlan() != null ? item.getDetails().getPaymentPlan().getName() : "");

        if (Build.VERSION.SDK_INT >= 21) {
            // Transition names exist only from API 21, hence the version check; the position
            // suffix keeps names unique per row, e.g. row 2 gets
            // "MembershipsDetailsPaymentPlanLabelTransaction_2".
            holder.binding.networkText.setTransitionName("MembershipsDetailsPaymentPlanLabelTransaction_" + position);
            holder.binding.paymentPlanText.setTransitionName("MembershipsDetailsPaymentPlanNameTransaction_" + position);
            holder.binding.arrowImageView.setTransitionName("MembershipsDetailsPaymentPlanArrowTransaction_" + position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<Network> items) {
        // A new list replaces the old one, so a null argument leaves the adapter empty rather than
        // keeping stale rows.
        this.items = new ArrayList<>();
        if (items != null) {
            for (Network item : items) {
                // Each element and its details must be non-null; entries in the UNKNOWN state are
                // dropped before display.
                if (item.getDetails().getSubscriptionState() != NetworkSubscription.SubscriptionState.UNKNOWN) {
                    this.items.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        MembershipsListItemBinding binding;

        public ItemViewHolder(MembershipsListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives NO_POSITION when the row was removed or a data change is
            // still waiting for layout; returning early avoids items.get(-1).
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onItemClick(items.get(position), this);
        }
    }
}
