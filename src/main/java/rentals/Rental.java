package rentals;

import android.location.Location;

import java.util.List;

import app.mobility.model.UnlockMethod;

/**
 * A current rental: its state, times and price, the hold, the vehicle, the route ridden and the
 * special areas of its network.
 */
public final class Rental {
    private final int id;
    private final int networkId;
    private final int vehicleId;
    private final int routeId;
    private final String startTime;
    private final String finishTime;
    private final RentalState status;
    private final int duration;
    private final double totalPrice;
    private final BookingTimeLeft bookingTimeLeft;
    private final PaymentInfo holdInfo;
    private final VehicleDetails vehicle;
    private final RouteDetails route;
    private final List<ZoneType> specialAreaZones;

    public Rental(int id, int networkId, int vehicleId, int routeId, String startTime, String finishTime, RentalState status,
                  int duration, double totalPrice, BookingTimeLeft bookingTimeLeft, PaymentInfo holdInfo, VehicleDetails vehicle,
                  RouteDetails route, List<ZoneType> specialAreaZones) {
        this.id = id;
        this.networkId = networkId;
        this.vehicleId = vehicleId;
        this.routeId = routeId;
        this.startTime = startTime;
        this.finishTime = finishTime;
        this.status = status;
        this.duration = duration;
        this.totalPrice = totalPrice;
        this.bookingTimeLeft = bookingTimeLeft;
        this.holdInfo = holdInfo;
        this.vehicle = vehicle;
        this.route = route;
        this.specialAreaZones = specialAreaZones;
    }

    public final int getId() {
        return this.id;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    /** Seconds left of a booking. */
    public static final class BookingTimeLeft {
        private final int seconds;

        public BookingTimeLeft(int seconds) {
            this.seconds = seconds;
        }
    }

    /** The hold of a rental: whether it is confirmed, when it ends and whether it may be extended. */
    public static final class PaymentInfo {
        private final boolean confirmed;
        private final String holdEndTime;
        private final boolean holdExtensionAllowed;
        private final boolean insideArea;

        public PaymentInfo(boolean confirmed, String holdEndTime, boolean holdExtensionAllowed, boolean insideArea) {
            this.confirmed = confirmed;
            this.holdEndTime = holdEndTime;
            this.holdExtensionAllowed = holdExtensionAllowed;
            this.insideArea = insideArea;
        }
    }

    /** The route of a ride so far. */
    public static final class RouteDetails {
        private final int id;
        private final double distance;
        private final String startTime;
        private final String finishTime;
        private final int duration;

        public RouteDetails(int id, double distance, String startTime, String finishTime, int duration) {
            this.id = id;
            this.distance = distance;
            this.startTime = startTime;
            this.finishTime = finishTime;
            this.duration = duration;
        }
    }

    /** The rented vehicle. */
    public static final class VehicleDetails {
        private final int id;
        private final int networkId;
        private final Integer hubId;
        private final String name;
        private final Location location;
        private final String address;
        private final List<UnlockMethod> unlockMethods;
        private final Double distance;
        private final Double motorBatteryLevel;
        private final Double motorBatteryDistance;

        public VehicleDetails(int id, int networkId, Integer hubId, String name, Location location, String address,
                              List<UnlockMethod> unlockMethods, Double distance, Double motorBatteryLevel, Double motorBatteryDistance) {
            this.id = id;
            this.networkId = networkId;
            this.hubId = hubId;
            this.name = name;
            this.location = location;
            this.address = address;
            this.unlockMethods = unlockMethods;
            this.distance = distance;
            this.motorBatteryLevel = motorBatteryLevel;
            this.motorBatteryDistance = motorBatteryDistance;
        }
    }

    /** The kind of a special area. */
    public enum ZoneType {
        NO_PARKING_ZONE,
        NO_GO_ZONE,
        SPEED_LIMIT_ZONE,
        SPECIAL_AREA_ZONE
    }
}
