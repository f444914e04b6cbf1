/*
 * Presentation model of one rental: its ids and state, a trip part with display-ready fare and
 * time-left strings, and a vehicle part with name, address, location, QR availability, PIN and
 * battery level. The second constructor converts a Rental, formatting the fare in the network's
 * currency and the time left from the lookup, and filling vehicle details from the rental's
 * vehicle and the user. Each class here compares and hashes by value over all its fields.
 */
package booking;

import android.location.Location;

import app.mobility.model.UnlockMethod;
import app.model.User;
import app.network4.Network;
import app.util.CurrencyFormatter;
import app.util.TimeFormatter;
import units.DistanceUnit;
import kotlin.jvm.internal.Intrinsics;
import rentals.Rental;
import rentals.RentalState;
import ui.UiBatteryLevel;

public class BookingRental {
	private final int rentalId;
	private final int vehicleId;
	private final RentalState state;
	private final RentalTrip trip;
	private final RentalVehicle vehicle;


	public BookingRental(int rentalId, int vehicleId, RentalState state, RentalTrip trip, RentalVehicle vehicle) {
		Intrinsics.checkNotNullParameter(state, "state");
		Intrinsics.checkNotNullParameter(trip, "trip");
		Intrinsics.checkNotNullParameter(vehicle, "vehicle");
		this.rentalId = rentalId;
		this.vehicleId = vehicleId;
		this.state = state;
		this.trip = trip;
		this.vehicle = vehicle;
	}


	/**
	 * A rental id missing from timesLeft is formatted as a duration of 0, because getTimeLeft
	 * returns 0 for unknown ids.
	 */
	public BookingRental(Rental rental, BookingRentalTimesLeft timesLeft, Network network, User user, CurrencyFormatter numberHelper, TimeFormatter dateTimeHelper) {
		// hasQrCode is true only when the vehicle's unlock methods include QR_CODE; a user without
		// a PIN gets an empty string, keeping pin non-null for RentalVehicle's check; a missing
		// battery level stays null instead of being wrapped in UiBatteryLevel.
		this(
			rental.getId(),
			rental.getVehicleId(),
			rental.getState(),
			new RentalTrip(numberHelper.formatCurrency(rental.getFare(), network.getDetails().getCurrency()), TimeFormatter.formatDurationDefault(dateTimeHelper, timesLeft.getTimeLeft(rental.getId()), null, null, 6, null), user.getUnitsOfMeasurement()),
			new RentalVehicle(rental.getVehicle().getName(), rental.getVehicle().getAddress(), rental.getVehicle().getLocation(), rental.getVehicle().getUnlockMethods().contains(UnlockMethod.QR_CODE), user.getPinCode() == null ? "" : user.getPinCode(), rental.getVehicle().getBatteryLevel() == null ? null : new UiBatteryLevel(rental.getVehicle().getBatteryLevel()))
		);
	}


	public final int getRentalId() {
		return this.rentalId;
	}

	public final RentalState getState() {
		return this.state;
	}


	public final RentalTrip getTrip() {
		return this.trip;
	}

	public final RentalVehicle getVehicle() {
		return this.vehicle;
	}


