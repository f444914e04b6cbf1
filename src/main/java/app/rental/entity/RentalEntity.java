/*
 * Maps one rental, read by Gson from JSON, into the rentals.Rental model. Gson fills the annotated
 * fields, including the nested VehicleEntity and RouteEntity. toRentalModel then combines the
 * plain fields with six private helpers: status, booking time left, hold info, vehicle details,
 * route details and special-area zones. The status, hold-info and vehicle-details helpers all read
 * the nested vehicle, so a conversion needs one. A missing route or special-area list is handled
 * instead.
 */
package app.rental.entity;

import app.network.NetworkSpecialAreaEntity;
import app.model2.ServiceTypeMapper;
import app.mobility.model.UnlockMethod;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

import com.cocoahero.android.geojson.GeoJSONObject;
import com.cocoahero.android.geojson.Position;
import com.cocoahero.android.geojson.Point;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import rentals.Rental;
import rentals.Rental.BookingTimeLeft;
import rentals.Rental.PaymentInfo;
import rentals.Rental.RouteDetails;
import rentals.Rental.VehicleDetails;
import rentals.Rental.ZoneType;
import rentals.RentalState;

import kotlin.collections.CollectionsKt;

/**
 * Values come from Gson by their serialized names. A key missing from the JSON leaves its field at
 * the Java default, so the int ids read 0 and the booleans read false instead of failing.
 */
public final class RentalEntity {

  /**
   * The rental's own id, network id, vehicle id and route id come from top-level keys. They are
   * passed to Rental as they stand, separately from the ids inside the nested vehicle and route
   * objects.
   */
  @SerializedName(value = "id")
  private int id;
  @SerializedName(value = "network_id")
  private int networkId;
  @SerializedName(value = "vehicle_id")
  private int vehicleId;
  @SerializedName(value = "booking_type")
  private String bookingType;
  @SerializedName(value = "route_id")
  private int routeId;
  /**
   * Start and finish stay as the raw JSON strings. Nothing here parses them, so a missing value
   * reaches Rental as null.
   */
  @SerializedName(value = "start")
  private String startTime;
  @SerializedName(value = "finish")
  private String finishTime;
  @SerializedName(value = "duration")
  private int duration;
  /**
   * Charges is boxed so that a missing value stays null and can be told apart from an actual 0.
   * toRentalModel turns null into 0.0.
   */
  @SerializedName(value = "charges")
  private Double charges;
  @SerializedName(value = "hold_end_time")
  private String holdEndTime;
  /**
   * These four flags feed two places. Hold-extension and confirmed go into the hold info,
   * unlocking decides the status first, and cancelable takes part only in equals, hashCode and
   * toString.
   */
  @SerializedName(value = "hold_extension_allowed")
  private boolean isHoldExtensionAllowed;
  @SerializedName(value = "cancelable")
  private boolean cancelable;
  @SerializedName(value = "unlocking")
  private boolean isUnlocking;
  @SerializedName(value = "confirmed")
  private boolean isConfirmed;
  @SerializedName(value = "booking_expires_at")
  private String bookingExpiresAt;
  /**
   * Boxed so that a missing value reaches toBookingTimeLeft as null.
   */
  @SerializedName(value = "booking_time_left")
  private Integer bookingTimeLeft;
  @SerializedName(value = "vehicle")
  private VehicleEntity vehicle;
  @SerializedName(value = "route")
  private RouteEntity route;
  /**
   * May be null when the key is absent. toSpecialAreaZones handles that case.
   */
  @SerializedName(value = "special_areas")
  private List<NetworkSpecialAreaEntity> specialAreas;

  /**
   * Wraps the raw count unchanged: 120 becomes BookingTimeLeft(120). A missing value gives null,
   * not a zero wrapper.
   */
  private final BookingTimeLeft toBookingTimeLeft() {
    Integer timeLeft = bookingTimeLeft;
    BookingTimeLeft bookingTimeLeft = timeLeft == null ? null : new BookingTimeLeft(timeLeft);
    return bookingTimeLeft;
  }

