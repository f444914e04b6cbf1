/*
 * Gson request body for a nearby query: the outer object serializes as a single "content" member
 * holding users, position, distance, network, timestamp and platform.
 */
package app.nearby;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class NearbyRequest {
    @SerializedName("content")
    private final Payload content;

    public NearbyRequest(long users, double lat, double longitude, long distance, int networkId, long timestamp) {
        // The platform value is always 0 for requests built through this constructor.
        this.content = new Payload(users, lat, longitude, distance, networkId, timestamp, 0);
    }

    private final class Payload {
        @SerializedName("users")
        private final long users;
        @SerializedName("lat")
        private final double lat;
        /**
         * Serialized under the key "long", not "longitude".
         */
        @SerializedName("long")
        private final double longitude;
        @SerializedName("distance")
        private final long distance;
        @SerializedName("network_id")
        private final int networkId;
        @SerializedName("timestamp")
        private final long timestamp;
        @SerializedName("platform")
        private final int platform;

        public Payload(long users, double lat, double longitude, long distance, int networkId, long timestamp, int platform) {
            // Payload is an inner class, so each instance keeps a reference to its enclosing
            // request; this check is on that reference.
            Intrinsics.checkNotNullParameter(NearbyRequest.this, "this$0");
            this.users = users;
            this.lat = lat;
            this.longitude = longitude;
            this.distance = distance;
            this.networkId = networkId;
            this.timestamp = timestamp;
            this.platform = platform;
        }
    }

}
