/*
 * Bundles lists of hubs, vehicles and streets into one Parcelable value with structural equality.
 * Each list is parceled as its size followed by its elements, in the fixed order hubs, vehicles,
 * streets. Each element is written by its own writeToParcel and read back by its type's CREATOR,
 * so the writer and reader must stay in step.
 */
package app.mobility.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResult implements Parcelable {
    private final List<Hub> hubs;
    public final List<Hub> getHubs() {
        return this.hubs;
    }

    private final List<Vehicle> vehicles;
    public final List<Vehicle> getVehicles() {
        return this.vehicles;
    }

    private final List<Street> streets;
    public final List<Street> getStreets() {
        return this.streets;
    }

    /**
     * Stores the three list references as given. All three must be non-null because hashCode,
     * toString and writeToParcel use them directly.
     */
    public SearchResult(List<Hub> hubs, List<Vehicle> vehicles, List<Street> streets) {
        super();
        this.hubs = hubs;
        this.vehicles = vehicles;
        this.streets = streets;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SearchResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hubs, ((SearchResult) object).hubs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vehicles, ((SearchResult) object).vehicles)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.streets, ((SearchResult) object).streets)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three list hashes with multiplier 31. With three empty lists each
        // List.hashCode is 1, giving (1*31+1)*31+1 = 993.
        int result = this.hubs.hashCode();
        result = (result * 31 + this.vehicles.hashCode()) * 31 + this.streets.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SearchResult(hubs=" + this.hubs + ", vehicles=" + this.vehicles + ", streets=" + this.streets + ')';
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        List<Hub> hubs = this.hubs;
        parcel.writeInt(hubs.size());
        for (Hub hub : hubs) {
            hub.writeToParcel(parcel, flags);
        }
        List<Vehicle> vehicles = this.vehicles;
        parcel.writeInt(vehicles.size());
        for (Vehicle vehicle : vehicles) {
            vehicle.writeToParcel(parcel, flags);
        }
        List<Street> streets = this.streets;
        parcel.writeInt(streets.size());
        for (Street street : streets) {
            street.writeToParcel(parcel, flags);
        }
    }

    public static final Parcelable.Creator<SearchResult> CREATOR = new Parcelable.Creator<SearchResult>(){

        @Override
        public SearchResult createFromParcel(Parcel parcel) {
            // Each count is read before its elements. A count of 0 skips the loop and produces an
            // empty list, which keeps the next count correctly aligned.
            int hubCount = parcel.readInt();
            ArrayList<Hub> hubs = new ArrayList<Hub>(hubCount);
            while (hubCount != 0) {
                // Hub.CREATOR consumes exactly the fields that one Hub wrote, leaving the parcel
                // positioned at the next element.
                hubs.add(Hub.CREATOR.createFromParcel(parcel));
                --hubCount;
            }
            int vehicleCount = parcel.readInt();
            ArrayList<Vehicle> vehicles = new ArrayList<Vehicle>(vehicleCount);
            while (vehicleCount != 0) {
                // Vehicle.CREATOR likewise consumes one vehicle's fields, including its
                // presence-flagged optional values.
                vehicles.add(Vehicle.CREATOR.createFromParcel(parcel));
                --vehicleCount;
            }
            int streetCount = parcel.readInt();
            ArrayList<Street> streets = new ArrayList<Street>(streetCount);
            while (streetCount != 0) {
                // Street.CREATOR reads one address and the two flagged coordinates per element.
                streets.add(Street.CREATOR.createFromParcel(parcel));
                --streetCount;
            }
            return new SearchResult(hubs, vehicles, streets);
        }

        @Override
        public SearchResult[] newArray(int size) {
            return new SearchResult[size];
        }

    };
}
