/*
 * Gson-mapped rental record with value equality over all eleven fields and a mapToDomain
 * conversion to Rental. Numeric and boolean fields keep 0 or false when missing from the JSON,
 * while strings stay null. Equality and hashing cover every field, but the domain object receives
 * only eight of them.
 */
package app.model2;

import app.domain.Rental;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RentalLegacyEntity {
    @SerializedName("id")
    private int rentalId;
    @SerializedName("network_id")
    private int networkId;
    @SerializedName("vehicle_id")
    private int vehicleId;
    @SerializedName("state")
    private String state;
    @SerializedName("booking_type")
    private String bookingType;
    @SerializedName("route_id")
    private int routeId;
    @SerializedName("start")
    private String start;
    @SerializedName("finish")
    private String finish;
    @SerializedName("charges")
    private double charges;
    @SerializedName("hold_end_time")
    private String holdEndTime;
    @SerializedName("hold_extension_allowed")
    private boolean holdExtensionAllowed;

    public RentalLegacyEntity() {
    }

    public final int getRouteId() {
        return this.routeId;
    }

    public final int getNetworkId() {
        return this.networkId;
    }

    /**
     * vehicleId, state and bookingType are not passed, so two entities that differ only in those
     * fields produce Rentals built from the same values.
     */
    public final Rental mapToDomain() {
        return new Rental(this.rentalId, this.networkId, this.routeId, this.start, this.finish, this.charges, this.holdEndTime, this.holdExtensionAllowed);
    }

    /**
     * Fields are compared in declaration order: ints and the boolean with ==, the rest through
     * Intrinsics.areEqual. A new field needs a check here and a term in hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RentalLegacyEntity)) {
            return false;
        } else {
            RentalLegacyEntity entity = (RentalLegacyEntity) other;
            if (this.rentalId != entity.rentalId) {
                return false;
            } else if (this.networkId != entity.networkId) {
                return false;
            } else if (this.vehicleId != entity.vehicleId) {
                return false;
            } else if (!Intrinsics.areEqual(this.state, entity.state)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bookingType, entity.bookingType)) {
                return false;
            } else if (this.routeId != entity.routeId) {
                return false;
            } else if (!Intrinsics.areEqual(this.start, entity.start)) {
                return false;
            } else if (!Intrinsics.areEqual(this.finish, entity.finish)) {
                return false;
            } else if (!Intrinsics.areEqual((Object) this.charges, entity.charges)) {
                return false;
            } else if (!Intrinsics.areEqual(this.holdEndTime, entity.holdEndTime)) {
                return false;
            } else {
                return this.holdExtensionAllowed == entity.holdExtensionAllowed;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.rentalId;
        result = ((result * 31 + this.networkId) * 31 + this.vehicleId) * 31;
        String text = this.state;
        int fieldHash;
        if (text == null) {
            fieldHash = 0;
        } else {
            fieldHash = text.hashCode();
        }

        result = (result + fieldHash) * 31;
        text = this.bookingType;
        if (text == null) {
            fieldHash = 0;
        } else {
            fieldHash = text.hashCode();
        }

        result = ((result + fieldHash) * 31 + this.routeId) * 31;
        text = this.start;
        if (text == null) {
            fieldHash = 0;
        } else {
            fieldHash = text.hashCode();
        }

        result = (result + fieldHash) * 31;
        text = this.finish;
        if (text == null) {
            fieldHash = 0;
        } else {
            fieldHash = text.hashCode();
        }

        result = ((result + fieldHash) * 31 + Double.hashCode(this.charges)) * 31;
        text = this.holdEndTime;
        if (text == null) {
            fieldHash = 0;
        } else {
            fieldHash = text.hashCode();
        }

        result = (result + fieldHash) * 31;
        if (this.holdExtensionAllowed) {
            result = result + 1;
        }

        return result;
    }

    @Override
    public String toString() {
        int id = this.rentalId;
        int networkId = this.networkId;
        int vehicleId = this.vehicleId;
        String state = this.state;
        String bookingType = this.bookingType;
        int routeId = this.routeId;
        String start = this.start;
        String finish = this.finish;
        double charges = this.charges;
        String holdEndTime = this.holdEndTime;
        boolean holdExtensionAllowed = this.holdExtensionAllowed;
        StringBuilder builder = new StringBuilder();
        builder.append("RentalLegacyEntity(id=");
        builder.append(id);
        builder.append(", networkId=");
        builder.append(networkId);
        builder.append(", vehicleId=");
        builder.append(vehicleId);
        builder.append(", state=");
        builder.append(state);
        builder.append(", bookingType=");
        builder.append(bookingType);
        builder.append(", routeId=");
        builder.append(routeId);
        builder.append(", startTime=");
        builder.append(start);
        builder.append(", finishTime=");
        builder.append(finish);
        builder.append(", charges=");
        builder.append(charges);
        builder.append(", holdEndTime=");
        builder.append(holdEndTime);
        builder.append(", isHoldExtensionAllowed=");
        builder.append(holdExtensionAllowed);
        builder.append(")");
        return builder.toString();
    }
}