  // An unlocking rental takes precedence over the vehicle's reported state.
  private final RentalState resolveStatus() {
    // For example, unlocking true with vehicle state "rented" still yields UNLOCKING.
    if (isUnlocking) return RentalState.UNLOCKING;
    // The match is exact and case-sensitive against six strings. Anything else becomes UNKNOWN,
    // including null (areEqual is false for every branch) and "Rented".
    String stateValue = vehicle.getState();
    RentalState rentalState = Intrinsics.areEqual(stateValue, "available") ? RentalState.AVAILABLE :
        Intrinsics.areEqual(stateValue, "booked") ? RentalState.BOOKED :
            Intrinsics.areEqual(stateValue, "canceling") ? RentalState.CANCELING :
                Intrinsics.areEqual(stateValue, "rented") ? RentalState.RENTED :
                    Intrinsics.areEqual(stateValue, "hold") ? RentalState.HOLD :
                        Intrinsics.areEqual(stateValue, "ending_rental") ? RentalState.ENDING_RENTAL : RentalState.UNKNOWN;
    return rentalState;
  }

  /**
   * Mixes fields from the rental itself (confirmed, hold end time, extension allowed) with the
   * vehicle's inside_area flag. The hold end time is passed as the raw string and may be null.
   */
  private final PaymentInfo toHoldInfo() {
    boolean confirmed = isConfirmed;
    String endTime = holdEndTime;
    boolean extensionAllowed = isHoldExtensionAllowed;
    boolean isInsideArea = vehicle.isInsideArea();
    return new PaymentInfo(confirmed, endTime, extensionAllowed, isInsideArea);
  }

  /**
   * Copies the five route fields unchanged. A rental without a route gives null, not an empty
   * RouteDetails.
   */
  private final RouteDetails toRouteDetails() {
    RouteEntity routeEntity = route;
    RouteDetails routeDetails = routeEntity == null ? null : new RouteDetails(routeEntity.getId(), routeEntity.getDistance(), routeEntity.getStartTime(), routeEntity.getFinishTime(), routeEntity.getDuration());
    return routeDetails;
  }

