/*
 * Feeds the profile memberships carousel: each row shows a network's icon, city and name and, when
 * the network has a subscription, its balance and remaining free time. With more than one
 * membership the item count is Integer.MAX_VALUE, and adapter positions are mapped back onto the
 * list modulo its size, so the list repeats over a very long range. A click resolves its row the
 * same way and reports that network's id to the callback.
 */
package com.renrizo.app.ui.menu.view;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.R;

import databinding.ProfileMembershipsItemBinding;

import app.network4.Network;
import app.util.ScreenTracker;

import app.payment.PaymentPlan;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ProfileMembershipsAdapter extends RecyclerView.Adapter<ProfileMembershipsAdapter.ProfileMembershipViewHolder> {

	private List<Network> memberships = new ArrayList<>();
	private ProfileMembershipsRecyclerView.OnMembershipClickListener callback;

	@Override
	public int getItemCount() {
		// Zero or one membership gives the plain count, so a single item does not repeat; for
		// example, three memberships report Integer.MAX_VALUE, and position 7 shows index 1.
		int itemsCount = memberships.size();
		return itemsCount > 1 ? Integer.MAX_VALUE : itemsCount;
	}

	@Override
	public void onBindViewHolder(ProfileMembershipViewHolder holder, int position) {
		// An empty list reports zero items, so there is no position to bind and the modulo is not
		// reached with a zero size.
		int actualPosition = position % memberships.size();
		Network network = memberships.get(actualPosition);

		ImageLoader.getInstance().displayImage(network.getDetails().getIconUrl(), holder.binding.avatarImageView);

		holder.binding.cityNameTextView.setText(network.getDetails().getCity());
		holder.binding.networkNameTextView.setText(network.getDetails().getName());

		// Without a subscription both sections are hidden explicitly, since a recycled row may
		// still show them from an earlier network.
		if (network.getSubscription() != null) {
			bindBalance(holder.binding, network);
			bindDuration(holder.binding, network);
		} else {
			holder.binding.balanceLayout.setVisibility(View.GONE);
			holder.binding.freeTimeLayout.setVisibility(View.GONE);
		}
	}

	private void bindDuration(ProfileMembershipsItemBinding binding, Network network) {
		// Free time is shown only for subscription or seasonal plans with a positive amount left;
		// any other plan type, a null plan or no time left hides the section.
		if (network.getDetails().getPaymentPlan() != null
				&& (network.getDetails().getPaymentPlan().getType() == PaymentPlan.PlanType.SUBSCRIPTION || network.getDetails().getPaymentPlan().getType() == PaymentPlan.PlanType.SEASONAL)
				&& network.getSubscription().getFreeTimeLeft() > 0) {

			Resources res = binding.freeTimeValueTextView.getContext().getResources();
			// The remaining free time is divided by 60 and followed by the localised min label.
			String duration = network.getSubscription().getFreeTimeLeft() / 60 + " " + res.getString(R.string.min);
			binding.freeTimeValueTextView.setText(duration);
			binding.freeTimeLayout.setVisibility(View.VISIBLE);
		} else {
			binding.freeTimeLayout.setVisibility(View.GONE);
		}
	}

	private void bindBalance(ProfileMembershipsItemBinding binding, Network network) {
		double balance = network.getSubscription().getBalance();
		String balanceValue = ScreenTracker.formatBalance(balance, network);
		binding.balanceLayout.setVisibility(View.VISIBLE);

		// A balance of exactly 0 gets the positive colour.
		int bindColor = balance >= 0 ?
				R.color.profile_membership_item_balance_positive :
				R.color.profile_membership_item_balance_negative;
		binding.balanceValueTextView.setTextColor(binding.balanceValueTextView.getContext().getResources().getColor(bindColor));

		binding.balanceValueTextView.setText(balanceValue);
	}

	@Override
	public ProfileMembershipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ProfileMembershipViewHolder(ProfileMembershipsItemBinding
				.inflate(LayoutInflater.from(parent.getContext()), parent, false));
	}

	public void setCallback(ProfileMembershipsRecyclerView.OnMembershipClickListener callback) {
		this.callback = callback;
	}

	public void setMemberships(List<Network> memberships) {
		// The given list itself is kept, and notifyDataSetChanged rebinds every row, which also
		// covers a switch between repeating and plain counts.
		this.memberships = memberships;
		notifyDataSetChanged();
	}

	public class ProfileMembershipViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		ProfileMembershipsItemBinding binding;

		public ProfileMembershipViewHolder(ProfileMembershipsItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
			binding.getRoot().setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			if (callback != null) {
				int adapterPosition = getAdapterPosition();
				if (adapterPosition == RecyclerView.NO_POSITION) {
					return;
				}
				// Maps the adapter position back to a list index the same way onBindViewHolder
				// does; a click at NO_POSITION is skipped before this point.
				int actualPosition = adapterPosition % memberships.size();
				Network network = memberships.get(actualPosition);
				callback.onMembershipClick(network.getNetworkId());
			}
		}
	}
}
