/*
 * Closed family of ride events, each carrying an int event code and, depending on the subclass, a
 * vehicle id, a rental id, a CurrentRentals or a RideRental. The private constructor stops any
 * outside class from extending RideEvent. Subclasses reach it through the marker constructor,
 * passing null. Each subclass defines its own value equality, so events of different subclasses
 * never compare equal even when their codes match.
 */
package ride;

import rentals.CurrentRentals;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public abstract class RideEvent {
    /**
     * Private, so only the nested classes can extend RideEvent.
     */
    private RideEvent() {

    }

    /**
     * The marker argument is never read; it only gives the nested subclasses a constructor they
     * can call, and null is enough.
     */
    public RideEvent(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Event with nothing but a code.
     */
    public static final class EventCode extends RideEvent {
        private final int event;

        public EventCode(int event) {
            super(null);
            this.event = event;
        }

        public int getEvent() {
            return event;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof EventCode)) return false;

            EventCode event1 = (EventCode) o;

            return event == event1.event;
        }

        @Override
        public int hashCode() {
            // The code itself serves as the hash, so EventCode(7) hashes to 7.
            return event;
        }

        @Override
        public String toString() {
            return "Event(event=" + event + ")";
        }
    }

    /**
     * Event pairing a code with a vehicle id.
     */
    public static final class VehicleIdEvent extends RideEvent {
        private final int event;
        private final int vehicleId;

        public VehicleIdEvent(int event, int vehicleId) {
            super(null);
            this.event = event;
            this.vehicleId = vehicleId;
        }

        public int getEvent() {
            return event;
        }

        public int getVehicleId() {
            return vehicleId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof VehicleIdEvent)) return false;

            VehicleIdEvent vehicleId1 = (VehicleIdEvent) o;

            if (event != vehicleId1.event) return false;
            return vehicleId == vehicleId1.vehicleId;
        }

        @Override
        public int hashCode() {
            // For event 2 and vehicleId 5 the hash is 2 * 31 + 5 = 67.
            int result = event;
            result = 31 * result + vehicleId;
            return result;
        }

        @Override
        public String toString() {
            return "VehicleId(event=" + event + ", vehicleId=" + vehicleId + ")";
        }
    }

    /**
     * Event pairing a code with a CurrentRentals snapshot.
     */
    public static final class RentalsEvent extends RideEvent {
        private final int event;
        private final CurrentRentals currentRentals;

        public RentalsEvent(int event, CurrentRentals currentRentals) {
            super(null);
            // A null currentRentals is rejected, which lets equals and hashCode call it without
            // null checks.
            Intrinsics.checkNotNullParameter(currentRentals, "currentRentals");
            this.event = event;
            this.currentRentals = currentRentals;
        }

        public int getEvent() {
            return event;
        }

        public CurrentRentals getCurrentRentals() {
            return currentRentals;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof RentalsEvent)) return false;

            RentalsEvent rentals = (RentalsEvent) o;

            if (event != rentals.event) return false;
            return currentRentals.equals(rentals.currentRentals);
        }

        @Override
        public int hashCode() {
            int result = event;
            result = 31 * result + currentRentals.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "Rentals(event=" + event + ", currentRentals=" + currentRentals + ")";
        }
    }

    /**
     * Event pairing a code with a single RideRental; null is rejected the same way as in
     * RentalsEvent.
     */
    public static final class RentalEvent extends RideEvent {
        private final int event;
        private final RideRental rideRental;

        public RentalEvent(int event, RideRental rideRental) {
            super(null);
            Intrinsics.checkNotNullParameter(rideRental, "rideRental");
            this.event = event;
            this.rideRental = rideRental;
        }

        public int getEvent() {
            return event;
        }

        public RideRental getRideRental() {
            return rideRental;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof RentalEvent)) return false;

            RentalEvent rental = (RentalEvent) o;

            if (event != rental.event) return false;
            return rideRental.equals(rental.rideRental);
        }

        @Override
        public int hashCode() {
            int result = event;
            result = 31 * result + rideRental.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "Rental(event=" + event + ", rideRental=" + rideRental + ")";
        }
    }

    /**
     * Event pairing a code with a rental id; hashing follows the VehicleIdEvent pattern.
     */
    public static final class RentalIdEvent extends RideEvent {
        private final int event;
        private final int rentalId;

        public RentalIdEvent(int event, int rentalId) {
            super(null);
            this.event = event;
            this.rentalId = rentalId;
        }

        public int getEvent() {
            return event;
        }

        public int getRentalId() {
            return rentalId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof RentalIdEvent)) return false;

            RentalIdEvent rentalId1 = (RentalIdEvent) o;

            if (event != rentalId1.event) return false;
            return rentalId == rentalId1.rentalId;
        }

        @Override
        public int hashCode() {
            int result = event;
            result = 31 * result + rentalId;
            return result;
        }

        @Override
        public String toString() {
            return "RentalId(event=" + event + ", rentalId=" + rentalId + ")";
        }
    }
}
