/*
 * Models map zones of a network as four immutable variants of an abstract Zone. Each variant holds
 * an id, a network id, a map-visibility flag, an optional middle point and a polygon given as a
 * list of Location points. Each variant is Parcelable and writes the same core sequence: id,
 * network id, visibility as 0 or 1, middle point, point count, then every point. The speed-limit
 * variant adds its limit as a final double. Each variant's CREATOR reads that sequence back, so
 * its writer and reader must change together. Each equals requires the same final class, so zones
 * of different kinds with identical fields never compare equal.
 */
package app.network4;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Declares no state of its own. Subclasses keep their data and expose it through the abstract
 * accessors, and each subclass defines getNetworkId separately because it is not declared here.
 */
public abstract class Zone implements Parcelable {

  private Zone() {
  }

  /**
   * Lets subclasses reach the private no-argument constructor. Every subclass shown passes null
   * for the marker.
   */
  public Zone(DefaultConstructorMarker marker) {
    this();
  }

  /**
   * The polygon outline as an ordered list of points. The implementations shown return the stored
   * list itself.
   */
  public abstract List<Location> getArea();

  public abstract Location getMiddlePointLocation();

  public abstract boolean isVisibleOnMap();

  public abstract int getId();


  /**
   * The only variant with an extra value. The speed limit takes part in its parcel layout, equals
   * and hashCode.
   */
  public static final class SpeedLimitZone extends Zone {
    public static final Creator<SpeedLimitZone> CREATOR = new Creator<SpeedLimitZone>() {
      @Override
      public final SpeedLimitZone createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        int id = parcel.readInt();
        int networkId = parcel.readInt();
        boolean isVisibleOnMap = parcel.readInt() != 0;
        // readParcelable returns null when null was written, so a zone without a middle point
        // round-trips with null. This class's loader resolves the Location class.
        Location middlePointLocation =
            (Location) parcel.readParcelable(SpeedLimitZone.class.getClassLoader());
        int size = parcel.readInt();
        // A negative count makes this ArrayList constructor throw IllegalArgumentException before
        // any point is read.
        ArrayList area = new ArrayList<>(size);
        // Reads exactly size points in the order they were written. With size 3, the points at i =
        // 0, 1 and 2 are read, keeping the polygon's vertex order.
        for (int i = 0; i != size; i++) {
          area.add(parcel.readParcelable(SpeedLimitZone.class.getClassLoader()));
        }
        // Read only after all points, matching its position as the last value written.
        double speedLimit = parcel.readDouble();
        return new SpeedLimitZone(id, networkId, isVisibleOnMap, middlePointLocation, area,
            speedLimit);
      }

      @Override
      public final SpeedLimitZone[] newArray(int size) {
        return new SpeedLimitZone[size];
      }
    };
    private final int id;
    private final int networkId;
    private final boolean isVisibleOnMap;
    private final Location middlePointLocation;
    private final List<Location> area; //полигон
    private final double speedLimit;   // Ограничение скорости

    /**
     * area must be non-null, while the middle point may be null. The given list is stored by
     * reference under a List<Location> view, so later changes to it show through getArea.
     */
    public SpeedLimitZone(int id, int networkId, boolean isVisibleOnMap,
        Location middlePointLocation, List<? extends Location> area, double speedLimit) {
      super(null);
      Intrinsics.checkNotNullParameter(area, "area");
      this.id = id;
      this.networkId = networkId;
      this.isVisibleOnMap = isVisibleOnMap;
      this.middlePointLocation = middlePointLocation;
      this.area = (List<Location>) area;
      this.speedLimit = speedLimit;
    }

    @Override
    public List<Location> getArea() {
      return this.area;
    }

    @Override
    public Location getMiddlePointLocation() {
      return this.middlePointLocation;
    }

    @Override
    public boolean isVisibleOnMap() {
      return this.isVisibleOnMap;
    }