  // Missing special areas map to an empty list.
  private final List<ZoneType> toSpecialAreaZones() {
    Iterable<NetworkSpecialAreaEntity> areas = specialAreas;
    List<ZoneType> zones;
    if (areas == null) {
      zones = null;
    } else {
      // The list is presized to the area count, as in CurrentRentalsEntity.
      List<ZoneType> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(areas, 10));
      for (NetworkSpecialAreaEntity area : areas) {
        // The checks run in a fixed priority: no-parking first, then no-go, then any non-null
        // speed limit, with SPECIAL_AREA_ZONE as the fallback. An area flagged both no-parking and
        // no-go therefore counts as NO_PARKING_ZONE, and a no-go area with a speed limit stays
        // NO_GO_ZONE.
        ZoneType zoneType = area.isNoParkingZone()
            ? ZoneType.NO_PARKING_ZONE
            : area.isNoGoZone()
              ? ZoneType.NO_GO_ZONE
              : area.getSpeedLimit() != null
                  ? ZoneType.SPEED_LIMIT_ZONE : ZoneType.SPECIAL_AREA_ZONE;
        // Each area yields exactly one zone, in input order. Duplicates stay, and the result has
        // as many entries as there are areas.
        mapped.add(zoneType);
      }
      zones = mapped;
    }
    return zones == null ? CollectionsKt.emptyList() : zones;
  }

  /**
   * Takes the ids and optional data from the nested vehicle. A missing name or address becomes an
   * empty string, so VehicleDetails never receives null for those two. hubId, distance and both
   * battery values pass through and may be null.
   */
  private final VehicleDetails toVehicleDetails() {
    int id = vehicle.getId();
    int networkId = vehicle.getNetworkId();
    Integer hubId = vehicle.getHubId();
    String vehicleName = vehicle.getName();
    String name = vehicleName == null ? "" : vehicleName;
    GeoJSONObject locationPoint = vehicle.getLocationPoint();
    // A location is produced only when current_position is a Point whose fix has a
    // location. Any other GeoJSON shape, or a missing fix, gives null.
    Point userPosition = locationPoint instanceof Point ? ((Point) locationPoint) : null;
    Position locationFix = userPosition != null ? userPosition.getPosition() : null;
    Location location = locationFix != null ? locationFix.toLocation() : null;
    String vehicleAddress = vehicle.getAddress();
    String address = vehicleAddress == null ? "" : vehicleAddress;
    Double distance = vehicle.getDistanceToVehicle();
    ServiceTypeMapper serviceTypeMapper = ServiceTypeMapper.INSTANCE;
    // The raw unlocking-method strings, as Gson read them, are handed to ServiceTypeMapper, which
    // produces the UnlockMethod list.
    List<UnlockMethod> fromServiceValues = serviceTypeMapper.fromServiceValues(vehicle.getUnlockingMethods());
    Double motorBatteryLevel = vehicle.getMotorBatteryLevel();
    Double motorBatteryDistance = vehicle.getMotorBatteryDistance();
    VehicleDetails vehicleDetails = new VehicleDetails(id, networkId, hubId, name, location, address, fromServiceValues, distance, motorBatteryLevel, motorBatteryDistance);
    return vehicleDetails;
  }

  /**
   * The top-level ids come from the rental's own keys, not from the nested objects. So vehicleId
   * here and the id inside VehicleDetails are read from different JSON keys, "vehicle_id" and
   * "vehicle.id".
   */
  public final Rental toRentalModel() {
    int id = this.id;
    int networkId = this.networkId;
    int vehicleId = this.vehicleId;
    int routeId = this.routeId;
    String startTime = this.startTime;
    String finishTime = this.finishTime;
    RentalState status = resolveStatus();
    int duration = this.duration;

    Double chargesValue = this.charges;
    // A missing charge becomes 0.0: null gives 0.0, and 4.5 gives 4.5.
    double totalPrice = chargesValue == null ? 0.0 : chargesValue.doubleValue();

    // The helpers run in argument order: booking time, hold info, vehicle details, route details,
    // special areas. The special-area list is never null here, even when the JSON omits it.
    return new Rental(id, networkId, vehicleId, routeId, startTime, finishTime, status, duration, totalPrice, toBookingTimeLeft(), toHoldInfo(), toVehicleDetails(), toRouteDetails(), toSpecialAreaZones());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RentalEntity)) return false;
    RentalEntity that = (RentalEntity) o;
    if (id != that.id) return false;
    if (networkId != that.networkId) return false;
    if (vehicleId != that.vehicleId) return false;
    if (!Intrinsics.areEqual(bookingType, that.bookingType)) return false;
    if (routeId != that.routeId) return false;
    if (!Intrinsics.areEqual(startTime, that.startTime)) return false;
    if (!Intrinsics.areEqual(finishTime, that.finishTime)) return false;
    if (duration != that.duration) return false;
    if (!Intrinsics.areEqual(charges, that.charges)) return false;
    if (!Intrinsics.areEqual(holdEndTime, that.holdEndTime)) return false;
    if (isHoldExtensionAllowed != that.isHoldExtensionAllowed) return false;
    if (cancelable != that.cancelable) return false;
    if (isUnlocking != that.isUnlocking) return false;
    if (isConfirmed != that.isConfirmed) return false;
    if (!Intrinsics.areEqual(bookingExpiresAt, that.bookingExpiresAt)) return false;
    if (!Intrinsics.areEqual(bookingTimeLeft, that.bookingTimeLeft)) return false;
    if (!Intrinsics.areEqual(vehicle, that.vehicle)) return false;
    if (!Intrinsics.areEqual(route, that.route)) return false;
    if (!Intrinsics.areEqual(specialAreas, that.specialAreas)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Null optional fields add 0 and booleans add 1 or 0, following the same field order as
    // equals. For example, id 1 and networkId 2 start the fold at 33. vehicle is hashed without a
    // null test, so hashing needs a vehicle, just as the conversion does.
    int result = id * 31 + networkId;
    result = result * 31 + vehicleId;
    result = result * 31 + (bookingType == null ? 0 : bookingType.hashCode());
    result = result * 31 + routeId;
    result = result * 31 + (startTime == null ? 0 : startTime.hashCode());
    result = result * 31 + (finishTime == null ? 0 : finishTime.hashCode());
    result = result * 31 + duration;
    result = result * 31 + (charges == null ? 0 : charges.hashCode());
    result = result * 31 + (holdEndTime == null ? 0 : holdEndTime.hashCode());
    result = result * 31 + (isHoldExtensionAllowed ? 1 : 0);
    result = result * 31 + (cancelable ? 1 : 0);
    result = result * 31 + (isUnlocking ? 1 : 0);
    result = result * 31 + (isConfirmed ? 1 : 0);
    result = result * 31 + (bookingExpiresAt == null ? 0 : bookingExpiresAt.hashCode());
    result = result * 31 + (bookingTimeLeft == null ? 0 : bookingTimeLeft.hashCode());
    result = result * 31 + vehicle.hashCode();
    result = result * 31 + (route == null ? 0 : route.hashCode());
    result = result * 31 + (specialAreas == null ? 0 : specialAreas.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "RentalEntity(id=" + id + ", networkId=" + networkId + ", vehicleId=" + vehicleId + ", bookingType=" + bookingType + ", routeId=" + routeId + ", startTime=" + startTime + ", finishTime=" + finishTime + ", duration=" + duration + ", charges=" + charges + ", holdEndTime=" + holdEndTime + ", isHoldExtensionAllowed=" + isHoldExtensionAllowed + ", cancelable=" + cancelable + ", isUnlocking=" + isUnlocking + ", isConfirmed=" + isConfirmed + ", bookingExpiresAt=" + bookingExpiresAt + ", bookingTimeLeft=" + bookingTimeLeft + ", vehicle=" + vehicle + ", route=" + route + ", specialAreas=" + specialAreas + ")";
  }

  /**
   * Holds the rental's "vehicle" object. Its state string decides the rental status unless the
   * rental is unlocking, its inside_area flag goes into the hold info, and the remaining getters
   * feed VehicleDetails.
   */
  public static final class VehicleEntity {

    @SerializedName(value = "id")
    private int id;
    @SerializedName(value = "network_id")
    private int networkId;
    @SerializedName(value = "inside_area")
    private boolean insideArea;
    @SerializedName(value = "area_id")
    private Integer areaId;
    @SerializedName(value = "hub_id")
    private Integer hubId;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "state")
    private String state;
    /**
     * Declared as the general GeoJSONObject, so any GeoJSON shape can be stored here.
     * toVehicleDetails derives a location only from a Point.
     */
    @SerializedName(value = "current_position")
    private GeoJSONObject locationPoint;
    @SerializedName(value = "address")
    private String address;
    /**
     * Raw strings as sent; ServiceTypeMapper turns them into UnlockMethod values during
     * conversion.
     */
    @SerializedName(value = "unlocking_methods")
    private List<String> unlockingMethods;
    @SerializedName(value = "distance")
    private Double distanceToVehicle;
    @SerializedName(value = "motor_battery_level")
    private Double motorBatteryLevel;
    @SerializedName(value = "motor_battery_distance")
    private Double motorBatteryDistance;

    public final String getAddress() {
      return address;
    }

    public final Double getDistanceToVehicle() {
      return distanceToVehicle;
    }

    public final Integer getHubId() {
      return hubId;
    }

    public final int getId() {
      return id;
    }

    public final boolean isInsideArea() {
      return insideArea;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof VehicleEntity)) return false;
      VehicleEntity that = (VehicleEntity) o;
      if (id != that.id) return false;
      if (networkId != that.networkId) return false;
      if (insideArea != that.insideArea) return false;
      if (!Intrinsics.areEqual(areaId, that.areaId)) return false;
      if (!Intrinsics.areEqual(hubId, that.hubId)) return false;
      if (!Intrinsics.areEqual(name, that.name)) return false;
      if (!Intrinsics.areEqual(state, that.state)) return false;
      if (!Intrinsics.areEqual(locationPoint, that.locationPoint)) return false;
      if (!Intrinsics.areEqual(address, that.address)) return false;
      if (!Intrinsics.areEqual(unlockingMethods, that.unlockingMethods)) return false;
      if (!Intrinsics.areEqual(distanceToVehicle, that.distanceToVehicle)) return false;
      if (!Intrinsics.areEqual(motorBatteryLevel, that.motorBatteryLevel)) return false;
      if (!Intrinsics.areEqual(motorBatteryDistance, that.motorBatteryDistance)) return false;
      return true;
    }

    public final GeoJSONObject getLocationPoint() {
      return locationPoint;
    }

    public final Double getMotorBatteryDistance() {
      return motorBatteryDistance;
    }

    public final Double getMotorBatteryLevel() {
      return motorBatteryLevel;
    }

    @Override
    public int hashCode() {
      // Uses the same field order as equals. Null boxed fields add 0, and insideArea adds 1 or 0.
      int result = id * 31 + networkId;
      result = result * 31 + (insideArea ? 1 : 0);
      result = result * 31 + (areaId == null ? 0 : areaId.hashCode());
      result = result * 31 + (hubId == null ? 0 : hubId.hashCode());
      result = result * 31 + (name == null ? 0 : name.hashCode());
      result = result * 31 + state.hashCode();
      result = result * 31 + (locationPoint == null ? 0 : locationPoint.hashCode());
      result = result * 31 + (address == null ? 0 : address.hashCode());
      result = result * 31 + (unlockingMethods == null ? 0 : unlockingMethods.hashCode());
      result = result * 31 + (distanceToVehicle == null ? 0 : distanceToVehicle.hashCode());
      result = result * 31 + (motorBatteryLevel == null ? 0 : motorBatteryLevel.hashCode());
      result = result * 31 + (motorBatteryDistance == null ? 0 : motorBatteryDistance.hashCode());
      return result;
    }

    public final String getName() {
      return this.name;
    }

    public final int getNetworkId() {
      return networkId;
    }

    public final String getState() {
      return state;
    }

    public final List<String> getUnlockingMethods() {
      return unlockingMethods;
    }

    @Override
    public String toString() {
      return "VehicleEntity(id=" + id + ", networkId=" + networkId + ", insideArea=" + insideArea + ", areaId=" + areaId + ", hubId=" + hubId + ", name=" + name + ", state=" + state + ", locationPoint=" + locationPoint + ", address=" + address + ", unlockingMethods=" + unlockingMethods + ", distanceToVehicle=" + distanceToVehicle + ", motorBatteryLevel=" + motorBatteryLevel + ", motorBatteryDistance=" + motorBatteryDistance + ")";
    }
  }

  /**
   * Holds the rental's "route" object. distance is a primitive double, so a missing distance reads
   * 0.0 rather than null.
   */
  public static final class RouteEntity {

    @SerializedName(value = "id")
    private int id;
    @SerializedName(value = "distance")
    private double distance;
    @SerializedName(value = "start")
    private String startTime;
    @SerializedName(value = "finish")
    private String finishTime;
    @SerializedName(value = "duration")
    private int duration;

    public final double getDistance() {
      return distance;
    }

    public final int getDuration() {
      return duration;
    }

    public final String getFinishTime() {
      return finishTime;
    }

    public final int getId() {
      return id;
    }

    public final String getStartTime() {
      return startTime;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof RouteEntity)) return false;
      RouteEntity that = (RouteEntity) o;
      if (id != that.id) return false;
      // Boxing makes this a Double.equals test, under which NaN equals NaN and 0.0 differs from
      // -0.0. Double.hashCode below follows the same rule, which keeps equals and hashCode
      // consistent.
      if (!Intrinsics.areEqual((Object) distance, that.distance)) return false;
      if (!Intrinsics.areEqual(startTime, that.startTime)) return false;
      if (!Intrinsics.areEqual(finishTime, that.finishTime)) return false;
      if (duration != that.duration) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // id times 31 plus the distance's hash starts the fold. The two times then add 0 when null,
      // and duration is added last.
      int result = id * 31 + Double.hashCode(distance);
      result = result * 31 + (startTime == null ? 0 : startTime.hashCode());
      result = result * 31 + (finishTime == null ? 0 : finishTime.hashCode());
      result = result * 31 + duration;
      return result;
    }

    @Override
    public String toString() {
      return "RouteEntity(id=" + id + ", distance=" + distance + ", startTime=" + startTime + ", finishTime=" + finishTime + ", duration=" + duration + ")";
    }
  }
}
