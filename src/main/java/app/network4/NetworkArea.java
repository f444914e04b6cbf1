/*
 * Holds an area as an id, the id of its network and an ordered list of Location points, with value
 * equality and parceling. The parcel layout is id, network id, a point count, then each point
 * through writeParcelable. NetworkAreaCreator reads the same sequence back, and Network embeds
 * areas inline through this writeToParcel and CREATOR.
 */
package app.network4;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkArea implements Parcelable {
    private final int id;

    private final int networkId;
    @NonNull
    private final List<Location> area;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;

        if (!(other instanceof NetworkArea)) return false;

        if (this.id != ((NetworkArea) other).id) return false;

        if (this.networkId != ((NetworkArea) other).networkId) return false;

        if (!Intrinsics.areEqual(this.area, ((NetworkArea) other).area)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Works out to 961*id + 31*networkId + the list hash. It uses the same three fields that
        // equals compares, so equal areas hash alike.
        return 31 * (31 * this.id + this.networkId) + this.area.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder("NetworkArea(id=");

        sb.append(this.id);
        sb.append(", networkId=");
        sb.append(this.networkId);
        sb.append(", area=");
        sb.append(this.area);
        sb.append(')');

        return sb.toString();
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        out.writeInt(this.id);
        out.writeInt(this.networkId);

        List<Location> area = this.area;
        out.writeInt(area.size());
        for (Location o : area) {
            // Each point carries its class name so readParcelable can recreate it. A count of 0
            // writes no points.
            out.writeParcelable(o, flags);
        }
    }

    public NetworkArea(int id, int networkId, @NonNull List<? extends Location> area) {
        this.id = id;
        this.networkId = networkId;
        // The list is stored as given, without a copy. The unchecked cast lets a list of any
        // Location subtype be kept as List<Location>.
        this.area = (List<Location>) area;
    }

    public static final Parcelable.Creator<NetworkArea> CREATOR = new NetworkAreaCreator();

    private static final class NetworkAreaCreator implements Parcelable.Creator<NetworkArea> {
        @Override
        public @Nullable NetworkArea createFromParcel(@NonNull Parcel parcel) {
            int id = parcel.readInt();
            int networkId = parcel.readInt();
            int size = parcel.readInt();
            List<Location> area = new ArrayList<>(size);
            for (int i = 0; i != size; i++) {
                // Points are read with this class's loader in the order they were written, so the
                // list order survives the round trip.
                area.add(parcel.readParcelable(NetworkArea.class.getClassLoader()));
            }

            return new NetworkArea(id, networkId, area);
        }

        @Override
        public @Nullable NetworkArea[] newArray(int size) {
            return new NetworkArea[size];
        }
    }

    public final int getId() {
        return this.id;
    }

    @NotNull
    public final List<Location> getArea() {
        return this.area;
    }
}
