/*
 * Drives the memberships list over the EventBus. requestRefresh posts GetNetworks, and while the
 * presenter is registered (onStart to onStop) its main-thread subscribers take ResultNetworks or
 * MarkersLoadedEvent. The networks are copied, sorted and shown. A result without networks shows a
 * notification and posts ClearMarkersEvent instead, and HideNotificationEvent triggers another
 * refresh. Most methods call the attached view, so attachView must come first.
 */
package com.renrizo.app.ui.memberships.list;

import android.location.Location;

import com.renrizo.app.R;
import com.renrizo.app.uitopnotification.TopNotification;

import app.network2.ClearMarkersEvent;
import app.network2.MarkersLoadedEvent;
import app.network2.MarkersResetEvent;
import app.network2.GetNetworks;
import app.network2.ResultNetworks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mvp.BasePresenter;

import app.network4.Network;

import events.HideNotificationEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.sorting.LocationComparators;

public class MembershipsListPresenter extends BasePresenter<MembershipsListView> {

    private void showErrorMessage() {
        view.showTopNotification(new TopNotification.Builder()
                .setType(10)
                .build());
        EventBus.getDefault().post(new ClearMarkersEvent());
    }

    public void fetchByLocation(Location location) {
        view.openSignUp(location);
    }

    public void onItemClicked(Network item, MembershipsListAdapter.ItemViewHolder holder) {
        // A missing network or holder is ignored rather than opening details.
        if (item == null || holder == null) return;
        view.openMembershipDetails(item.getNetworkId(), holder);
    }

    public void onStart() {
        view.setToolbarTitle(R.string.memberships);
        // Must be paired with onStop; EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
    }

    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    public void handleMemberships(List<Network> items) {
        // Collections.sort is stable, so the list ends ordered by NetworkStatusComparator, with
        // equal-status networks kept in NetworkNameComparator order.
        Collections.sort(items, new LocationComparators.NetworkNameComparator());
        Collections.sort(items, new LocationComparators.NetworkStatusComparator());
        ((MembershipsListView) view).showMemberships(items);
        view.hideProgress();
    }

    public void requestRefresh() {
        EventBus.getDefault().post(new GetNetworks());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HideNotificationEvent event) {
        requestRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultNetworks result) {
        if (result.hasNetworks()) {
            // The networks are sorted in a new list, so the event's own collection is left
            // unchanged.
            handleMemberships(new ArrayList<>(result.getNetworks()));
        } else {
            showErrorMessage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MarkersResetEvent event) {
        view.showTopNotification(new TopNotification.Builder()
                .setType(21)
                .build());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MarkersLoadedEvent event) {
        handleMemberships(new ArrayList<>(event.getNetworks()));
    }
}
