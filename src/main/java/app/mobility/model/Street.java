/*
 * Address entry with optional latitude and longitude. When both coordinates are present the
 * constructor builds an Android Location from them; otherwise location stays null. equals and
 * hashCode use address, lat and lng but not location, which follows from them. Parceling writes
 * the address and each coordinate behind its own presence flag, and the constructor rebuilds
 * location on read.
 */
package app.mobility.model;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Street implements Addressable, Parcelable {
    private final String address;
    @Override public String getAddress() {
        return this.address;
    }

    /**
     * Boxed so that a missing coordinate can be represented as null.
     */
    private final Double lat;

    private final Double lng;

    private final Location location;
    @Override public Location getLocation() {
        return this.location;
    }

    public Street(String address, final Double lat, final Double lng) {
        super();
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        Location location;
        // Both coordinates are required. For example, lat 48.1 with lng null leaves location null,
        // even though lat is still kept for equals and parceling.
        if (lat != null && lng != null) {
            location = new Location("GeoJSON");
            location.setLatitude(lat);
            location.setLongitude(lng);
        } else {
            location = null;
        }
        this.location = location;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Street)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getAddress(), ((Street) object).getAddress())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lat, ((Street) object).lat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lng, ((Street) object).lng)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // address is dereferenced, so it must be non-null. A null coordinate contributes 0 to the
        // hash.
        int result = this.getAddress().hashCode();
        result = result * 31 + (this.lat == null ? 0 : this.lat.hashCode());
        result = result * 31 + (this.lng == null ? 0 : this.lng.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Street(address=" + this.getAddress() + ", lat=" + this.lat + ", lng=" + this.lng + ')';
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.address);
        // Each coordinate is written as a 1 followed by its double, or as a lone 0 when it is
        // null.
        Integer latInt = this.lat == null ? 0 : 1;
        parcel.writeInt(latInt);
        if (latInt != 0) {
            parcel.writeDouble(this.lat);
        }
        latInt = this.lng == null ? 0 : 1;
        parcel.writeInt(latInt);
        if (latInt != 0) {
            parcel.writeDouble(this.lng);
        }
    }

    public static final Parcelable.Creator<Street> CREATOR = new Parcelable.Creator<Street>(){

        @Override
        public Street createFromParcel(Parcel parcel) {
            Double lng;
            String address = parcel.readString();
            // The flag is read first, and readDouble runs only when the flag is non-zero, matching
            // the write.
            Double lat = parcel.readInt() != 0 ? parcel.readDouble() : null;
            if (parcel.readInt() != 0) {
                lng = parcel.readDouble();
            } else {
                lng = null;
            }
            return new Street(address, lat, lng);
        }

        @Override
        public Street[] newArray(int size) {
            return new Street[size];
        }

    };
}
