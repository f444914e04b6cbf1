/*
 * Builds a display-ready snapshot of one rental by combining the raw rental with network settings,
 * the user's distance unit and a duration lookup keyed by rental id. The second constructor does
 * all the work. It formats the fare, distance, out-of-area fee and hold end time into strings, and
 * wraps the battery and unlock data in a nested vehicle record. It also picks at most one status
 * message, using a fixed priority. The nested types are immutable value holders compared field by
 * field, so two snapshots built from equal inputs compare equal. The shared static formatter is
 * the only distance formatter created in this class, since its constructor is private.
 */
package ride;

import app.mobility.model.UnlockMethod;
import app.model.User;
import app.network4.Network;
import app.util.CurrencyFormatter;
import app.util.TimeFormatter;
import com.renrizo.app.R;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.payment.PaymentPlan;
import rentals.Rental;
import rentals.RentalState;
import ui.UiBatteryLevel;
import units.DistanceUnit;

/**
 * Rental with user and network application specific data.
 */
public final class RideRental {

    /**
     * Single shared instance used by the building constructor; the formatter has no fields, so
     * sharing it cannot carry results from one call into another.
     */
    @NotNull
    public static final RideRental.DistanceFormatter formatter = new RideRental.DistanceFormatter();
    private final int rentalId;
    private final int vehicleId;
    @NotNull
    private final RentalState state;
    @NotNull
    private final RideRental.Vehicle vehicle;
    @NotNull
    private final RideRental.Trip trip;
    @NotNull
    private final RideRental.SystemArea outOfSystemArea;
    @NotNull
    private final RideRental.Hold hold;

    /**
     * Null when none of the status conditions in the building constructor applies.
     */
    @Nullable
    private final RideRental.Message message;

