/*
 * Closed family of booking events: the private constructor lets only the nested classes extend it.
 * Each carries an int event code, plus a vehicle id, a rental id, a BookingRental, or nothing
 * more. All compare by value, so two events of the same class with the same code and payload are
 * equal and hash alike.
 */
package booking;

import kotlin.jvm.internal.Intrinsics;

public abstract class BookingEvent {

	private BookingEvent() {
	}

	public static final class VehicleIdEvent extends BookingEvent {
		private final int event;
		private final int vehicleId;

		public VehicleIdEvent(int event, int vehicleId) {
			this.event = event;
			this.vehicleId = vehicleId;
		}

		public final int getEvent() {
			return this.event;
		}

		public final int getVehicleId() {
			return this.vehicleId;
		}


		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (!(object instanceof VehicleIdEvent)) {
				return false;
			}
			VehicleIdEvent booking = (VehicleIdEvent)object;
			if (this.event != booking.event) {
				return false;
			}
			return this.vehicleId == booking.vehicleId;
		}

		public int hashCode() {
			// Example: event 2 with vehicle 5 hashes to 2*31+5 = 67; a RentalIdEvent with the same
			// numbers also gives 67 but is never equal to it, because equals checks the class
			// first.
			return (this.event * 31 + this.vehicleId);
		}

		public String toString() {
			return "VehicleId(event=" + this.event + ", vehicleId=" + this.vehicleId + ')';
		}
	}

	public static final class RentalIdEvent extends BookingEvent {
		private final int event;
		private final int rentalId;

		public RentalIdEvent(int event, int rentalId) {
			this.event = event;
			this.rentalId = rentalId;
		}

		public final int getEvent() {
			return this.event;
		}

		public final int getRentalId() {
			return this.rentalId;
		}


		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (!(object instanceof RentalIdEvent)) {
				return false;
			}
			RentalIdEvent booking = (RentalIdEvent)object;
			if (this.event != booking.event) {
				return false;
			}
			return this.rentalId == booking.rentalId;
		}

		public int hashCode() {
			return (this.event * 31 + this.rentalId);
		}

		public String toString() {
			return "RentalId(event=" + this.event + ", rentalId=" + this.rentalId + ')';
		}
	}

	/**
	 * Fields are not final; the protected no-argument constructor leaves event at 0 and
	 * bookingRental null, which equals and hashCode both handle.
	 */
	public static final class BookingWithRental extends BookingEvent {
		private int event;
		private BookingRental bookingRental;

		public final BookingRental getBookingRental() {
			return this.bookingRental;
		}

		public final int getEvent() {
			return this.event;
		}


		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (!(object instanceof BookingWithRental)) {
				return false;
			}
			BookingWithRental bookingWithRental = (BookingWithRental)object;
			if (this.event != bookingWithRental.event) {
				return false;
			}
			// areEqual treats two null rentals as equal, so two default-built events compare
			// equal.
			if (!Intrinsics.areEqual(this.bookingRental, bookingWithRental.bookingRental)) {
				return false;
			}
			return true;
		}

		/**
		 * Hashing combines event with the hash of bookingRental, or 0 when bookingRental is null.
		 */
		public int hashCode() {
			return (this.event * 31 + (this.bookingRental == null ? 0 : this.bookingRental.hashCode()));
		}

		public String toString() {
			return "Booking(event=" + this.event + ", bookingRental=" + this.bookingRental + ')';
		}

		protected BookingWithRental() {
			super();
		}

		/**
		 * bookingRental is not checked and may be null.
		 */
		public BookingWithRental(int event, BookingRental bookingRental) {
			this.event = event;
			this.bookingRental = bookingRental;
		}
	}


	/**
	 * Event carrying only its code; the hash is the code itself, so EventOnly(3) hashes to 3.
	 */
	public static final class EventOnly extends BookingEvent {
		private int event;

		public final int getEvent() {
			return this.event;
		}

		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (!(object instanceof EventOnly)) {
				return false;
			}
			EventOnly event = (EventOnly)object;
			return this.event == event.event;
		}

		public int hashCode() {
			return this.event;
		}

		public String toString() {
			return "Event(event=" + this.event + ')';
		}


		/**
		 * Leaves event at 0.
		 */
		protected EventOnly() {
			super();
		}

		public EventOnly(int event) {
			this.event = event;
		}
	}
}
