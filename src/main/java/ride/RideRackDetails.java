/*
 * Display-ready data about one rack (a Hub): network name and icon, rack name, address, vehicle
 * and rack counts as strings, an optional sponsorship avatar, and a Distance. The mapping
 * constructor derives all of it from a Hub, its Network and the User. All fields except
 * sponsorshipAvatarUrl must be non-null, and equality and hashing treat that one field
 * null-safely. The Distance is the only mutable part, because its value can be set after
 * construction.
 */
package ride;

import app.mobility.model.Hub;

import app.model.User;

import app.network4.Network;

import units.DistanceUnit;

import com.mapbox.mapboxsdk.geometry.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class RideRackDetails {
    private final String networkName;
    private final String avatarUrl;
    private final String rackName;
    private final String address;
    private final String availableVehiclesAmount;
    private final String racksAmount;
    private final String sponsorshipAvatarUrl;
    /**
     * Holds the unit and target location; its text value starts empty and is filled in later
     * through setValue.
     */
    private final Distance distance;

    public RideRackDetails(String networkName,
                           String avatarUrl,
                           String rackName,
                           String address,
                           String availableVehiclesAmount,
                           String racksAmount,
                           String sponsorshipAvatarUrl,
                           Distance distance) {
        Intrinsics.checkNotNullParameter(networkName, "networkName");
        Intrinsics.checkNotNullParameter(avatarUrl, "avatarUrl");
        Intrinsics.checkNotNullParameter(rackName, "rackName");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(availableVehiclesAmount, "availableVehiclesAmount");
        Intrinsics.checkNotNullParameter(racksAmount, "racksAmount");
        // sponsorshipAvatarUrl is not checked, so it is the one field allowed to be null.
        Intrinsics.checkNotNullParameter(distance, "distance");
        this.networkName = networkName;
        this.avatarUrl = avatarUrl;
        this.rackName = rackName;
        this.address = address;
        this.availableVehiclesAmount = availableVehiclesAmount;
        this.racksAmount = racksAmount;
        this.sponsorshipAvatarUrl = sponsorshipAvatarUrl;
        this.distance = distance;
    }

    /**
     * Constructor for mapping Rack and Network objects to fields.
     */
    public RideRackDetails(Hub rack,
                           Network network,
                           User user) {
        // Counts become strings, so an available amount of 3 becomes "3". A missing sponsorship
        // gives a null avatar URL. The unit falls back to DistanceUnit.IMPERIAL when the user or
        // the user's unit is null. A missing location gives a null LatLng, and the distance text
        // starts as "". The rack and the network's details are dereferenced directly, so passing
        // null for either throws.
        this(network.getDetails().getName(),
                network.getDetails().getIconUrl(),
                rack.getName(),
                rack.getAddress(),
                String.valueOf(rack.getAvailableVehiclesAmount()),
                String.valueOf(rack.getRacksAmount()),
                rack.getSponsorshipDetails() == null ? null : rack.getSponsorshipDetails().getAvatarUrl(),
                new Distance(user != null && user.getUnitsOfMeasurement() != null ? user.getUnitsOfMeasurement() : DistanceUnit.IMPERIAL,
                        rack.getLocation() != null ? new LatLng(rack.getLocation()) : null, ""));
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getRackName() {
        return rackName;
    }

    public String getAddress() {
        return address;
    }

    public String getAvailableVehiclesAmount() {
        return availableVehiclesAmount;
    }

    public String getRacksAmount() {
        return racksAmount;
    }

    public String getSponsorshipAvatarUrl() {
        return sponsorshipAvatarUrl;
    }

    public Distance getDistance() {
        return distance;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RideRackDetails)) return false;

        RideRackDetails that = (RideRackDetails) o;

        if (!networkName.equals(that.networkName)) return false;
        if (!avatarUrl.equals(that.avatarUrl)) return false;
        if (!rackName.equals(that.rackName)) return false;
        if (!address.equals(that.address)) return false;
        if (!availableVehiclesAmount.equals(that.availableVehiclesAmount)) return false;
        if (!racksAmount.equals(that.racksAmount)) return false;
        // Two null sponsorship URLs count as equal; a null on only one side makes the objects
        // unequal.
        if (sponsorshipAvatarUrl != null ? !sponsorshipAvatarUrl.equals(that.sponsorshipAvatarUrl) : that.sponsorshipAvatarUrl != null)
            return false;
        return distance.equals(that.distance);
    }

    @Override
    public int hashCode() {
        int result = networkName.hashCode();
        result = 31 * result + avatarUrl.hashCode();
        result = 31 * result + rackName.hashCode();
        result = 31 * result + address.hashCode();
        result = 31 * result + availableVehiclesAmount.hashCode();
        result = 31 * result + racksAmount.hashCode();
        // A null sponsorship URL adds 0, which matches the null handling in equals.
        result = 31 * result + (sponsorshipAvatarUrl != null ? sponsorshipAvatarUrl.hashCode() : 0);
        result = 31 * result + distance.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "RideRackDetails(" +
                "networkName=" + networkName +
                ", avatarUrl=" + avatarUrl +
                ", rackName=" + rackName +
                ", address=" + address +
                ", availableVehiclesAmount=" + availableVehiclesAmount +
                ", racksAmount=" + racksAmount +
                ", sponsorshipAvatarUrl=" + sponsorshipAvatarUrl +
                ", distance=" + distance +
                ")";
    }

    /**
     * Distance settings for a rack: the unit, an optional LatLng and a text value.
     */
    public static final class Distance {
        private final DistanceUnit unitOfMeasurement;
        private final LatLng location;
        /**
         * Not final, unlike every other field, because setValue replaces it.
         */
        private String value;

        public Distance(DistanceUnit unitOfMeasurement, LatLng location, String value) {
            Intrinsics.checkNotNullParameter(unitOfMeasurement, "unitOfMeasurement");
            Intrinsics.checkNotNullParameter(value, "value");
            this.unitOfMeasurement = unitOfMeasurement;
            this.location = location;
            this.value = value;
        }

        public DistanceUnit getUnitOfMeasurement() {
            return unitOfMeasurement;
        }

        public LatLng getLocation() {
            return location;
        }

        public String getValue() {
            return value;
        }

        /**
         * Rejects null just as the constructor does. The value is part of equals and hashCode, so
         * changing it also changes both results for the enclosing RideRackDetails.
         */
        public void setValue(String value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Distance)) return false;

            Distance distance = (Distance) o;

            // Comparing with == works because DistanceUnit is an enum.
            if (unitOfMeasurement != distance.unitOfMeasurement) return false;
            if (location != null ? !location.equals(distance.location) : distance.location != null)
                return false;
            return value.equals(distance.value);
        }

        @Override
        public int hashCode() {
            int result = unitOfMeasurement.hashCode();
            result = 31 * result + (location != null ? location.hashCode() : 0);
            result = 31 * result + value.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "Distance(unitOfMeasurement=" + unitOfMeasurement + ", location=" + location + ", value=" + value + ")";
        }
    }
}