    /**
     * Field-by-field constructor. Only message may be null; a null in any other reference
     * parameter fails the not-null checks with an exception before any field is set.
     */
    public RideRental(int rentalId, int vehicleId, @NotNull RentalState state, @NotNull RideRental.Vehicle vehicle, @NotNull RideRental.Trip trip, @NotNull RideRental.SystemArea outOfSystemArea, @NotNull RideRental.Hold hold, @Nullable RideRental.Message message) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        Intrinsics.checkNotNullParameter(trip, "trip");
        Intrinsics.checkNotNullParameter(outOfSystemArea, "outOfSystemArea");
        Intrinsics.checkNotNullParameter(hold, "hold");
        this.rentalId = rentalId;
        this.vehicleId = vehicleId;
        this.state = state;
        this.vehicle = vehicle;
        this.trip = trip;
        this.outOfSystemArea = outOfSystemArea;
        this.hold = hold;
        this.message = message;
    }

    /**
     * Computes every value into locals first and assigns the fields only at the end, so an
     * exception from any helper or lookup means no object is produced. The trip duration comes
     * from the separate durations lookup by rental id rather than from the rental itself.
     */
    public RideRental(@NotNull Rental rental , @NotNull RideRentalDurations durations, @NotNull Network network, @NotNull User user, @NotNull TimeFormatter dateTimeHelper, @NotNull CurrencyFormatter numberHelper) {
        Intrinsics.checkNotNullParameter(rental, "rental");
        Intrinsics.checkNotNullParameter(durations, "durations");
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(dateTimeHelper, "dateTimeHelper");
        Intrinsics.checkNotNullParameter(numberHelper, "numberHelper");
        int rentalId = rental.getId();
        int vehicleId = rental.getVehicleId();
        RentalState state = rental.getState();
        String name = rental.getVehicle().getName();
        String address = rental.getVehicle().getAddress();
        List<UnlockMethod> unlockingMethods;
        Double batteryValue;
        UiBatteryLevel batteryLevel;
        // The battery reading is optional: a null reading leaves batteryLevel null instead of
        // substituting a default, so Vehicle only carries a UiBatteryLevel when the vehicle
        // reported one.
        if (rental.getVehicle().getBatteryLevel() != null) {
            batteryValue = rental.getVehicle().getBatteryLevel();
            double it = (batteryValue).doubleValue();
            batteryLevel = new UiBatteryLevel(it);
        } else {
            batteryLevel = null;
        }
        unlockingMethods = rental.getVehicle().getUnlockMethods();
        Vehicle vehicle = new Vehicle(name, address, batteryLevel, unlockingMethods);
        String currency = network.getDetails().getCurrency();
        // The fare is formatted with a fixed count of two fraction digits; the currency code
        // travels separately in Trip rather than inside this string.
        String fare = numberHelper.formatFractionDigits(rental.getFare(), 2);
        DistanceFormatter distanceFormatter = formatter;
        DistanceUnit unitsOfMeasurement = user.getUnitsOfMeasurement();
        Rental.RouteDetails details = rental.getRouteDetails();
        // Missing route details are treated as a distance of 0.0, so a rental without a route
        // still gets a formatted distance in the user's unit instead of failing.
        String distance = distanceFormatter.formatDistance(unitsOfMeasurement, details == null ? 0.0 : details.getDistance());
        // A rental id absent from the durations map yields 0.
        int duration = durations.getDurationForRental(rental.getId());
        DistanceUnit measurementUnit = user.getUnitsOfMeasurement();

        Trip trip = new Trip(currency, fare, distance, duration, measurementUnit);
        boolean isInside = rental.getPaymentInfo().isInsideSystemArea();
        double fee;
        // A network with no payment plan charges no out-of-area fee, so the numeric fee falls back
        // to 0.0.
        PaymentPlan paymentPlan = network.getDetails().getPaymentPlan();
        if (paymentPlan == null) {
            fee = 0.0;
        } else {
            fee = paymentPlan.getOutOfSystemAreaFee();
        }

        double outOfAreaFee = fee;
        // The plan is read again to produce the formatted fee in the network currency, with the
        // same 0.0 fallback when no plan exists.
        PaymentPlan planBasedOnRentalArea = network.getDetails().getPaymentPlan();

        double outOfAreaFeeAbs =  planBasedOnRentalArea != null
                ? planBasedOnRentalArea.getOutOfSystemAreaFee()
                : 0.0;

        String outOfAreaFeeFormatted = numberHelper.formatCurrency(outOfAreaFeeAbs, network.getDetails().getCurrency());
        SystemArea outOfSystemArea = new SystemArea(isInside, outOfAreaFee, outOfAreaFeeFormatted);
        boolean isEndTimeEmpty;
        // The hold end time is optional. Null or empty gives an empty string, so Hold never
        // receives null; otherwise it is formatted as a short time in the network's time zone.
        CharSequence endTimeUnformatted = rental.getPaymentInfo().getHoldEndTime();
        isEndTimeEmpty = endTimeUnformatted == null || endTimeUnformatted.length() == 0;
        String endTime;
        if (isEndTimeEmpty) {
            endTime = "";
        } else {
            endTime = dateTimeHelper.formatIsoString(TimeFormatter.TimeFormatType.TIME_SHORT, rental.getPaymentInfo().getHoldEndTime(), network.getDetails().getTimezone());
        }

        boolean isExtendAllowed = rental.getPaymentInfo().isHoldExtendAllowed();
        Hold hold = new Hold(endTime, isExtendAllowed);
        // At most one message is chosen: the checks run in priority order and the first match
        // wins. For example, a rental that is unlocked, on hold and outside the system area gets
        // only the hold message. If nothing matches, message stays null.
        Message message = null;
        if (!rental.getPaymentInfo().isUnlocked()) {
            message = new Message(R.string.we_re_unlocking_your_bike, R.color.bottom_sheet_message_background_warning);
        } else if (rental.getState() == RentalState.HOLD) {
            message = new Message(R.string.your_bike_is_on_hold, R.color.bottom_sheet_message_background_info);
        } else if (!rental.getPaymentInfo().isInsideSystemArea()) {
            message = new Message(R.string.you_re_outside_network_area, R.color.bottom_sheet_message_background_info);
        } else if (rental.getZones().contains(Rental.ZoneType.NO_GO_ZONE)) {
            message = new Message(R.string.sorry_no_rides_allowed_in_this_area, R.color.bottom_sheet_message_background_warning);
        } else if (rental.getZones().contains(Rental.ZoneType.NO_PARKING_ZONE)) {
            message = new Message(R.string.no_parking_zone_lock_to_rack, R.color.bottom_sheet_message_background_warning);
        } else if (rental.getZones().contains(Rental.ZoneType.SPEED_LIMIT_ZONE)) {
            message = new Message(R.string.you_re_in_a_slow_speed_zone, R.color.bottom_sheet_message_background_warning);
        } else if (rental.getZones().contains(Rental.ZoneType.SPECIAL_AREA_ZONE)) {
            message = new Message(R.string.you_re_inside_special_area, R.color.bottom_sheet_message_background_warning);
        }

        this.rentalId = rentalId;
        this.vehicleId = vehicleId;
        this.state = state;
        this.vehicle = vehicle;
        this.trip = trip;
        this.outOfSystemArea = outOfSystemArea;
        this.hold = hold;
        this.message = message;
    }

    public final int getRentalId() {
        return this.rentalId;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    @NotNull
    public final RentalState getState() {
        return this.state;
    }

    @NotNull
    public final RideRental.Vehicle getVehicle() {
        return this.vehicle;
    }

    @NotNull
    public final RideRental.Trip getTrip() {
        return this.trip;
    }

    @NotNull
    public final RideRental.SystemArea getOutOfSystemArea() {
        return this.outOfSystemArea;
    }

    @NotNull
    public final RideRental.Hold getHold() {
        return this.hold;
    }

    @Nullable
    public final RideRental.Message getMessage() {
        return this.message;
    }

    /**
     * Compares every field, including the formatted strings and the chosen message. Two snapshots
     * of the same rental are therefore unequal whenever any formatted value or the message
     * differs.
     */
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof RideRental)) {
            return false;
        } else {
            RideRental other = (RideRental)o;
            if (!(this.rentalId == other.rentalId)) {
                return false;
            } else if (!(this.vehicleId == other.vehicleId)) {
                return false;
            } else if (!(this.state == other.state)) {
                return false;
            } else if (!Intrinsics.areEqual(this.vehicle, other.vehicle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.trip, other.trip)) {
                return false;
            } else if (!Intrinsics.areEqual(this.outOfSystemArea, other.outOfSystemArea)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hold, other.hold)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.message, other.message);
            }
        }
    }

    /**
     * Folds the fields in the same order equals checks them, multiplying by 31 at each step. A
     * null message adds 0, keeping the hash consistent with equals when both messages are null.
     */
    public int hashCode() {
        int result = Integer.hashCode(this.rentalId);
        result = result * 31 + Integer.hashCode(this.vehicleId);
        result = result * 31 + this.state.hashCode();
        result = result * 31 + this.vehicle.hashCode();
        result = result * 31 + this.trip.hashCode();
        result = result * 31 + this.outOfSystemArea.hashCode();
        result = result * 31 + this.hold.hashCode();
        int partialHash = result * 31;
        RideRental.Message currentMessage = this.message;
        int messageHash;
        if (currentMessage == null) {
            messageHash = 0;
        } else {
            messageHash = currentMessage.hashCode();
        }

        return partialHash + messageHash;
    }

    @NotNull
    public String toString() {
        return "RideRental(rentalId=" + this.rentalId + ", vehicleId=" + this.vehicleId + ", state=" + this.state + ", vehicle=" + this.vehicle + ", trip=" + this.trip + ", outOfSystemArea=" + this.outOfSystemArea + ", hold=" + this.hold + ", message=" + this.message + ')';
    }

    /**
     * Hold details: endTime is either empty or a short formatted time, and isExtendAllowed is
     * copied from the rental's payment info.
     */
    public static final class Hold {
        @NotNull
        private final String endTime;
        private final boolean isExtendAllowed;

        public Hold(@NotNull String endTime, boolean isExtendAllowed) {
            Intrinsics.checkNotNullParameter(endTime, "endTime");
            this.endTime = endTime;
            this.isExtendAllowed = isExtendAllowed;
        }

        @NotNull
        public final String getEndTime() {
            return this.endTime;
        }

        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof RideRental.Hold)) {
                return false;
            } else {
                RideRental.Hold other = (RideRental.Hold)o;
                if (!Intrinsics.areEqual(this.endTime, other.endTime)) {
                    return false;
                } else {
                    return this.isExtendAllowed == other.isExtendAllowed;
                }
            }
        }

        /**
         * The boolean adds 1 or 0 after the multiply; for example, an endTime hash of h gives 31h
         * + 1 when extension is allowed.
         */
        public int hashCode() {
            int result = this.endTime.hashCode();
            result = result * 31 + (this.isExtendAllowed ? 1 : 0);
            return result;
        }

        public final boolean isExtendAllowed() {
            return this.isExtendAllowed;
        }

        @NotNull
        public String toString() {
            return "Hold(endTime=" + this.endTime + ", isExtendAllowed=" + this.isExtendAllowed + ')';
        }
    }

    /**
     * Vehicle details for display; batteryLevel is null when the vehicle reported no battery
     * reading.
     */
    public static final class Vehicle {
        @NotNull
        private final String name;
        @NotNull
        private final String address;
        @Nullable
        private final UiBatteryLevel batteryLevel;
        @NotNull
        private final List<UnlockMethod> unlockingMethods;

        public Vehicle(@NotNull String name, @NotNull String address, @Nullable UiBatteryLevel batteryLevel, @NotNull List<? extends UnlockMethod> unlockingMethods) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(address, "address");
            Intrinsics.checkNotNullParameter(unlockingMethods, "unlockingMethods");
            this.name = name;
            this.address = address;
            this.batteryLevel = batteryLevel;
            // Stores the list passed in after an unchecked cast from the wildcard type, with no
            // copy made here.
            this.unlockingMethods = (List<UnlockMethod>) unlockingMethods;
        }

        @NotNull
        public final String getAddress() {
            return this.address;
        }

        @Nullable
        public final UiBatteryLevel getBatteryLevel() {
            return this.batteryLevel;
        }

        @NotNull
        public final String getName() {
            return this.name;
        }

        @NotNull
        public final List<UnlockMethod> getUnlockingMethods() {
            return this.unlockingMethods;
        }

        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof RideRental.Vehicle)) {
                return false;
            } else {
                RideRental.Vehicle other = (RideRental.Vehicle)o;
                if (!Intrinsics.areEqual(this.name, other.name)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.address, other.address)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.batteryLevel, other.batteryLevel)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.unlockingMethods, other.unlockingMethods);
                }
            }
        }

        /**
         * A null battery level contributes 0 before the unlock-method list hash is folded in.
         */
        public int hashCode() {
            int result = this.name.hashCode();
            result = result * 31 + this.address.hashCode();
            int partialHash = result * 31;
            UiBatteryLevel currentBatteryLevel = this.batteryLevel;
            int batteryHash;
            if (currentBatteryLevel == null) {
                batteryHash = 0;
            } else {
                batteryHash = currentBatteryLevel.hashCode();
            }

            return (partialHash + batteryHash) * 31 + this.unlockingMethods.hashCode();
        }

        @NotNull
        public String toString() {
            return "Vehicle(name=" + this.name + ", address=" + this.address + ", batteryLevel=" + this.batteryLevel + ", unlockingMethods=" + this.unlockingMethods + ')';
        }
    }

    /**
     * Preformatted trip values. Fare and distance are strings, duration is the integer from the
     * durations lookup, and measurementUnit records the unit the distance string was formatted in.
     */
    public static final class Trip {
        @NotNull
        private final String currency;
        @NotNull
        private final String fare;
        @NotNull
        private final String distance;
        private final int duration;
        @NotNull
        private final DistanceUnit measurementUnit;

        public Trip(@NotNull String currency, @NotNull String fare, @NotNull String distance, int duration, @NotNull DistanceUnit measurementUnit) {
            Intrinsics.checkNotNullParameter(currency, "currency");
            Intrinsics.checkNotNullParameter(fare, "fare");
            Intrinsics.checkNotNullParameter(distance, "distance");
            Intrinsics.checkNotNullParameter(measurementUnit, "measurementUnit");
            this.currency = currency;
            this.fare = fare;
            this.distance = distance;
            this.duration = duration;
            this.measurementUnit = measurementUnit;
        }

        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof RideRental.Trip)) {
                return false;
            } else {
                RideRental.Trip other = (RideRental.Trip)o;
                if (!Intrinsics.areEqual(this.currency, other.currency)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.fare, other.fare)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.distance, other.distance)) {
                    return false;
                } else if (!(this.duration == other.duration)) {
                    return false;
                } else {
                    return this.measurementUnit == other.measurementUnit;
                }
            }
        }

        @NotNull
        public final String getCurrency() {
            return this.currency;
        }

        @NotNull
        public final String getDistance() {
            return this.distance;
        }

        public final int getDuration() {
            return this.duration;
        }

        @NotNull
        public final String getFare() {
            return this.fare;
        }

        @NotNull
        public final DistanceUnit getMeasurementUnit() {
            return this.measurementUnit;
        }

        public int hashCode() {
            int result = this.currency.hashCode();
            result = result * 31 + this.fare.hashCode();
            result = result * 31 + this.distance.hashCode();
            result = result * 31 + Integer.hashCode(this.duration);
            result = result * 31 + this.measurementUnit.hashCode();
            return result;
        }

        @NotNull
        public String toString() {
            return "Trip(currency=" + this.currency + ", fare=" + this.fare + ", distance=" + this.distance + ", duration=" + this.duration + ", measurementUnit=" + this.measurementUnit + ')';
        }
    }

    /**
     * Out-of-area state: outOfAreaFee keeps the numeric fee (0.0 without a payment plan) alongside
     * its currency-formatted string.
     */
    public static final class SystemArea {
        private final boolean isInside;
        private final double outOfAreaFee;
        @NotNull
        private final String outOfAreaFeeFormatted;

        public SystemArea(boolean isInside, double outOfAreaFee, @NotNull String outOfAreaFeeFormatted) {
            Intrinsics.checkNotNullParameter(outOfAreaFeeFormatted, "outOfAreaFeeFormatted");
            this.isInside = isInside;
            this.outOfAreaFee = outOfAreaFee;
            this.outOfAreaFeeFormatted = outOfAreaFeeFormatted;
        }

        @NotNull
        public final String getOutOfAreaFeeFormatted() {
            return this.outOfAreaFeeFormatted;
        }

        public final boolean isInside() {
            return this.isInside;
        }

        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof RideRental.SystemArea)) {
                return false;
            } else {
                RideRental.SystemArea other = (RideRental.SystemArea)o;
                if (this.isInside != other.isInside) {
                    return false;
                } else if (!Intrinsics.areEqual(Double.valueOf(this.outOfAreaFee), Double.valueOf(other.outOfAreaFee))) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.outOfAreaFeeFormatted, other.outOfAreaFeeFormatted);
                }
            }
        }

        public int hashCode() {
            int result = this.isInside ? 1 : 0;
            result = result * 31 + Double.hashCode(this.outOfAreaFee);
            result = result * 31 + this.outOfAreaFeeFormatted.hashCode();
            return result;
        }

        @NotNull
        public String toString() {
            return "SystemArea(isInside=" + this.isInside + ", outOfAreaFee=" + this.outOfAreaFee + ", outOfAreaFeeFormatted=" + this.outOfAreaFeeFormatted + ')';
        }
    }

    /**
     * Pairs two Android resource ids: the message text and the background colour chosen with it.
     */
    public static final class Message {
        private final int messageResId;
        private final int backgroundColorResId;

        public Message(int messageResId, int backgroundColorResId) {
            this.messageResId = messageResId;
            this.backgroundColorResId = backgroundColorResId;
        }

        public final int getBackgroundColorResId() {
            return this.backgroundColorResId;
        }

        public final int getMessageResId() {
            return this.messageResId;
        }

        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof RideRental.Message)) {
                return false;
            } else {
                RideRental.Message other = (RideRental.Message)o;
                if (this.messageResId != other.messageResId) {
                    return false;
                } else {
                    return this.backgroundColorResId == other.backgroundColorResId;
                }
            }
        }

        /**
         * Example: ids 2 and 3 hash to 2 * 31 + 3 = 65.
         */
        public int hashCode() {
            return this.messageResId * 31 + this.backgroundColorResId;
        }

        @NotNull
        public String toString() {
            return "Message(messageResId=" + this.messageResId + ", backgroundColorResId=" + this.backgroundColorResId + ')';
        }
    }

    /**
     * Stateless distance formatter. Its constructor is private, so the outer class reaches it
     * through the static formatter field.
     */
    public static final class DistanceFormatter {
        private DistanceFormatter() {
        }

        /**
         * Formats the distance with two decimals, converting it first for metric units.
         */
        private final String formatDistance(DistanceUnit unit, double distance) {
            Double convertedDistance;
            // METRIC values pass through DistanceUnit.toMetricDistance, and IMPERIAL values are
            // used unchanged. Any other constant hits the default branch and throws
            // NoWhenBranchMatchedException; a null unit throws a NullPointerException before any
            // case is tested.
            switch (unit) {
                case METRIC:
                    convertedDistance = DistanceUnit.toMetricDistance(distance);
                    break;
                case IMPERIAL:
                    convertedDistance = distance;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // getNumberInstance follows the default locale, so the decimal separator can differ by
            // device; for example, 1.5 may become 1.50 or 1,50.
            NumberFormat numberInstance = NumberFormat.getNumberInstance();
            String formatted = null;
            DecimalFormat format;
            if (numberInstance instanceof DecimalFormat) {
                format = (DecimalFormat) numberInstance;
            } else {
                format = null;
            }
            if (format != null) {
                // The pattern #0.00 forces at least one integer digit and exactly two decimals:
                // 0.5 gives 0.50, and 12.3456 gives 12.35.
                format.applyPattern("#0.00");
                formatted = format.format(convertedDistance.doubleValue());
            }
            // If the locale's number format is not a DecimalFormat, the unrounded value is
            // returned through String.valueOf; for example, 1.5 stays 1.5.
            return formatted == null ? String.valueOf(convertedDistance) : formatted;
        }
    }
}
