/*
 * Splits a list of networks into the nearest one, the subscribed ones and the rest, and publishes
 * the result through LiveData. It also exposes LiveData for a top notification and for an event.
 * updateNetworks computes the nearest network first, because both other groups exclude it.
 * buildOtherNetworks also takes the subscribed group so it can remove those networks. The error
 * and hide methods change only the notification and the event.
 */
package app.network.list;

import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.network2.GetNetworks;
import app.network4.Network;
import notification.NotificationParams;

import com.renrizo.app.uitopnotification.TopNotification;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkListViewModel extends ViewModel {
    /**
     * Holds the latest split. It keeps its old value when updateNetworks receives an empty list.
     */
    private final MutableLiveData<NetworkListAdapter.NetworkListData> dataLiveData = new MutableLiveData();
    private final MutableLiveData<NotificationParams> notificationLiveData;
    /**
     * Event slot typed as Object. showNetworkError stores a GetNetworks in it, and
     * hideNotification or a non-empty update resets it to null.
     */
    private final MutableLiveData<Object> eventLiveData;

    public NetworkListViewModel() {
        notificationLiveData = new MutableLiveData();
        eventLiveData = new MutableLiveData();
    }

    public final LiveData<Object> getEvents() {
        return eventLiveData;
    }

    public final LiveData<NetworkListAdapter.NetworkListData> getNetworkData() {
        return dataLiveData;
    }

    /**
     * A request for the networks publishes both an event and a top notification. hideNotification replaces the
     * notification and clears the event.
     */
    public final void showNetworkError() {
        eventLiveData.setValue(new GetNetworks());
        notificationLiveData.setValue(new TopNotification.Builder().setType(10).build());
    }

    public final void hideNotification() {
        notificationLiveData.setValue(new TopNotification.Builder().setType(21).build());
        eventLiveData.setValue(null);
    }

    public final LiveData<NotificationParams> getNotificationLiveData() {
        return notificationLiveData;
    }

    /**
     * Does nothing for an empty list, so the previous data, notification and event all stay.
     * Otherwise it publishes the new split and then clears both the notification and the event.
     */
    public final void updateNetworks(List<Network> networks, Location location) {
        Intrinsics.checkNotNullParameter(networks, "networks");
        if (!networks.isEmpty()) {
            Network nearestNetwork = NetworkListViewModel.findNearestNetwork(networks, location);
            List userNetworks = NetworkListViewModel.buildUserNetworks(networks, nearestNetwork);
            List otherNetworks = NetworkListViewModel.buildOtherNetworks(networks, nearestNetwork, userNetworks);

            dataLiveData.setValue(new NetworkListAdapter.NetworkListData(nearestNetwork, userNetworks, otherNetworks));
            notificationLiveData.setValue(null);
            eventLiveData.setValue(null);
        }
    }

    private static Network findNearestNetwork(List<Network> networks, Location location) {
        // Without a location there is no nearest network. Otherwise this is the minimum under
        // DistanceComparator, which would be null only for an empty list, and the caller has
        // already ruled that out.
        return location != null ? CollectionsKt.minWithOrNull(networks, new DistanceComparator<>(location)) : null;
    }

    /**
     * Keeps the networks that have a subscription and drops the nearest one, then sorts what is
     * left. Example: A and C are subscribed and C is nearest, which gives [A].
     */
    private static List<Network> buildUserNetworks(List<Network> networks, Network nearestNetwork) {
        Collection arrayList = new ArrayList();
        for (Object obj : networks) {
            if (((Network) obj).getSubscription() != null) {
                arrayList.add(obj);
            }
        }

        Collection arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            if (!Intrinsics.areEqual((Network) obj, nearestNetwork)) {
                arrayList2.add(obj);
            }
        }

        // compareBy compares subscription states first and falls back to names only when the
        // states compare equal. A null key sorts before a non-null one.
        return CollectionsKt.sortedWith(arrayList2, ComparisonsKt.compareBy(PriorityKeySelector.INSTANCE, NameKeySelector.INSTANCE));
    }

    /**
     * Returns every network except the nearest one and the subscribed ones.
     */
    private static List<Network> buildOtherNetworks(List<Network> networks, Network nearestNetwork, List<Network> userNetworkList) {
        Collection arrayList = new ArrayList();
        for (Object obj : networks) {
            if (!Intrinsics.areEqual((Network) obj, nearestNetwork)) {
                arrayList.add(obj);
            }
        }

        // minus removes each element equal to one in userNetworkList, so a subscribed network
        // never appears in both sections. Example: A (subscribed), B and C (subscribed, nearest)
        // give other networks [B].
        return CollectionsKt.minus(arrayList, userNetworkList);
    }
}
