/*
 * Immutable value describing a hub station: its identity, network, address, optional sponsorship,
 * counts of racks, vehicles and free racks, several flags, a location and an area list of
 * Locations. The constructor stores its inputs and derives hasFreeRacks and hasAvailableVehicles
 * from the counts, so those two flags can never disagree with them. equals, hashCode and toString
 * cover every constructor input but not the derived flags. writeToParcel and
 * CREATOR.createFromParcel are a matched pair that must handle fields in the same order. The
 * derived flags are never parceled; they are recomputed when createFromParcel calls the
 * constructor.
 */
package app.mobility.model;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Hub implements Station, Addressable {
    private final int id;
    private final String name;
    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public String getName() {
        return this.name;
    }

    private final int networkId;
    private final String address;
    private final SponsorshipDetails sponsorshipDetails;
    private final int racksAmount;
    public final int getRacksAmount() {
        return this.racksAmount;
    }

    private final int availableVehiclesAmount;
    public final int getAvailableVehiclesAmount() {
        return this.availableVehiclesAmount;
    }

    private final int freeRacks;
    public final int getFreeRacks() {
        return this.freeRacks;
    }

    /**
     * These two flags are not passed in. The constructor derives them from freeRacks and
     * availableVehiclesAmount, and both are false for a zero or negative count.
     */
    private final boolean hasFreeRacks;
    private final boolean hasAvailableVehicles;
    private final boolean isPriority;
    private final boolean isCollapseVehicles;
    private final boolean isSponsored;
    private final int sponsoredVehiclesAmount;
    private final Location location;
    @Override public Location getLocation() {
        return this.location;
    }

    private final List<Location> area;
    public final List<Location> getArea() {
        return this.area;
    }

    /**
     * Performs no validation. name, address and area must be non-null for hashCode to work, while
     * sponsorshipDetails and location may be null.
     */
    public Hub(int id, String name, int networkId, String address, SponsorshipDetails sponsorshipDetails,
               int racksAmount, int availableVehiclesAmount, int freeRacks, boolean isPriority, boolean isCollapseVehicles,
               boolean isSponsored, int sponsoredVehiclesAmount, Location location, List<? extends Location> area) {
        super();
        this.id = id;
        this.name = name;
        this.networkId = networkId;
        this.address = address;
        this.sponsorshipDetails = sponsorshipDetails;
        this.racksAmount = racksAmount;
        this.availableVehiclesAmount = availableVehiclesAmount;
        this.freeRacks = freeRacks;
        // Only a strictly positive count sets a flag: availableVehiclesAmount 3 gives true, while
        // 0 or -1 gives false.
        this.hasAvailableVehicles = this.availableVehiclesAmount > 0;
        this.hasFreeRacks = this.freeRacks > 0;
        this.isPriority = isPriority;
        this.isCollapseVehicles = isCollapseVehicles;
        this.isSponsored = isSponsored;
        this.sponsoredVehiclesAmount = sponsoredVehiclesAmount;
        this.location = location;
        // The list reference is stored as passed, not copied. Later changes made through the
        // caller's reference therefore show through getArea, equals and hashCode.
        this.area = (List<Location>) area;
    }

    public int getNetworkId() {
        return this.networkId;
    }

    @Override public String getAddress() {
        return this.address;
    }

    public final boolean getHasFreeRacks() {
        return this.hasFreeRacks;
    }

    public final boolean getHasAvailableVehicles() {
        return this.hasAvailableVehicles;
    }

    /**
     * Reads the same field as getHasFreeRacks, so the two getters always agree.
     */
    public final boolean getHasFreeRacksFlag() {
        return this.hasFreeRacks;
    }

    /**
     * Reads the same field as getHasAvailableVehicles, so the two getters always agree.
     */
    public final boolean getHasAvailableVehiclesFlag() {
        return this.hasAvailableVehicles;
    }

    public final boolean isPriority() {
        return this.isPriority;
    }

    public final boolean isCollapseVehicles() {
        return this.isCollapseVehicles;
    }

    public final boolean isSponsored() {
        return this.isSponsored;
    }

    /**
     * Checks fields in constructor order and stops at the first mismatch. The derived flags are
     * skipped because equal counts already imply equal flags. Intrinsics.areEqual treats two nulls
     * as equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Hub)) {
            return false;
        }
        if (this.getId() != ((Hub) object).getId()) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getName(), ((Hub) object).getName())) {
            return false;
        }
        if (this.getNetworkId() != ((Hub) object).getNetworkId()) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getAddress(), ((Hub) object).getAddress())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getSponsorshipDetails(), ((Hub) object).getSponsorshipDetails())) {
            return false;
        }
        if (this.racksAmount != ((Hub) object).racksAmount) {
            return false;
        }
        if (this.availableVehiclesAmount != ((Hub) object).availableVehiclesAmount) {
            return false;
        }
        if (this.freeRacks != ((Hub) object).freeRacks) {
            return false;
        }
        if (this.isPriority != ((Hub) object).isPriority) {
            return false;
        }
        if (this.isCollapseVehicles != ((Hub) object).isCollapseVehicles) {
            return false;
        }
        if (this.isSponsored != ((Hub) object).isSponsored) {
            return false;
        }
        if (this.sponsoredVehiclesAmount != ((Hub) object).sponsoredVehiclesAmount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getLocation(), ((Hub) object).getLocation())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.area, ((Hub) object).area)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the same fields that equals compares with multiplier 31, so equal hubs hash alike. A
     * null sponsorshipDetails or location contributes 0, and booleans contribute 1 or 0. name,
     * address and area are dereferenced directly, so they must be non-null.
     */
    @Override
    public int hashCode() {
        int result = this.getId();
        result = (result * 31 + this.getName().hashCode()) * 31 + this.getNetworkId();
        result = (result * 31 + this.getAddress().hashCode()) * 31;
        int sponsorshipHash = this.getSponsorshipDetails() == null ? 0 : this.getSponsorshipDetails().hashCode();
        result = (((((((((result + sponsorshipHash) * 31 + this.racksAmount) * 31 + this.availableVehiclesAmount) * 31 + this.freeRacks) * 31 + (this.isPriority ? 1 : 0)) * 31 + (this.isCollapseVehicles ? 1 : 0)) * 31 + (this.isSponsored ? 1 : 0)) * 31 + this.sponsoredVehiclesAmount) * 31 + (this.getLocation() != null ? this.getLocation().hashCode() : 0)) * 31 + this.area.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Hub(id=" + this.getId() + ", name=" + this.getName() + ", networkId=" + this.getNetworkId() + ", address=" + this.getAddress() + ", sponsorshipDetails=" + this.getSponsorshipDetails() + ", racksAmount=" + this.racksAmount + ", availableVehiclesAmount=" + this.availableVehiclesAmount + ", freeRacks=" + this.freeRacks + ", isPriority=" + this.isPriority + ", isCollapseVehicles=" + this.isCollapseVehicles + ", isSponsored=" + this.isSponsored + ", sponsoredVehiclesAmount=" + this.sponsoredVehiclesAmount + ", location=" + this.getLocation() + ", area=" + this.area + ')';
    }

    @Override public SponsorshipDetails getSponsorshipDetails() {
        return this.sponsorshipDetails;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in a fixed sequence that createFromParcel reads back one for one. Adding
     * or reordering a field means changing both methods together. The derived flags are omitted.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
        parcel.writeInt(this.networkId);
        parcel.writeString(this.address);
        SponsorshipDetails sponsorshipDetails = this.sponsorshipDetails;
        // Presence marker: a 1 followed by the nested sponsorship fields, or a lone 0 when absent.
        // This tells the reader whether sponsorship data follows.
        if (sponsorshipDetails != null) {
            parcel.writeInt(1);
            sponsorshipDetails.writeToParcel(parcel, flags);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(this.racksAmount);
        parcel.writeInt(this.availableVehiclesAmount);
        parcel.writeInt(this.freeRacks);
        // Booleans travel as the ints 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(this.isPriority ? 1 : 0);
        parcel.writeInt(this.isCollapseVehicles ? 1 : 0);
        parcel.writeInt(this.isSponsored ? 1 : 0);
        parcel.writeInt(this.sponsoredVehiclesAmount);
        // writeParcelable stores the class name along with the data and accepts null, so location
        // needs no separate presence flag.
        parcel.writeParcelable(this.location, flags);
        List list = this.area;
        // The area is written as its size followed by each Location. For two points that is 2,
        // then two parcelables.
        parcel.writeInt(list.size());
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            parcel.writeParcelable((Location) object, flags);
        }
    }

    public static final Parcelable.Creator<Hub> CREATOR = new Parcelable.Creator<Hub>(){

        @Override
        public Hub createFromParcel(Parcel parcel) {
            int id = parcel.readInt();
            String name = parcel.readString();
            int networkId = parcel.readInt();
            String address = parcel.readString();
            // Reads the presence int first; sponsorship fields are consumed only when it is
            // non-zero.
            SponsorshipDetails sponsorshipDetails = parcel.readInt() != 0 ? SponsorshipDetails.CREATOR.createFromParcel(parcel) : null;
            int racksAmount = parcel.readInt();
            int availableVehiclesAmount = parcel.readInt();
            int freeRacks = parcel.readInt();
            boolean isPriority = parcel.readInt() != 0;
            boolean isCollapseVehicles = parcel.readInt() != 0;
            boolean isSponsored = parcel.readInt() != 0;
            int sponsoredVehiclesAmount = parcel.readInt();
            // The Hub class loader resolves the class name that writeParcelable stored.
            Location location = (Location) parcel.readParcelable(Hub.class.getClassLoader());
            // Mirrors the size-prefixed write. With remaining 2, the list is presized to 2 and the
            // loop reads two Locations; a count of 0 yields an empty list.
            int remaining = parcel.readInt();
            ArrayList<Location> area = new ArrayList<Location>(remaining);
            while (remaining != 0) {
                area.add((Location) parcel.readParcelable(Hub.class.getClassLoader()));
                --remaining;
            }
            // Passing the counts through the constructor recomputes the derived flags instead of
            // reading them from the parcel.
            return new Hub(id, name, networkId, address, sponsorshipDetails, racksAmount, availableVehiclesAmount, freeRacks, isPriority, isCollapseVehicles, isSponsored, sponsoredVehiclesAmount, location, area);
        }

        @Override
        public Hub[] newArray(int size) {
            return new Hub[size];
        }

    };
}
