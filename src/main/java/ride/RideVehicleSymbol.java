/*
 * Map marker data for one rental's vehicle: the rental and vehicle ids, a vehicle type, a position
 * and two display flags. The Rental-based constructor fixes the type to BIKE, builds the position
 * from the vehicle's location and sets isOnHold when the rental state is HOLD; the caller supplies
 * isSelected. Equality covers every field, including isSelected, so the same vehicle selected and
 * unselected gives two unequal values.
 */
package ride;

import com.mapbox.mapboxsdk.geometry.LatLng;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import rentals.Rental;
import rentals.RentalState;

/**
 * Vehicle symbol for presentation on map.
 */
public final class RideVehicleSymbol {
    private final int rentalId;
    private final int vehicleId;
    @NotNull
    private final RideVehicleSymbol.VehicleType vehicleType;
    @NotNull
    private final LatLng location;
    private final boolean isOnHold;
    private final boolean isSelected;

    /**
     * vehicleType and location must be non-null; the ids and flags are stored exactly as passed.
     */
    public RideVehicleSymbol(int rentalId, int vehicleId, @NotNull RideVehicleSymbol.VehicleType vehicleType, @NotNull LatLng location, boolean isOnHold, boolean isSelected) {
        Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
        Intrinsics.checkNotNullParameter(location, "location");
        this.rentalId = rentalId;
        this.vehicleId = vehicleId;
        this.vehicleType = vehicleType;
        this.location = location;
        this.isOnHold = isOnHold;
        this.isSelected = isSelected;
    }

    /**
     * Delegates to the field constructor with vehicleType always BIKE, whatever the rental holds.
     * SCOOTER can only be set through the other constructor.
     */
    public RideVehicleSymbol(@NotNull Rental rental, boolean isSelected) {
        this(rental.getId(), rental.getVehicleId(), RideVehicleSymbol.VehicleType.BIKE, new LatLng(rental.getVehicle().getLocation()), rental.getState() == RentalState.HOLD, isSelected);
    }

    @NotNull
    public final LatLng getLocation() {
        return this.location;
    }

    public final int getRentalId() {
        return this.rentalId;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final boolean isOnHold() {
        return this.isOnHold;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof RideVehicleSymbol)) {
            return false;
        } else {
            RideVehicleSymbol other = (RideVehicleSymbol)o;
            if (!(this.rentalId == other.rentalId)) {
                return false;
            } else if (!(this.vehicleId == other.vehicleId)) {
                return false;
            } else if (this.vehicleType != other.vehicleType) {
                return false;
            } else if (!Intrinsics.areEqual(this.location, other.location)) {
                return false;
            } else if (this.isOnHold != other.isOnHold) {
                return false;
            } else {
                return this.isSelected == other.isSelected;
            }
        }
    }

    /**
     * Each boolean adds 1 or 0 after its multiply by 31, following the field order that equals
     * uses.
     */
    public int hashCode() {
        int result = Integer.hashCode(this.rentalId);
        result = result * 31 + Integer.hashCode(this.vehicleId);
        result = result * 31 + this.vehicleType.hashCode();
        result = result * 31 + this.location.hashCode();
        result = result * 31 + (this.isOnHold ? 1 : 0);
        return result * 31 + (this.isSelected ? 1 : 0);
    }

    @NotNull
    public String toString() {
        return "RideVehicleSymbol(rentalId=" + this.rentalId + ", vehicleId=" + this.vehicleId + ", vehicleType=" + this.vehicleType + ", location=" + this.location + ", isOnHold=" + this.isOnHold + ", isSelected=" + this.isSelected + ')';
    }

    /**
     * Only BIKE is chosen by the Rental-based constructor; either constant can be passed to the
     * field constructor.
     */
    public enum VehicleType {
        BIKE,
        SCOOTER;

        private VehicleType(){
        }
    }
}
