/*
 * Holds one current rental as an immutable value that can cross component boundaries as a
 * Parcelable. The constructor only stores what it is given, and the getters hand back those same
 * references. writeToParcel and CREATOR share a positional layout: every value is written in one
 * fixed order and read back in that same order, so the two must change together. The nested
 * holders are not Parcelable themselves. Rental writes BookingTimeLeft, PaymentInfo and
 * RouteDetails field by field, VehicleDetails writes and reads itself through private methods, and
 * writeNames and readNames carry both enum lists.
 */
package rentals;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.mobility.model.UnlockMethod;

/**
 * A current rental: its state, times and price, the hold, the vehicle, the route ridden and the
 * special areas of its network.
 */
public final class Rental implements Parcelable {
    /**
     * Compared by CurrentRentals.getRental and withRental to find and replace a rental, so two
     * rentals in one list are told apart only by this value.
     */
    private final int id;
    private final int networkId;
    private final int vehicleId;
    private final int routeId;
    private final String startTime;
    private final String finishTime;
    /**
     * May be null; the parcel then carries a null string in its place, and it reads back as null.
     */
    private final RentalState status;
    private final int duration;
    private final double totalPrice;
    /**
     * This and the next three references may each be null; each is preceded in the parcel by its
     * own presence marker.
     */
    private final BookingTimeLeft bookingTimeLeft;
    private final PaymentInfo holdInfo;
    private final VehicleDetails vehicle;
    private final RouteDetails route;
    /**
     * May be null, which the parcel keeps apart from an empty list by writing -1 instead of a
     * size.
     */
    private final List<ZoneType> specialAreaZones;

    /**
     * Stores every argument as given; the zone list is kept by reference, so later changes to the
     * caller's list show through getZones.
     */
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

    public final RentalState getState() {
        return this.status;
    }

    public final VehicleDetails getVehicle() {
        return this.vehicle;
    }

    public final int getNetworkId() {
        return this.networkId;
    }

    /**
     * Seconds ridden so far, as the server last reported them.
     */
    public final int getDuration() {
        return this.duration;
    }

    /**
     * The charges so far; 0.0 when the server sent none.
     */
    public final double getFare() {
        return this.totalPrice;
    }

    /**
     * Null when the rental is not booked.
     */
    public final BookingTimeLeft getBooking() {
        return this.bookingTimeLeft;
    }

    public final PaymentInfo getPaymentInfo() {
        return this.holdInfo;
    }

    /**
     * Null while the rental has no route yet.
     */
    public final RouteDetails getRouteDetails() {
        return this.route;
    }

