/*
 * Holds one street result as parsed by Gson and maps it to a Street; type takes part in equals,
 * hashCode and toString but is not passed to the domain object.
 */
package app.search.entity;

import app.mobility.model.Street;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Street
 */
public final class StreetEntity {

    @SerializedName("type")
    private String type;
    @SerializedName("address")
    private String address;
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;

    /**
     * Only address is defaulted, to an empty string; latitude and longitude are boxed Doubles and
     * are passed on unchanged, null included.
     */
    public Street mapToDomain() {
        String address = this.address;
        if (address == null) {
            address = "";
        }
        return new Street(address, latitude, longitude);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof StreetEntity)) return false;
        StreetEntity that = (StreetEntity) obj;
        if (!Intrinsics.areEqual(this.type, that.type)) return false;
        if (!Intrinsics.areEqual(this.address, that.address)) return false;
        if (!Intrinsics.areEqual((Object) this.latitude, (Object) that.latitude)) return false;
        if (!Intrinsics.areEqual((Object) this.longitude, (Object) that.longitude)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = 0;
        // Same fields as equals, each folded in with multiplier 31 and null counting as 0, so two
        // entities equal under equals always hash the same.
        result = prime * result + ((this.type == null) ? 0 : this.type.hashCode());
        result = prime * result + ((this.address == null) ? 0 : this.address.hashCode());
        result = prime * result + ((this.latitude == null) ? 0 : this.latitude.hashCode());
        result = prime * result + ((this.longitude == null) ? 0 : this.longitude.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "StreetEntity(type=" + this.type + ", address=" + this.address + ", lat=" + this.latitude + ", lng=" + this.longitude + ')';
    }

}
