/*
 * Keeps the loaded networks, keyed by network id, and tracks which of them contain a given map
 * point, reporting the changes to a MarkerListener. Networks arrive through default EventBus
 * events, which reach this object only between clearSelection, which registers it, and
 * clearMarkers, which unregisters it. A load event adds the networks and empties the selection,
 * and an added event only adds networks. addMarker then compares each network's area with the
 * point and reports the newly entered and newly left networks. The listener is used without a null
 * check, so setListener has to run before registration or addMarker.
 */
package app.mainmap;

import android.util.SparseArray;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.renrizo.app.ui.mainmap.map.MapMarkerController;

import app.network2.ClearMarkersEvent;
import app.network2.MarkersAddedEvent;
import app.network2.MarkersLoadedEvent;
import app.network2.MarkersResetEvent;
import app.map.model.NetworkUI;
import app.network4.Network;
import app.network4.NetworkSubscription;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarkerStore implements MapMarkerController {

    private MapMarkerController.MarkerListener listener;
    /**
     * Each network id maps to one NetworkUI, so a later network with the same id replaces the
     * earlier entry.
     */
    private SparseArray<NetworkUI> entries;
    /**
     * Holds the ids of networks whose area contained the last point passed to addMarker.
     */
    private Set<Integer> selectedIds = new HashSet<>();

    public MarkerStore() {
        entries = new SparseArray<>();
    }

    /**
     * Networks already stored but absent from the list are kept.
     */
    private void addEntries(List<Network> networks) {
        for (Network network : networks) {
            entries.put(
                network.getNetworkId(),
                new NetworkUI(network)
            );
        }
    }

    @Override
    public void clearSelection() {
        // Registering with the default bus lets the three @Subscribe handlers below receive events
        // on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public Network getVehicleAt(int networkId) {
        NetworkUI result = entries.get(networkId);
        if (result != null) {
            return result.getNetwork();
        }
        return null;
    }

    @Override
    public void refresh() {
        // Only the networks are dropped: selectedIds is left as it is, and a ClearMarkersEvent is
        // posted to the default bus.
        entries = new SparseArray<>();
        EventBus.getDefault().post(new ClearMarkersEvent());
    }

    @Override
    public void addMarker(LatLng point, int zoom) {
        // A zoom of exactly 1 leaves the selection unchanged and notifies nobody.
        if (zoom == 1) {
            return;
        }
        List<Network> added = new ArrayList<>();
        List<Network> removed = new ArrayList<>();

        // Example: with selectedIds {3} and a point inside networks 3 and 5 but outside 7, only 5
        // is added and reported. If a later point lies only inside 5, network 3 is removed and
        // reported.
        for (int index = 0; index < entries.size(); index++) {

            int key = entries.keyAt(index);

            NetworkUI current = entries.get(key);

            if (current.containsLatLng(point)) {
                if (!selectedIds.contains(key)) {
                    selectedIds.add(key);
                    added.add(current.getNetwork());
                }
            } else {
                if (selectedIds.contains(key)) {
                    selectedIds.remove(key);
                    removed.add(current.getNetwork());
                }
            }
        }

        // Each listener callback fires only when its list is non-empty, so a call with no change
        // notifies nothing.
        if (added.size() > 0) {
            listener.onVehiclesAdded(added);
        }

        if (removed.size() > 0) {
            listener.onVehiclesRemoved(removed);
        }
    }

    @Override
    public void clearMarkers() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean hasMarkers() {
        return entries.size() > 0;
    }

    @Override
    public void setListener(MapMarkerController.MarkerListener markerListener) {
        this.listener = markerListener;
    }

    @Override
    public List<Integer> getSelectedIds() {
        List<Integer> result = new ArrayList<>();
        // The ids are copied into a new list, so callers cannot change the selection, and they
        // come in HashSet iteration order.
        for (Integer id : selectedIds) {result.add(id);}
        return result;
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MarkersResetEvent event) {
        listener.onLoaded();
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MarkersLoadedEvent event) {
        addEntries(event.getNetworks());
        // With the selection emptied, the next addMarker reports every network containing its
        // point as added.
        selectedIds = new HashSet<>();
        listener.onVehiclesUpdated(event.getNetworks());
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MarkersAddedEvent event) {
        // Unlike a load, this keeps the selection and does not notify the listener.
        addEntries(event.getNetworks());
    }

    @Override
    public List<Network> getVehicles(boolean activeOnly) {
        List<Network> results = new ArrayList<>();
        for (int index = 0; index < entries.size(); index++) {
            if (activeOnly) {
                // The filter keeps only networks whose subscription state is ACTIVE.
                NetworkSubscription.SubscriptionState state = entries.valueAt(index).getNetwork().getDetails().getSubscriptionState();
                if (state == NetworkSubscription.SubscriptionState.ACTIVE) {
                    results.add(entries.valueAt(index).getNetwork());
                }
            } else {
                results.add(entries.valueAt(index).getNetwork());
            }
        }
        return results;
    }
}