    /**
     * The kinds of the special areas the vehicle is in.
     */
    public final List<ZoneType> getZones() {
        return this.specialAreaZones;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel layout, mirrored field for field by CREATOR. Each nullable part gets a 1 or 0 marker,
     * plus its values only when present; enums are written by name.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order of these writes is the parcel layout; inserting or moving one shifts every
        // later value that CREATOR reads.
        parcel.writeInt(this.id);
        parcel.writeInt(this.networkId);
        parcel.writeInt(this.vehicleId);
        parcel.writeInt(this.routeId);
        parcel.writeString(this.startTime);
        parcel.writeString(this.finishTime);
        // On reading, a non-null name goes through RentalState.valueOf, so it must match a
        // constant of that enum exactly.
        parcel.writeString(this.status == null ? null : this.status.name());
        parcel.writeInt(this.duration);
        parcel.writeDouble(this.totalPrice);
        // Example: 90 seconds left is written as 1 then 90; no booking is written as the single 0.
        if (this.bookingTimeLeft != null) {
            parcel.writeInt(1);
            parcel.writeInt(this.bookingTimeLeft.seconds);
        } else {
            parcel.writeInt(0);
        }
        if (this.holdInfo != null) {
            parcel.writeInt(1);
            // Booleans go out as 1 or 0 in the order confirmed, holdEndTime, holdExtensionAllowed,
            // insideArea, which is the PaymentInfo constructor's parameter order that CREATOR
            // relies on.
            parcel.writeInt(this.holdInfo.confirmed ? 1 : 0);
            parcel.writeString(this.holdInfo.holdEndTime);
            parcel.writeInt(this.holdInfo.holdExtensionAllowed ? 1 : 0);
            parcel.writeInt(this.holdInfo.insideArea ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        if (this.vehicle != null) {
            parcel.writeInt(1);
            // The marker comes first, so VehicleDetails.readFromParcel is only reached after
            // CREATOR has read the 1.
            this.vehicle.writeToParcel(parcel, flags);
        } else {
            parcel.writeInt(0);
        }
        if (this.route != null) {
            parcel.writeInt(1);
            // Written in the order of the RouteDetails constructor's parameters: id, distance,
            // startTime, finishTime, duration.
            parcel.writeInt(this.route.id);
            parcel.writeDouble(this.route.distance);
            parcel.writeString(this.route.startTime);
            parcel.writeString(this.route.finishTime);
            parcel.writeInt(this.route.duration);
        } else {
            parcel.writeInt(0);
        }
        writeNames(parcel, this.specialAreaZones);
    }

    public static final Parcelable.Creator<Rental> CREATOR = new Parcelable.Creator<Rental>() {

        @Override
        public Rental createFromParcel(Parcel parcel) {
            // Each read consumes the next value, so these statements must follow writeToParcel's
            // order one for one.
            int id = parcel.readInt();
            int networkId = parcel.readInt();
            int vehicleId = parcel.readInt();
            int routeId = parcel.readInt();
            String startTime = parcel.readString();
            String finishTime = parcel.readString();
            String statusName = parcel.readString();
            RentalState status = statusName == null ? null : RentalState.valueOf(statusName);
            int duration = parcel.readInt();
            double totalPrice = parcel.readDouble();
            // The marker is read first because the condition of ?: is evaluated before either
            // branch; with a 0 marker no further value is read.
            BookingTimeLeft bookingTimeLeft = parcel.readInt() != 0 ? new BookingTimeLeft(parcel.readInt()) : null;
            PaymentInfo holdInfo = parcel.readInt() != 0
                    ? new PaymentInfo(parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0)
                    : null;
            VehicleDetails vehicle = parcel.readInt() != 0 ? VehicleDetails.readFromParcel(parcel) : null;
            RouteDetails route = parcel.readInt() != 0
                    ? new RouteDetails(parcel.readInt(), parcel.readDouble(), parcel.readString(), parcel.readString(), parcel.readInt())
                    : null;
            // Reads the size written by writeNames; -1 gives back a null list.
            List<ZoneType> specialAreaZones = readNames(parcel, ZoneType.class);
            return new Rental(id, networkId, vehicleId, routeId, startTime, finishTime, status, duration, totalPrice,
                    bookingTimeLeft, holdInfo, vehicle, route, specialAreaZones);
        }

        @Override
        public Rental[] newArray(int size) {
            return new Rental[size];
        }
    };

    /**
     * A null list is written as -1, otherwise the size and then each constant's name.
     */
    private static <E extends Enum<E>> void writeNames(Parcel parcel, List<E> values) {
        if (values == null) {
            parcel.writeInt(-1);
            return;
        }
        // Example: NO_GO_ZONE and SPEED_LIMIT_ZONE go out as 2, then the two names.
        parcel.writeInt(values.size());
        for (E value : values) {
            parcel.writeString(value.name());
        }
    }

    /**
     * Inverse of writeNames: a negative size yields null, 0 an empty list, and otherwise each name
     * is turned back into a constant of the given class.
     */
    private static <E extends Enum<E>> List<E> readNames(Parcel parcel, Class<E> type) {
        int size = parcel.readInt();
        if (size < 0) {
            return null;
        }
        List<E> values = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // Enum.valueOf throws IllegalArgumentException when the name matches no constant of
            // type.
            values.add(Enum.valueOf(type, parcel.readString()));
        }
        return values;
    }

    /** Seconds left of a booking. */
    public static final class BookingTimeLeft {
        /**
         * Read directly by Rental.writeToParcel, which the enclosing class may do although the
         * field is private.
         */
        private final int seconds;

        public BookingTimeLeft(int seconds) {
            this.seconds = seconds;
        }

        public final int getTimeLeft() {
            return this.seconds;
        }
    }

    /** The hold of a rental: whether it is confirmed, when it ends and whether it may be extended. */
    public static final class PaymentInfo {
        /**
         * These four fields are read directly by Rental.writeToParcel in declaration order.
         */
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

        /**
         * False while the rental is still being unlocked (not yet confirmed).
         */
        public final boolean isUnlocked() {
            return this.confirmed;
        }

        public final String getHoldEndTime() {
            return this.holdEndTime;
        }

        public final boolean isHoldExtendAllowed() {
            return this.holdExtensionAllowed;
        }

        /**
         * Whether the vehicle is inside the network's system area.
         */
        public final boolean isInsideSystemArea() {
            return this.insideArea;
        }
    }

    /** The route of a ride so far. */
    public static final class RouteDetails {
        /**
         * Of these, only distance has a getter; Rental.writeToParcel reads all five directly.
         */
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

        public final double getDistance() {
            return this.distance;
        }
    }

    /** The rented vehicle. */
    public static final class VehicleDetails {
        private final int id;
        private final int networkId;
        /**
         * Nullable, unlike networkId; the parcel writes a marker before it.
         */
        private final Integer hubId;
        private final String name;
        /**
         * Location is Parcelable, so it is written with writeParcelable and read with
         * readParcelable.
         */
        private final Location location;
        private final String address;
        private final List<UnlockMethod> unlockMethods;
        /**
         * This and the two battery values are nullable boxed numbers, each carried behind a marker
         * by writeNullableDouble.
         */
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

        public final int getId() {
            return this.id;
        }

        public final Location getLocation() {
            return this.location;
        }

        public final String getName() {
            return this.name;
        }

        public final String getAddress() {
            return this.address;
        }

        public final List<UnlockMethod> getUnlockMethods() {
            return this.unlockMethods;
        }

        /**
         * The motor battery level, or null for a vehicle without one.
         */
        public final Double getBatteryLevel() {
            return this.motorBatteryLevel;
        }

        /**
         * Same marker scheme as Rental: 1 or 0 before each nullable number, the location through
         * writeParcelable, the unlock methods by name.
         */
        private void writeToParcel(Parcel parcel, int flags) {
            // Called by Rental after its own presence marker; the read side is readFromParcel,
            // which must keep this exact order.
            parcel.writeInt(this.id);
            parcel.writeInt(this.networkId);
            writeNullableInt(parcel, this.hubId);
            parcel.writeString(this.name);
            // writeParcelable also records the class name, which is why readFromParcel passes a
            // class loader to rebuild the Location.
            parcel.writeParcelable(this.location, flags);
            parcel.writeString(this.address);
            // The unlock methods share the -1-for-null list scheme of the zones.
            writeNames(parcel, this.unlockMethods);
            writeNullableDouble(parcel, this.distance);
            writeNullableDouble(parcel, this.motorBatteryLevel);
            writeNullableDouble(parcel, this.motorBatteryDistance);
        }

        /**
         * Reads the fields back in the order writeToParcel wrote them; the caller has already
         * consumed the presence marker.
         */
        private static VehicleDetails readFromParcel(Parcel parcel) {
            int id = parcel.readInt();
            int networkId = parcel.readInt();
            // A 0 marker gives null without reading further; a 1 is followed by the hub id.
            Integer hubId = parcel.readInt() != 0 ? parcel.readInt() : null;
            String name = parcel.readString();
            Location location = (Location) parcel.readParcelable(VehicleDetails.class.getClassLoader());
            String address = parcel.readString();
            List<UnlockMethod> unlockMethods = readNames(parcel, UnlockMethod.class);
            // Each of the three numbers comes back null when its marker is 0, matching
            // writeNullableDouble.
            Double distance = parcel.readInt() != 0 ? parcel.readDouble() : null;
            Double motorBatteryLevel = parcel.readInt() != 0 ? parcel.readDouble() : null;
            Double motorBatteryDistance = parcel.readInt() != 0 ? parcel.readDouble() : null;
            return new VehicleDetails(id, networkId, hubId, name, location, address, unlockMethods, distance,
                    motorBatteryLevel, motorBatteryDistance);
        }

        /**
         * Example: hub 7 is written as 1 then 7; a null hub as the single 0.
         */
        private static void writeNullableInt(Parcel parcel, Integer value) {
            if (value != null) {
                parcel.writeInt(1);
                parcel.writeInt(value);
            } else {
                parcel.writeInt(0);
            }
        }

        /**
         * Same scheme as writeNullableInt, with a double after the 1 marker.
         */
        private static void writeNullableDouble(Parcel parcel, Double value) {
            if (value != null) {
                parcel.writeInt(1);
                parcel.writeDouble(value);
            } else {
                parcel.writeInt(0);
            }
        }
    }

    /** The kind of a special area. */
    public enum ZoneType {
        /**
         * Constants travel through the parcel by name, so renaming one stops parcels holding the
         * old name from being read back.
         */
        NO_PARKING_ZONE,
        NO_GO_ZONE,
        SPEED_LIMIT_ZONE,
        SPECIAL_AREA_ZONE
    }
}