    @Override
    public int getId() {
      return this.id;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof SpeedLimitZone)) {
        return false;
      }
      SpeedLimitZone speedLimitZone =
          (SpeedLimitZone) other;
      if (getId() != speedLimitZone.getId()) {
        return false;
      }
      if (getNetworkId() != speedLimitZone.getNetworkId()) {
        return false;
      }
      if (this.isVisibleOnMap() != speedLimitZone.isVisibleOnMap()) {
        return false;
      }
      if (!Intrinsics.areEqual(this.getMiddlePointLocation(),
          speedLimitZone.getMiddlePointLocation())) {
        return false;
      }
      if (!Intrinsics.areEqual(this.getArea(), speedLimitZone.getArea())) {
        return false;
      }
      // Compares boxed doubles with Double.equals semantics, matching Double.hashCode used in
      // hashCode.
      return Intrinsics.areEqual(Double.valueOf(this.speedLimit),
          Double.valueOf(speedLimitZone.speedLimit));
    }

    public int getNetworkId() {
      return this.networkId;
    }

    public int hashCode() {
      // Example: id 0, network 0, hidden, no middle point, an empty area (list hash 1) and limit
      // 0.0 gives ((0 * 31 + 0) * 31 + 1) * 31 + 0 = 31.
      var result = (getId() * 31 + getNetworkId()) * 31;
      int visible = this.isVisibleOnMap() ? 1 : 0;
      int middleHash = 0;
      // Both returns use the same formula. The null branch differs only in leaving middleHash at
      // 0.
      if (this.getMiddlePointLocation() == null) {
        return (((result + visible) * 31 + middleHash) * 31 + this.getArea().hashCode()) * 31
            + Double.hashCode(this.speedLimit);
      }
      middleHash = this.getMiddlePointLocation().hashCode();
      return (((result + visible) * 31 + middleHash) * 31 + this.getArea().hashCode()) * 31
          + Double.hashCode(this.speedLimit);
    }

    public String toString() {
      return "SpeedLimitZone(id=" + this.getId() + ", networkId=" + this.getNetworkId()
          + ", isVisibleOnMap=" + this.isVisibleOnMap() + ", middlePointLocation="
          + this.getMiddlePointLocation() + ", area=" + this.getArea() + ", speedLimit="
          + this.speedLimit + ')';
    }

    /**
     * Writes the layout that CREATOR reads. writeParcelable also handles a null middle point,
     * which is why the reader can return null there.
     */
    public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "out");
      parcel.writeInt(this.id);
      parcel.writeInt(this.networkId);
      parcel.writeInt(this.isVisibleOnMap ? 1 : 0);
      parcel.writeParcelable(this.middlePointLocation, flags);
      // The raw list's elements are cast to Parcelable, which Location implements, and are written
      // one by one after the count.
      List list = this.area;
      parcel.writeInt(list.size());
      var iterator = list.iterator();
      while (iterator.hasNext()) {
        parcel.writeParcelable((Parcelable) iterator.next(), flags);
      }
      // Written last, after all points, so the reader finds it following the counted points.
      parcel.writeDouble(this.speedLimit);
    }

  }

  /**
   * Has the same layout, equals and hashCode as the other polygon-only variants, with no extra
   * value.
   */
  public static final class SpecialAreaZone extends Zone {
    public static final Creator<Zone.SpecialAreaZone> CREATOR = new Creator<SpecialAreaZone>() {
      @Override
      public final SpecialAreaZone createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        int id = parcel.readInt();
        int networkId = parcel.readInt();
        boolean isVisibleOnMap = parcel.readInt() != 0;
        // A null middle point written by writeParcelable comes back as null here.
        Location middlePointLocation =
            (Location) parcel.readParcelable(SpecialAreaZone.class.getClassLoader());
        int size = parcel.readInt();
        ArrayList area = new ArrayList<>(size);
        // Stops once i reaches the count, so an empty polygon, with count 0, reads no points.
        for (int i = 0; i != size; i++) {
          area.add(parcel.readParcelable(SpecialAreaZone.class.getClassLoader()));
        }
        return new SpecialAreaZone(id, networkId, isVisibleOnMap, middlePointLocation, area);
      }

      @Override
      public final SpecialAreaZone[] newArray(int size) {
        return new SpecialAreaZone[size];
      }
    };
    private final int id;
    private final int networkId;
    private final boolean isVisibleOnMap;
    private final Location middlePointLocation;
    private final List<Location> area; //полигон

    /**
     * Only area is checked for null. The list is stored as given, not copied.
     */
    public SpecialAreaZone(int id, int networkId, boolean isVisibleOnMap,
        Location middlePointLocation, List<? extends Location> area) {
      super(null);
      Intrinsics.checkNotNullParameter(area, "area");
      this.id = id;
      this.networkId = networkId;
      this.isVisibleOnMap = isVisibleOnMap;
      this.middlePointLocation = middlePointLocation;
      this.area = (List<Location>) area;
    }

    @Override
    public List<Location> getArea() {
      return this.area;
    }

    @Override
    public Location getMiddlePointLocation() {
      return this.middlePointLocation;
    }

    @Override
    public boolean isVisibleOnMap() {
      return this.isVisibleOnMap;
    }

    @Override
    public int getId() {
      return this.id;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof SpecialAreaZone)) {
        return false;
      }
      SpecialAreaZone specialAreaZone =
          (SpecialAreaZone) other;
      if (getId() != specialAreaZone.getId()) {
        return false;
      }
      if (getNetworkId() != specialAreaZone.getNetworkId()) {
        return false;
      }
      if (this.isVisibleOnMap() != specialAreaZone.isVisibleOnMap()) {
        return false;
      }
      if (!Intrinsics.areEqual(this.getMiddlePointLocation(),
          specialAreaZone.getMiddlePointLocation())) {
        return false;
      }
      // List equality compares points pairwise in order, so the same vertices in another order
      // make the zones unequal.
      return Intrinsics.areEqual(this.getArea(), specialAreaZone.getArea());
    }

    public int getNetworkId() {
      return this.networkId;
    }

    public int hashCode() {
      // Example: id 1, network 2, visible, no middle point, empty area gives (1 * 31 + 2) * 31 =
      // 1023, then (1023 + 1) * 31 = 31744, then 31744 * 31 + 1 = 984065.
      int result = (getId() * 31 + getNetworkId()) * 31;
      int visible = this.isVisibleOnMap() ? 1 : 0;
      int middleHash = 0;
      if (this.getMiddlePointLocation() == null) {
        return ((result + visible) * 31 + middleHash) * 31 + this.getArea().hashCode();
      }
      middleHash = this.getMiddlePointLocation().hashCode();
      return ((result + visible) * 31 + middleHash) * 31 + this.getArea().hashCode();
    }

    public String toString() {
      return "SpecialAreaZone(id=" + this.getId() + ", networkId=" + this.getNetworkId()
          + ", isVisibleOnMap=" + this.isVisibleOnMap() + ", middlePointLocation="
          + this.getMiddlePointLocation() + ", area=" + this.getArea() + ')';
    }

    /**
     * Writes the same core sequence as the other variants and nothing after the points, matching
     * this CREATOR's reader.
     */
    public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "out");
      parcel.writeInt(this.id);
      parcel.writeInt(this.networkId);
      parcel.writeInt(this.isVisibleOnMap ? 1 : 0);
      parcel.writeParcelable(this.middlePointLocation, flags);
      List list = this.area;
      parcel.writeInt(list.size());
      var iterator = list.iterator();
      while (iterator.hasNext()) {
        parcel.writeParcelable((Parcelable) iterator.next(), flags);
      }
    }

  }

  /**
   * Another polygon-only variant with the shared layout. Its CREATOR is the only thing that ties
   * parcel data to this type.
   */
  public static final class NoParkingZone extends Zone {
    public static final Creator<Zone.NoParkingZone> CREATOR = new Creator<NoParkingZone>() {
      @Override
      public final NoParkingZone createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        int id = parcel.readInt();
        int networkId = parcel.readInt();
        boolean isVisibleOnMap = parcel.readInt() != 0;
        // The Location is read with this class's loader, and the result is null if none was
        // written.
        Location middlePointLocation =
            (Location) parcel.readParcelable(NoParkingZone.class.getClassLoader());
        int size = parcel.readInt();
        ArrayList area = new ArrayList<>(size);
        // Each point is read as a Parcelable and added to the raw list in written order.
        for (int i = 0; i != size; i++) {
          area.add(parcel.readParcelable(NoParkingZone.class.getClassLoader()));
        }
        return new NoParkingZone(id, networkId, isVisibleOnMap, middlePointLocation, area);
      }

      @Override
      public final NoParkingZone[] newArray(int size) {
        return new NoParkingZone[size];
      }
    };
    private final int id;
    private final int networkId;
    private final boolean isVisibleOnMap;
    private final Location middlePointLocation;
    private final List<Location> area; //полигон

    /**
     * A null area is rejected by throwing, while a null middle point is accepted and kept.
     */
    public NoParkingZone(int id, int networkId, boolean isVisibleOnMap,
        Location middlePointLocation, List<? extends Location> area) {
      super(null);
      Intrinsics.checkNotNullParameter(area, "area");
      this.id = id;
      this.networkId = networkId;
      this.isVisibleOnMap = isVisibleOnMap;
      this.middlePointLocation = middlePointLocation;
      this.area = (List<Location>) area;
    }

    @Override
    public List<Location> getArea() {
      return this.area;
    }

    @Override
    public Location getMiddlePointLocation() {
      return this.middlePointLocation;
    }

    @Override
    public boolean isVisibleOnMap() {
      return this.isVisibleOnMap;
    }

    @Override
    public int getId() {
      return this.id;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof NoParkingZone)) {
        return false;
      }
      NoParkingZone noParkingZone =
          (NoParkingZone) other;
      if (getId() != noParkingZone.getId()) {
        return false;
      }
      if (getNetworkId() != noParkingZone.getNetworkId()) {
        return false;
      }
      if (this.isVisibleOnMap() != noParkingZone.isVisibleOnMap()) {
        return false;
      }
      if (!Intrinsics.areEqual(this.getMiddlePointLocation(),
          noParkingZone.getMiddlePointLocation())) {
        return false;
      }
      // Uses the area lists' element-wise equality, so two zones with equal points in the same
      // order and equal scalar fields are equal.
      return Intrinsics.areEqual(this.getArea(), noParkingZone.getArea());
    }

    public int getNetworkId() {
      return this.networkId;
    }

    public int hashCode() {
      // Example: id 0, network 0, hidden, no middle point, empty area gives ((0 + 0) * 31 + 0) *
      // 31 + 1 = 1, since an empty list hashes to 1.
      int result = (getId() * 31 + getNetworkId()) * 31;
      int visible = this.isVisibleOnMap() ? 1 : 0;
      int middleHash = 0;
      if (this.getMiddlePointLocation() == null) {
        return ((result + visible) * 31 + middleHash) * 31 + this.getArea().hashCode();
      }
      middleHash = this.getMiddlePointLocation().hashCode();
      return ((result + visible) * 31 + middleHash) * 31 + this.getArea().hashCode();
    }

    public String toString() {
      return "NoParkingZone(id=" + this.getId() + ", networkId=" + this.getNetworkId()
          + ", isVisibleOnMap=" + this.isVisibleOnMap() + ", middlePointLocation="
          + this.getMiddlePointLocation() + ", area=" + this.getArea() + ')';
    }

    /**
     * Counterpart of this CREATOR. The count is written before the points so the reader knows how
     * many to take.
     */
    public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "out");
      parcel.writeInt(this.id);
      parcel.writeInt(this.networkId);
      parcel.writeInt(this.isVisibleOnMap ? 1 : 0);
      parcel.writeParcelable(this.middlePointLocation, flags);
      List list = this.area;
      parcel.writeInt(list.size());
      var iterator = list.iterator();
      while (iterator.hasNext()) {
        parcel.writeParcelable((Parcelable) iterator.next(), flags);
      }
    }

  }

  /**
   * Polygon-only variant with the same parcel layout and value semantics as the two before it.
   */
  public static final class NoGoZone extends Zone {
    public static final Creator<NoGoZone> CREATOR = new Creator<NoGoZone>() {
      @Override
      public final NoGoZone createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        int id = parcel.readInt();
        int networkId = parcel.readInt();
        boolean isVisibleOnMap = parcel.readInt() != 0;
        // The middle point may come back null when the writer had none.
        Location middlePointLocation =
            (Location) parcel.readParcelable(NoGoZone.class.getClassLoader());
        int size = parcel.readInt();
        ArrayList area = new ArrayList<>(size);
        // Reads the count's worth of points. A negative count is stopped earlier by the ArrayList
        // constructor.
        for (int i = 0; i != size; i++) {
          area.add(parcel.readParcelable(NoGoZone.class.getClassLoader()));
        }
        return new NoGoZone(id, networkId, isVisibleOnMap, middlePointLocation, area);
      }

      @Override
      public final NoGoZone[] newArray(int size) {
        return new NoGoZone[size];
      }
    };
    private final int id;
    private final int networkId;
    private final boolean isVisibleOnMap;
    private final Location middlePointLocation;
    private final List<Location> area; //полигон

    /**
     * The area list is required and kept by reference, so the caller should not change it
     * afterwards.
     */
    public NoGoZone(int id, int networkId, boolean isVisibleOnMap, Location middlePointLocation,
        List<? extends Location> area) {
      super(null);
      Intrinsics.checkNotNullParameter(area, "area");
      this.id = id;
      this.networkId = networkId;
      this.isVisibleOnMap = isVisibleOnMap;
      this.middlePointLocation = middlePointLocation;
      this.area = (List<Location>) area;
    }

    @Override
    public List<Location> getArea() {
      return this.area;
    }

    @Override
    public Location getMiddlePointLocation() {
      return this.middlePointLocation;
    }

    @Override
    public boolean isVisibleOnMap() {
      return this.isVisibleOnMap;
    }

    @Override
    public int getId() {
      return this.id;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof NoGoZone)) {
        return false;
      }
      NoGoZone noGoZone =
          (NoGoZone) other;
      if (getId() != noGoZone.getId()) {
        return false;
      }
      if (getNetworkId() != noGoZone.getNetworkId()) {
        return false;
      }
      if (this.isVisibleOnMap() != noGoZone.isVisibleOnMap()) {
        return false;
      }
      if (!Intrinsics.areEqual(this.getMiddlePointLocation(), noGoZone.getMiddlePointLocation())) {
        return false;
      }
      // Only the polygon is left to compare. Both zones must have lists of equal length with
      // pairwise equal points.
      return Intrinsics.areEqual(this.getArea(), noGoZone.getArea());
    }

    public int getNetworkId() {
      return this.networkId;
    }

    public int hashCode() {
      // Starts the 31-multiplier fold with id and network id. Visibility, middle point and area
      // follow in the order equals checks them.
      int result = (getId() * 31 + getNetworkId()) * 31;
      int visible = this.isVisibleOnMap() ? 1 : 0;
      int middleHash = 0;
      // A missing middle point adds 0. Otherwise the Location's own hash is used in the same
      // formula below.
      if (this.getMiddlePointLocation() == null) {
        return ((result + visible) * 31 + middleHash) * 31 + this.getArea().hashCode();
      }
      middleHash = this.getMiddlePointLocation().hashCode();
      return ((result + visible) * 31 + middleHash) * 31 + this.getArea().hashCode();
    }

    public String toString() {
      return "NoGoZone(id=" + this.getId() + ", networkId=" + this.getNetworkId()
          + ", isVisibleOnMap=" + this.isVisibleOnMap() + ", middlePointLocation="
          + this.getMiddlePointLocation() + ", area=" + this.getArea() + ')';
    }

    /**
     * Mirrors this CREATOR's reads one for one and writes nothing after the last point.
     */
    public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "out");
      parcel.writeInt(this.id);
      parcel.writeInt(this.networkId);
      parcel.writeInt(this.isVisibleOnMap ? 1 : 0);
      parcel.writeParcelable(this.middlePointLocation, flags);
      List list = this.area;
      parcel.writeInt(list.size());
      var iterator = list.iterator();
      while (iterator.hasNext()) {
        parcel.writeParcelable((Parcelable) iterator.next(), flags);
      }
    }

  }


}
