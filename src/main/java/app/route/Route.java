/*
 * Holds one route: ids, distance, type, start and finish times, a list of Hold entries and the
 * track locations. As a Parcelable, Android can pass it between components. equals, hashCode and
 * toString cover every field. writeToParcel and the CREATOR in the static block must write and
 * read the fields in one shared order. Hold follows the same pattern for a location with optional
 * times, and RouteType maps numeric codes to types with UNKNOWN as fallback.
 */
package app.route;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Route implements Parcelable {
  /**
   * Android rebuilds Routes from a Parcel through this public static field; it is assigned in the
   * static block at the end.
   */
  public static final Parcelable.Creator<Route> CREATOR;
  private final int routeId;
  private final int networkId;
  private final double distance;
  private RouteType routeType;
  private final int vehicleId;
  private final int rentalId;
  private final String startTime;
  private final String finishTime;
  private final List<Hold> holds;
  private final List<Location> routeLocations;
  private final String thumbnail;
  private final boolean isPublic;
  private final String publicUrl;

  /**
   * routeType, holds and routeLocations must be non-null; the string fields may be null. Both
   * lists are stored as passed, so later changes the caller makes to them show in this Route.
   */
  public Route(int id, int networkId, double distance, RouteType routeType, int vehicleId, int rentalId, String startTime, String finishTime, List<Hold> holds, List<? extends Location> routeLocations, String thumbnail, boolean isPublic, String publicUrl) {
    Intrinsics.checkNotNullParameter(routeType, "routeType");
    Intrinsics.checkNotNullParameter(holds, "holds");
    Intrinsics.checkNotNullParameter(routeLocations, "routeLocations");
    this.routeId = id;
    this.networkId = networkId;
    this.distance = distance;
    this.routeType = routeType;
    this.vehicleId = vehicleId;
    this.rentalId = rentalId;
    this.startTime = startTime;
    this.finishTime = finishTime;
    this.holds = holds;
    // Unchecked cast: generics are erased, so this never fails at runtime and the stored list is
    // the caller's object.
    this.routeLocations = (List<Location>) routeLocations;
    this.thumbnail = thumbnail;
    this.isPublic = isPublic;
    this.publicUrl = publicUrl;
  }

  public final double getDistance() {
    return this.distance;
  }

  public final String getFinishTime() {
    return this.finishTime;
  }

  public final List<Hold> getHolds() {
    return this.holds;
  }

  public final int getRouteId() {
    return this.routeId;
  }

  /**
   * 0 means the parcel holds no file descriptors.
   */
  public int describeContents() {
    return 0;
  }

  /**
   * Compares all thirteen fields in declaration order and returns false at the first difference.
   * distance is boxed and compared with Double.equals, so NaN equals NaN and 0.0 differs from
   * -0.0, matching Double.hashCode in hashCode.
   */
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Route)) {
      return false;
    } else {
      Route route = (Route)other;
      if (this.routeId != route.routeId) {
        return false;
      } else if (this.networkId != route.networkId) {
        return false;
      } else if (!Intrinsics.areEqual((Object) this.distance, route.distance)) {
        return false;
      } else if (this.routeType != route.routeType) {
        return false;
      } else if (this.vehicleId != route.vehicleId) {
        return false;
      } else if (this.rentalId != route.rentalId) {
        return false;
      } else if (!Intrinsics.areEqual(this.startTime, route.startTime)) {
        return false;
      } else if (!Intrinsics.areEqual(this.finishTime, route.finishTime)) {
        return false;
      } else if (!Intrinsics.areEqual(this.holds, route.holds)) {
        return false;
      } else if (!Intrinsics.areEqual(this.routeLocations, route.routeLocations)) {
        return false;
      } else if (!Intrinsics.areEqual(this.thumbnail, route.thumbnail)) {
        return false;
      } else if (this.isPublic != route.isPublic) {
        return false;
      } else {
        return Intrinsics.areEqual(this.publicUrl, route.publicUrl);
      }
    }
  }

  public final int getNetworkId() {
    return this.networkId;
  }

  public final String getPublicUrl() {
    return this.publicUrl;
  }

  /**
   * Folds the same fields as equals, in the same order, as result * 31 + fieldHash, with 0 for a
   * null string and 1 or 0 for isPublic. E.g. routeId 1 and networkId 2 give 1 * 31 + 2 = 33
   * before distance is added.
   */
  public int hashCode() {
    int result = this.routeId;
    result = result * 31 + this.networkId;
    result = result * 31 + Double.hashCode(this.distance);
    result = (result * 31 + this.routeType.hashCode()) * 31 + this.vehicleId;
    result = result * 31 + this.rentalId;
    String value = this.startTime;
    int fieldHash;
    if (value == null) {
      fieldHash = 0;
    } else {
      fieldHash = value.hashCode();
    }

    result = result * 31 + fieldHash;
    // Split form of result * 31 + fieldHash: the multiply happens here and the add after the null
    // check.
    result *= 31;
    value = this.finishTime;
    if (value == null) {
      fieldHash = 0;
    } else {
      fieldHash = value.hashCode();
    }

    result += fieldHash;
    result = (result * 31 + this.holds.hashCode()) * 31 + this.routeLocations.hashCode();
    value = this.thumbnail;
    if (value == null) {
      fieldHash = 0;
    } else {
      fieldHash = value.hashCode();
    }

    result = result * 31 + fieldHash;
    fieldHash = this.isPublic ? 1 : 0;

    result = result * 31 + fieldHash;
    value = this.publicUrl;
    fieldHash = 0;
    if (value != null) {
      fieldHash = value.hashCode();
    }

    return result * 31 + fieldHash;
  }

  public final int getRentalId() {
    return this.rentalId;
  }

  public final List<Location> getRouteLocations() {
    return this.routeLocations;
  }

  public final RouteType getRouteType() {
    return this.routeType;
  }

  public final String getStartTime() {
    return this.startTime;
  }

  public final String getThumbnail() {
    return this.thumbnail;
  }

  public String toString() {
    return "Route(id=" + this.routeId + ", networkId=" + this.networkId + ", distance=" + this.distance + ", routeType=" + this.routeType + ", vehicleId=" + this.vehicleId + ", rentalId=" + this.rentalId + ", startTime=" + this.startTime + ", finishTime=" + this.finishTime + ", holds=" + this.holds + ", routeLocations=" + this.routeLocations + ", thumbnail=" + this.thumbnail + ", isPublic=" + this.isPublic + ", publicUrl=" + this.publicUrl + ")";
  }

  /**
   * Writes the fields in the exact order createFromParcel reads them; adding, removing or
   * reordering a field on one side only makes every later read take the wrong bytes.
   */
  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    out.writeInt(this.routeId);
    out.writeInt(this.networkId);
    out.writeDouble(this.distance);
    // Stored by constant name and read back with valueOf, which throws for a name RouteType
    // doesn't have.
    out.writeString(this.routeType.name());
    out.writeInt(this.vehicleId);
    out.writeInt(this.rentalId);
    out.writeString(this.startTime);
    out.writeString(this.finishTime);
    List<Hold> holds = this.holds;
    // Count prefix tells the reader how many holds follow.
    out.writeInt(holds.size());
    for (Hold hold : holds) {
      // Each hold writes its fields inline with no class name, so the reader must call
      // Hold.CREATOR directly.
      hold.writeToParcel(out, flags);
    }

    List<Location> routeLocations = this.routeLocations;
    out.writeInt(routeLocations.size());
    for (Parcelable location : routeLocations) {
      // writeParcelable also records the class name, which readParcelable uses with a class loader
      // to rebuild each Location.
      out.writeParcelable(location, flags);
    }

    out.writeString(this.thumbnail);
    // Boolean stored as int 1 or 0; the reader treats any nonzero value as true.
    out.writeInt(this.isPublic ? 1 : 0);
    out.writeString(this.publicUrl);
  }

  public final boolean isPublic() {
    return this.isPublic;
  }

  /**
   * routeType feeds equals and hashCode, so changing it while the Route is a HashMap key or
   * HashSet member makes it unreachable by lookup.
   */
  public final void setRouteType(RouteType routeType) {
    Intrinsics.checkNotNullParameter(routeType, "<set-?>");
    this.routeType = routeType;
  }

  /**
   * A required location plus optional start and finish time strings, parcelled inline inside a
   * Route.
   */
  public static final class Hold implements Parcelable {
    private final Location location;
    private final String startTime;
    private final String finishTime;

    public static final Parcelable.Creator<Hold> CREATOR;

    public Hold(Location location, String startTime, String finishTime) {
      Intrinsics.checkNotNullParameter(location, "location");
      this.location = location;
      this.startTime = startTime;
      this.finishTime = finishTime;
    }

    public int describeContents() {
      return 0;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof Hold)) {
        return false;
      } else {
        Hold hold = (Hold)other;
        if (!Intrinsics.areEqual(this.location, hold.location)) {
          return false;
        } else if (!Intrinsics.areEqual(this.startTime, hold.startTime)) {
          return false;
        } else {
          return Intrinsics.areEqual(this.finishTime, hold.finishTime);
        }
      }
    }

    /**
     * Same 31-multiplier fold as Route.hashCode over location, startTime and finishTime, with 0
     * for a null string.
     */
    public int hashCode() {
      int result = this.location.hashCode();
      String value = this.startTime;
      int fieldHash;
      if (value == null) {
        fieldHash = 0;
      } else {
        fieldHash = value.hashCode();
      }

      result = (result * 31 + fieldHash) * 31;
      value = this.finishTime;
      fieldHash = 0;
      if (value != null) {
        fieldHash = value.hashCode();
      }

      return result + fieldHash;
    }

    public final Location getLocation() {
      return this.location;
    }

    public String toString() {
      return "Hold(location=" + this.location + ", startTime=" + this.startTime + ", finishTime=" + this.finishTime + ")";
    }

    /**
     * Order location, start, finish must match createFromParcel below.
     */
    public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeParcelable(this.location, flags);
      out.writeString(this.startTime);
      out.writeString(this.finishTime);
    }

     static {
       CREATOR = new Parcelable.Creator<Hold>() {
         public Route.Hold createFromParcel(Parcel parcel) {
           Intrinsics.checkNotNullParameter(parcel, "parcel");
           // Java evaluates arguments left to right, so the first readString fills startTime and
           // the second finishTime.
           return new Route.Hold((Location) parcel.readParcelable(Route.Hold.class.getClassLoader()), parcel.readString(), parcel.readString()
           );
         }

         public Route.Hold[] newArray(int size) {
           return new Route.Hold[size];
         }
       };
    }
  }

  /**
   * Each type has a fixed numeric code; lookups use the code, not the ordinal, so codes don't
   * depend on declaration order.
   */
  public static enum RouteType {
    UNKNOWN(-1),
    COMMUTE(1),
    ERRAND(2),
    RECREATION(3),
    WORK(4);

    public static final Companion Companion = new Companion(null);

    private final int code;

    public final int getCode() {
      return this.code;
    }

    private RouteType(int code) {
      this.code = code;
    }

    public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
        this();
      }

      /** Returns the type with the given code, or UNKNOWN if none matches. */
      public final Route.RouteType fromCode(int code) {
        Route.RouteType routeType;
        // Linear scan of values() in declaration order: a match breaks out of the labeled block
        // with routeType set, while running off the end sets it to null, which the return maps to
        // UNKNOWN. E.g. fromCode(3) stops at RECREATION; fromCode(0) matches nothing and yields
        // UNKNOWN; fromCode(-1) finds UNKNOWN itself.
        label19: {
          Route.RouteType[] values = Route.RouteType.values();
          int length = values.length;
          int i = 0;

          while(i < length) {
            routeType = values[i];
            boolean thisCode = routeType.getCode() == code;
            if (thisCode) {
              break label19;
            }

            i++;
          }

          routeType = null;
        }

        return routeType == null ? Route.RouteType.UNKNOWN : routeType;
      }
    }
  }

  static {
    CREATOR = new Parcelable.Creator<Route>() {
      public Route createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        int id = parcel.readInt();
        int networkId = parcel.readInt();
        double distance = parcel.readDouble();
        RouteType routeType = RouteType.valueOf(parcel.readString());
        int vehicleId = parcel.readInt();
        int rentalId = parcel.readInt();
        String startTime = parcel.readString();
        String finishTime = parcel.readString();
        int count = parcel.readInt();
        // Presized to the written count; a count of 0 gives an empty list and the loop below
        // doesn't run.
        List holds = (List)(new ArrayList(count));

        int i = 0;

        while(i != count) {
          holds.add(Route.Hold.CREATOR.createFromParcel(parcel));
          ++i;
        }

        count = parcel.readInt();
        ArrayList routeLocations = new ArrayList(count);

        i = 0;

        while(i != count) {
          // Route's class loader resolves the class name written by writeParcelable.
          routeLocations.add(parcel.readParcelable(Route.class.getClassLoader()));
          ++i;
        }

        String thumbnail = parcel.readString();
        boolean isPublic;
        if (parcel.readInt() != 0) {
          isPublic = true;
        } else {
          isPublic = false;
        }

        String publicUrl = parcel.readString();
        return new Route(id, networkId, distance, routeType, vehicleId, rentalId, startTime, finishTime, holds, (List)routeLocations, thumbnail, isPublic, publicUrl);
      }

      public Route[] newArray(int size) {
        return new Route[size];
      }
    };
  }
}
