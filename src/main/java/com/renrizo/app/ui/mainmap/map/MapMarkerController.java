/*
 * Declares control of map markers added at LatLng positions with an int argument, selection
 * clearing and lookup of Network items. A MarkerListener receives a load notice and lists of
 * added, updated and removed items.
 */
package com.renrizo.app.ui.mainmap.map;

import com.mapbox.mapboxsdk.geometry.LatLng;

import app.network4.Network;

import java.util.List;

public interface MapMarkerController {
    void addMarker(LatLng latLng, int i);

    void clearMarkers();

    void clearSelection();

    boolean hasMarkers();

    void refresh();

    Network getVehicleAt(int screenX);

    void setListener(MarkerListener markerListener);

    List<Integer> getSelectedIds();

    List<Network> getVehicles(boolean selected);

    public interface MarkerListener {
        void onLoaded();

        void onVehiclesAdded(List<Network> list);

        void onVehiclesUpdated(List<Network> list);

        void onVehiclesRemoved(List<Network> list);
    }
}
