/*
 * Immutable value for a single vehicle station: identity, network, address, optional sponsorship,
 * an optional hub id, a sponsorship flag, two optional battery figures and a location. Unlike Hub
 * it derives nothing, so equals, hashCode and toString cover exactly the ten constructor fields.
 * Parceling writes each nullable field (sponsorship, hubId and both battery values) behind a 1 or
 * 0 presence int. createFromParcel reads them back in the same order, so the two methods must be
 * changed together.
 */
package app.mobility.model;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Vehicle implements Addressable,Station,Parcelable {

    /**
     * Stores every argument as given, without checks. sponsorshipDetails, hubId, both battery
     * values and location may be null, and hashCode and parceling handle each of them.
     */
    public Vehicle(int id, String name, int networkId, String address,SponsorshipDetails sponsorshipDetails,Integer hubId,boolean isSponsored,Double motorBatteryLevel,Double motorBatteryDistance,Location location){
        super();
        this.id = id;
        this.name = name;
        this.networkId = networkId;
        this.address = address;
        this.sponsorshipDetails = sponsorshipDetails;
        this.hubId = hubId;
        this.isSponsored = isSponsored;
        this.motorBatteryLevel = motorBatteryLevel;
        this.motorBatteryDistance = motorBatteryDistance;
        this.location = location;
    }

    private final int id;

    @Override
    public int getId() {
        return this.id;
    }

    private final String name;

    @Override
    public String getName() {
        return this.name;
    }

    private final int networkId;
    private final String address;

    @Override
    public String getAddress() {
        return this.address;
    }

    private final SponsorshipDetails sponsorshipDetails;
    /**
     * Boxed so that a vehicle without a hub id is represented by null; equals, hashCode and
     * parceling all handle that case.
     */
    private final Integer hubId;

    public final Integer getHubId() {
        return this.hubId;
    }

    private final boolean isSponsored;
    /**
     * Optional battery figure. A null value hashes to 0 and is parceled as a lone 0 flag.
     */
    private final Double motorBatteryLevel;
    public final Double getMotorBatteryLevel() {
        return this.motorBatteryLevel;
    }

    private final Double motorBatteryDistance;
    public final Double getMotorBatteryDistance() {
        return this.motorBatteryDistance;
    }

    private final Location location;
    @Override public Location getLocation() {
        return this.location;
    }

    /**
     * Compares the ten fields in declaration order and stops at the first mismatch.
     * Intrinsics.areEqual handles the nullable fields, treating two nulls as equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Vehicle)) {
            return false;
        }
        if (this.getId() != ((Vehicle) object).getId()) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getName(), ((Vehicle) object).getName())) {
            return false;
        }
        if (this.getNetworkId() != ((Vehicle) object).getNetworkId()) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getAddress(), ((Vehicle) object).getAddress())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getSponsorshipDetails(), ((Vehicle) object).getSponsorshipDetails())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hubId, ((Vehicle) object).hubId)) {
            return false;
        }
        if (this.isSponsored != ((Vehicle) object).isSponsored) {
            return false;
        }
        if (!Intrinsics.areEqual(this.motorBatteryLevel, ((Vehicle) object).motorBatteryLevel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.motorBatteryDistance, ((Vehicle) object).motorBatteryDistance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getLocation(), ((Vehicle) object).getLocation())) {
            return false;
        }

        return true;
    }

    public int getNetworkId() {
        return this.networkId;
    }

    public final boolean isSponsored() {
        return this.isSponsored;
    }

    /**
     * Uses the same 31-multiplier fold as Hub over every field that equals compares. Null optional
     * fields contribute 0, a non-null hubId contributes its int value (hubId 7 adds 7), and
     * isSponsored adds 1 or 0. name and address are dereferenced, so they must be non-null.
     */
    @Override
    public int hashCode() {
        int result = this.getId();
        result = (result * 31 + this.getName().hashCode()) * 31 + this.getNetworkId();
        result = (result * 31 + this.getAddress().hashCode()) * 31;
        int part = this.getSponsorshipDetails() == null ? 0 : this.getSponsorshipDetails().hashCode();
        result = (result + part) * 31;
        part = this.hubId == null ? 0 : this.hubId.hashCode();
        result = (((result + part) * 31 + (this.isSponsored ? 1 : 0)) * 31 + (this.motorBatteryLevel == null ? 0 : this.motorBatteryLevel.hashCode())) * 31;
        part = this.motorBatteryDistance == null ? 0 : this.motorBatteryDistance.hashCode();
        result = (result + part) * 31 + (this.getLocation() != null ? this.getLocation().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Vehicle(id=" + this.getId() + ", name=" + this.getName() + ", networkId=" + this.getNetworkId() + ", address=" + this.getAddress() + ", sponsorshipDetails=" + this.getSponsorshipDetails() + ", hubId=" + this.hubId + ", isSponsored=" + this.isSponsored + ", motorBatteryLevel=" + this.motorBatteryLevel + ", motorBatteryDistance=" + this.motorBatteryDistance + ", location=" + this.getLocation() + ')';
    }

    @Override public SponsorshipDetails getSponsorshipDetails() {
        return this.sponsorshipDetails;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
        parcel.writeInt(this.networkId);
        parcel.writeString(this.address);
        // Each nullable field from here on is written as a 1 followed by its value, or as a lone
        // 0. For example, a null hubId writes 0, while hubId 7 writes 1 then 7.
        SponsorshipDetails sponsorshipDetails = this.sponsorshipDetails;
        if (sponsorshipDetails != null) {
            parcel.writeInt(1);
            sponsorshipDetails.writeToParcel(parcel, flags);
        } else {
            parcel.writeInt(0);
        }
        Integer hubId = this.hubId;
        if (hubId != null) {
            parcel.writeInt(1);
            parcel.writeInt(hubId.intValue());
        } else {
            parcel.writeInt(0);
        }
        // The boolean travels as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(this.isSponsored ? 1 : 0);
        Double batteryLevel = this.motorBatteryLevel;
        if (batteryLevel != null) {
            parcel.writeInt(1);
            parcel.writeDouble(batteryLevel.doubleValue());
        } else {
            parcel.writeInt(0);
        }
        Double batteryDistance = this.motorBatteryDistance;
        if (batteryDistance != null) {
            parcel.writeInt(1);
            parcel.writeDouble(batteryDistance.doubleValue());
        } else {
            parcel.writeInt(0);
        }
        // writeParcelable accepts a null location, so no presence flag is needed here.
        parcel.writeParcelable(this.location, flags);
    }

    public static final Parcelable.Creator<Vehicle> CREATOR = new Parcelable.Creator<Vehicle>(){

        @Override
        public Vehicle createFromParcel(Parcel parcel) {
            int id = parcel.readInt();
            String name = parcel.readString();
            int networkId = parcel.readInt();
            String address = parcel.readString();
            SponsorshipDetails sponsorshipDetails = parcel.readInt() != 0 ? SponsorshipDetails.CREATOR.createFromParcel(parcel) : null;
            // The readInt in the condition runs before the value read. This consumes the flag
            // first and reads the id only when the flag says it is present.
            Integer hubId = parcel.readInt() != 0 ? parcel.readInt() : null;
            boolean isSponsored = parcel.readInt() != 0;
            Double motorBatteryLevel = parcel.readInt() != 0 ? parcel.readDouble() : null;
            Double motorBatteryDistance = parcel.readInt() != 0 ? parcel.readDouble() : null;
            // The Vehicle class loader resolves the class name that writeParcelable stored.
            Location location = (Location) parcel.readParcelable(Vehicle.class.getClassLoader());
            return new Vehicle(id, name, networkId, address, sponsorshipDetails, hubId, isSponsored, motorBatteryLevel, motorBatteryDistance, location);
        }

        @Override
        public Vehicle[] newArray(int size) {
            return new Vehicle[size];
        }

    };
}
