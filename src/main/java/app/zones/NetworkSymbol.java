/*
 * Describes one network's marker: its id, map position and icon URL, plus an anchor string passed
 * through unchanged. toNetworkSymbols creates it from NetworkDetails that have a location, and
 * equality compares all four fields.
 */
package app.zones;

import com.mapbox.mapboxsdk.geometry.LatLng;

import kotlin.jvm.internal.Intrinsics;

import app.network4.NetworkDetails;

public final class NetworkSymbol {
    private final int networkId;
    private final LatLng location;
    private final String iconUrl;
    private final String iconAnchor;

    public NetworkSymbol(int networkId, LatLng location, String iconUrl, String iconAnchor) {
        this.networkId = networkId;
        this.location = location;
        this.iconUrl = iconUrl;
        this.iconAnchor = iconAnchor;
    }

    /**
     * Precondition: networkDetails.getLocation() must be non-null, because it is converted to a
     * LatLng right away. That is why toNetworkSymbols filters out located-less networks first.
     */
    public NetworkSymbol(NetworkDetails networkDetails, String iconAnchor) {
        this(networkDetails.getId(), new LatLng(networkDetails.getLocation()), networkDetails.getIconUrl(), iconAnchor);
    }

    public final String getIconAnchor() {
        return iconAnchor;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final LatLng getLocation() {
        return location;
    }

    public final int getNetworkId() {
        return networkId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NetworkSymbol)) {
            return false;
        }
        NetworkSymbol other = (NetworkSymbol) o;
        if (networkId != other.networkId) {
            return false;
        }
        if (!Intrinsics.areEqual(location, other.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(iconUrl, other.iconUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(iconAnchor, other.iconAnchor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on the location, icon URL and anchor, so all three must be non-null
        // whenever the symbol is hashed, for example as a key in a hash-based collection.
        return ((networkId * 31 + location.hashCode()) * 31 + iconUrl.hashCode()) * 31 + iconAnchor.hashCode();
    }

    @Override
    public String toString() {
        return "Symbol(networkId=" + networkId + ", location=" + location + ", iconUrl=" + iconUrl + ", iconAnchor=" + iconAnchor + ")";
    }
}
