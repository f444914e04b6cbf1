/*
 * Bundles a network's details with its areas, special zones and an optional, replaceable
 * subscription, with value equality and parceling. The constructor caches details.getId() as
 * networkId. That cached id is left out of equals, hashCode, toString and the parcel, and is
 * rebuilt from the details whenever a parcel is read. writeToParcel and NetworkCreator mirror each
 * other: details, a count and the areas, a count and the zones, then a 0 or 1 marker followed by
 * the subscription when present.
 */
package app.network4;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class Network implements Parcelable {
    private final @NonNull List<NetworkArea> areas;
    private final @NonNull NetworkDetails details;
    private final @NonNull List<Zone> specialAreas;
    private @Nullable NetworkSubscription subscription;
    private final int networkId;

    /**
     * Starts with no areas, no special zones and no subscription.
     */
    public Network(@NonNull NetworkDetails details) {
        this(details, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null);
    }

    public Network(@NonNull NetworkDetails details, @NonNull List<NetworkArea> areas, @NonNull List<? extends Zone> specialAreas, @Nullable NetworkSubscription subscription) {
        this.details = details;
        this.areas = areas;
        // The unchecked cast lets a list of any Zone subtype be stored as List<Zone>. The list is
        // kept as given, not copied.
        this.specialAreas = (List<Zone>) specialAreas;
        this.subscription = subscription;

        this.networkId = details.getId();
    }

    @NotNull
    public final List<NetworkArea> getAreas() {
        return this.areas;
    }

    @NotNull
    public final NetworkDetails getDetails() {
        return this.details;
    }

    @NotNull
    public final List<Zone> getSpecialAreas() {
        return this.specialAreas;
    }

    public final int getNetworkId() {
        return networkId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;

        if (!(other instanceof Network)) return false;
        
        if (!Intrinsics.areEqual(this.details, ((Network) other).details)) return false;

        if (!Intrinsics.areEqual(this.areas, ((Network) other).areas)) return false;

        if (!Intrinsics.areEqual(this.specialAreas, ((Network) other).specialAreas)) return false;

        if (!Intrinsics.areEqual(this.subscription, ((Network) other).subscription)) return false;

        return true;
    }

    public final @Nullable NetworkSubscription getSubscription() {
        return this.subscription;
    }

    /**
     * subscription takes part in equals and hashCode. Replacing it on an instance held in a
     * hash-based collection changes that instance's hash, so lookups can miss it.
     */
    public final void setSubscription(@Nullable NetworkSubscription networkSubscription) {
        this.subscription = networkSubscription;
    }

    @Override
    public int hashCode() {
        // Works out to 29791*details + 961*areas + 31*specialAreas + subscription in int
        // arithmetic, which wraps on overflow. A null subscription adds 0.
        return 31 * (31 * (31 * this.details.hashCode() + this.areas.hashCode()) + this.specialAreas.hashCode()) + (this.subscription == null ? 0 : this.subscription.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder("Network(details=");

        sb.append(this.details);
        sb.append(", areas=");
        sb.append(this.areas);
        sb.append(", specialAreas=");
        sb.append(this.specialAreas);
        sb.append(", subscription=");
        sb.append(this.subscription);
        sb.append(')');

        return sb.toString();
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // Details and areas are written through their own writeToParcel with no class name, so the
        // reader must use exactly NetworkDetails.CREATOR and NetworkArea.CREATOR. Zones instead go
        // through writeParcelable, which records each concrete class so that subtypes can be
        // rebuilt.
        this.details.writeToParcel(out, flags);

        List<NetworkArea> areas = this.areas;
        out.writeInt(areas.size());
        for (NetworkArea o : areas) {
            o.writeToParcel(out, flags);
        }

        List<Zone> specialAreas = this.specialAreas;
        out.writeInt(specialAreas.size());
        for (Zone o : specialAreas) {
            out.writeParcelable(o, flags);
        }

        final NetworkSubscription subscription = this.subscription;
        // The marker tells the creator whether subscription bytes follow.
        if (subscription == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            subscription.writeToParcel(out, flags);
        }
    }

    public static final Parcelable.Creator<Network> CREATOR = new NetworkCreator();

    private static final class NetworkCreator implements Parcelable.Creator<Network> {
        @Override
        public @Nullable Network createFromParcel(@NonNull Parcel parcel) {
            final NetworkDetails networkDetails = NetworkDetails.CREATOR.createFromParcel(parcel);

            int size = parcel.readInt();
            final List<NetworkArea> areas = new ArrayList<>(size);
            for (int i = 0; i != size; i++) {
                areas.add(NetworkArea.CREATOR.createFromParcel(parcel));
            }

            size = parcel.readInt();
            final List<Zone> specialAreas = new ArrayList<>(size);
            for (int i = 0; i != size; i++) {
                // Each zone is rebuilt with Network's class loader, which must be able to load
                // every concrete Zone class that was written.
                specialAreas.add((Zone) parcel.readParcelable(Network.class.getClassLoader()));
            }

            // The subscription marker is read last, after all zones, as it was written. A 0 gives
            // a null subscription and consumes nothing more.
            return new Network(
                    networkDetails,
                    areas,
                    specialAreas,
                    (parcel.readInt() == 0) ? null : NetworkSubscription.CREATOR.createFromParcel(parcel)
            );
        }

        @Override
        public @Nullable Network[] newArray(int size) {
            return new Network[size];
        }
    }
}