	public final int getVehicleId() {
		return this.vehicleId;
	}

	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof BookingRental)) {
			return false;
		}
		BookingRental bookingRental = (BookingRental)object;
		if (this.rentalId != bookingRental.rentalId) {
			return false;
		}
		if (this.vehicleId != bookingRental.vehicleId) {
			return false;
		}
		if (this.state != bookingRental.state) {
			return false;
		}
		if (!Intrinsics.areEqual(this.trip, bookingRental.trip)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.vehicle, bookingRental.vehicle)) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		// state, trip and vehicle were checked non-null in the main constructor, so they are
		// hashed without null guards.
		return ((((this.rentalId * 31 + this.vehicleId) * 31 + this.state.hashCode()) * 31 + this.trip.hashCode()) * 31 + this.vehicle.hashCode());
	}

	public String toString() {
		return "BookingRental(rentalId=" + this.rentalId + ", vehicleId=" + this.vehicleId + ", state=" + this.state + ", trip=" + this.trip + ", vehicle=" + this.vehicle + ')';
	}

	/**
	 * Fare and time left are already formatted strings, paired with the user's distance unit; the
	 * constructor rejects null for all three.
	 */
	public static final class RentalTrip {
		private final String fare;
		private final String timeLeft;
		private final DistanceUnit measurementUnit;


		public RentalTrip(String fare, String timeLeft, DistanceUnit measurementUnit) {
			Intrinsics.checkNotNullParameter(fare, "fare");
			Intrinsics.checkNotNullParameter(timeLeft, "timeLeft");
			Intrinsics.checkNotNullParameter(measurementUnit, "measurementUnit");
			this.fare = fare;
			this.timeLeft = timeLeft;
			this.measurementUnit = measurementUnit;
		}


		public final String getFare() {
			return this.fare;
		}


		public final DistanceUnit getMeasurementUnit() {
			return this.measurementUnit;
		}


		public final String getTimeLeft() {
			return this.timeLeft;
		}

		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (!(object instanceof RentalTrip)) {
				return false;
			}
			RentalTrip rentalTrip = (RentalTrip)object;
			if (!Intrinsics.areEqual(this.fare, rentalTrip.fare)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.timeLeft, rentalTrip.timeLeft)) {
				return false;
			}
			if (this.measurementUnit != rentalTrip.measurementUnit) {
				return false;
			}
			return true;
		}

		public int hashCode() {
			return ((this.fare.hashCode() * 31 + this.timeLeft.hashCode()) * 31 + this.measurementUnit.hashCode());
		}

		public String toString() {
			return "Trip(fare=" + this.fare + ", timeLeft=" + this.timeLeft + ", measurementUnit=" + this.measurementUnit + ')';
		}
	}

	/**
	 * name, address and pin are checked non-null; location and batteryLevel may be null, which
	 * equals and hashCode both allow.
	 */
	public static final class RentalVehicle {
		private final String name;
		private final String address;
		private final Location location;
		private final boolean hasQrCode;
		private final String pin;
		private final UiBatteryLevel batteryLevel;


		public RentalVehicle(String name, String address, Location location, boolean hasQrCode, String pin, UiBatteryLevel batteryLevel) {
			Intrinsics.checkNotNullParameter(name, "name");
			Intrinsics.checkNotNullParameter(address, "address");
			Intrinsics.checkNotNullParameter(pin, "pin");
			this.name = name;
			this.address = address;
			this.location = location;
			this.hasQrCode = hasQrCode;
			this.pin = pin;
			this.batteryLevel = batteryLevel;
		}


		public final UiBatteryLevel getBatteryLevel() {
			return this.batteryLevel;
		}


		public final boolean hasQrCode() {
			return this.hasQrCode;
		}


		public final Location getLocation() {
			return this.location;
		}


		public final String getName() {
			return this.name;
		}


		public final String getPin() {
			return this.pin;
		}

		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (!(object instanceof RentalVehicle)) {
				return false;
			}
			RentalVehicle vehicle = (RentalVehicle)object;
			if (!Intrinsics.areEqual(this.name, vehicle.name)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.address, vehicle.address)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.location, vehicle.location)) {
				return false;
			}
			if (this.hasQrCode != vehicle.hasQrCode) {
				return false;
			}
			if (!Intrinsics.areEqual(this.pin, vehicle.pin)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.batteryLevel, vehicle.batteryLevel)) {
				return false;
			}
			return true;
		}

		public int hashCode() {
			// Null location and battery level hash as 0, and hasQrCode as 1 or 0, before the
			// multiply-by-31 chain.
			int n = this.location == null ? 0 : this.location.hashCode();
			int bl = this.hasQrCode ? 1 : 0;

			return (((((this.name.hashCode() * 31 + this.address.hashCode()) * 31 + n) * 31 + bl) * 31 + this.pin.hashCode()) * 31 + (this.batteryLevel == null ? 0 : this.batteryLevel.hashCode()));
		}

		public String toString() {
			return "Vehicle(name=" + this.name + ", address=" + this.address + ", location=" + this.location + ", hasQrCode=" + this.hasQrCode + ", pin=" + this.pin + ", batteryLevel=" + this.batteryLevel + ')';
		}
	}
}
