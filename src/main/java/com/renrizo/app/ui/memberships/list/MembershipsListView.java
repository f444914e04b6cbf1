/*
 * Contract the list presenter and adapter call on the screen: showing networks, opening sign-up or
 * one network's details, and reporting row clicks with their holder.
 */
package com.renrizo.app.ui.memberships.list;

import android.location.Location;

import java.util.List;

import app.network4.Network;

import app.profile.ProfileView;

public interface MembershipsListView extends ProfileView {
    void showMemberships(List<Network> networks);
    void openSignUp(Location location);
    void openMembershipDetails(int networkId, MembershipsListAdapter.ItemViewHolder itemViewHolder);
    void onItemClick(Network network, MembershipsListAdapter.ItemViewHolder itemViewHolder);
}
