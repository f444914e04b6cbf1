/*
 * Holds one vehicle as Gson reads it from JSON, keyed by the SerializedName annotations, and turns
 * it into the domain Vehicle. mapToDomain replaces missing text with empty strings, maps the
 * nested sponsorship entity, and derives a Location only from a point-shaped current position.
 * equals, hashCode and toString cover all twelve fields.
 */
package app.vehicle2;

import android.location.Location;

import com.cocoahero.android.geojson.GeoJSONObject;
import com.cocoahero.android.geojson.Point;
import com.cocoahero.android.geojson.Position;

import app.mobility.model.SponsorshipDetails;
import app.mobility.model.Vehicle;
import app.search.entity.SponsorshipDetailsEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleEntity {
  @SerializedName("id")
  private int id;

  @SerializedName("name")
  private String name;

  @SerializedName("network_id")
  private int networkId;

  @SerializedName("state")
  private String state;

  /**
   * Nullable, so a missing hub_id stays null, unlike the int fields, which read as 0 when absent.
   */
  @SerializedName("hub_id")
  private Integer hubId;

  /**
   * Any GeoJSON type may arrive here, but mapToDomain uses only a Point.
   */
  @SerializedName("current_position")
  private GeoJSONObject locationPoint;

  @SerializedName("address")
  private String address;

  @SerializedName("sponsored")
  private boolean sponsored;

  @SerializedName("sponsorship")
  private SponsorshipDetailsEntity sponsorship;

  /**
   * Boxed so an absent battery value stays null instead of becoming 0.0.
   */
  @SerializedName("motor_battery_level")
  private Double motorBatteryLevel;

  @SerializedName("motor_battery_distance")
  private Double motorBatteryDistance;

  @SerializedName("unlocking_methods")
  private List<String> unlockingMethods;

  /**
   * Builds the domain vehicle field by field. A null name or address becomes "", so Vehicle always
   * receives non-null text for those two. hubId, the battery values and sponsorship stay null when
   * missing.
   */
  public final Vehicle mapToDomain() {
  	int id = this.id;
  	String name = this.name;
  	if (name == null) {
  		name = "";
  	}
  	int networkId = this.networkId;
  	Integer hubId = this.hubId;
  	String address = this.address;
  	if (address == null) {
  		address = "";
  	}
  	boolean sponsored = this.sponsored;
  	SponsorshipDetailsEntity sponsorship = this.sponsorship;
  	// Sponsorship is converted only when present; a missing one passes null to Vehicle.
  	SponsorshipDetails sponsorshipDetails = sponsorship == null ? null : sponsorship.mapToDomain();
  	Double motorBatteryLevel = this.motorBatteryLevel;
  	Double motorBatteryDistance = this.motorBatteryDistance;

  	// Only a user position carries a location fix.
  	Location location = null;
  	GeoJSONObject locationPoint = this.locationPoint;
  	// A non-Point object, or a Point without a position, leaves location null.
  	Point userPosition = (locationPoint instanceof Point) ? (Point) locationPoint : null;
    if (userPosition != null) {
      Position locationFix = userPosition.getPosition();
      if (locationFix != null) {
        location = locationFix.toLocation();
      }
    }
  	return new Vehicle(id, name, networkId, address, sponsorshipDetails, hubId, sponsored, motorBatteryLevel, motorBatteryDistance, location);
  }

  /**
   * Compares all twelve fields in declaration order. Intrinsics.areEqual treats two nulls as equal
   * and otherwise calls equals, so the Double fields follow Double.equals, where NaN equals NaN.
   */
  @Override public boolean equals(Object o) {
  	if (this == o) {
  		return true;
  	}
  	if (!(o instanceof VehicleEntity)) {
  		return false;
  	}

  	VehicleEntity other = (VehicleEntity) o;
  	if (this.id != other.id) {
  		return false;
  	}
  	if (!Intrinsics.areEqual(this.name, other.name)) {
  		return false;
  	}
  	if (this.networkId != other.networkId) {
  		return false;
  	}
  	if (!Intrinsics.areEqual(this.state, other.state)) {
  		return false;
  	}
  	if (!Intrinsics.areEqual(this.hubId, other.hubId)) {
  		return false;
  	}
  	if (!Intrinsics.areEqual(this.locationPoint, other.locationPoint)) {
  		return false;
  	}
  	if (!Intrinsics.areEqual(this.address, other.address)) {
  		return false;
  	}
  	if (this.sponsored != other.sponsored) {
  		return false;
  	}
  	if (!Intrinsics.areEqual(this.sponsorship, other.sponsorship)) {
  		return false;
  	}
  	if (!Intrinsics.areEqual(this.motorBatteryLevel, other.motorBatteryLevel)) {
  		return false;
  	}
  	if (!Intrinsics.areEqual(this.motorBatteryDistance, other.motorBatteryDistance)) {
  		return false;
  	}
  	return Intrinsics.areEqual(this.unlockingMethods, other.unlockingMethods);
  }

  /**
   * Consistent with equals: the same twelve fields feed the hash, null fields contribute 0, and
   * sponsored contributes 1 or 0.
   */
  @Override public int hashCode() {
  	int idHash = this.id;
  	int nameHash = this.name == null ? 0 : this.name.hashCode();
  	int networkIdHash = this.networkId;
  	int stateHash = this.state == null ? 0 : this.state.hashCode();
  	int hubIdHash = this.hubId == null ? 0 : this.hubId.hashCode();
  	int locationPointHash = this.locationPoint == null ? 0 : this.locationPoint.hashCode();
  	int addressHash = this.address == null ? 0 : this.address.hashCode();
  	boolean sponsored = this.sponsored;
  	int sponsoredHash = 0;
  	if (sponsored) {
  		sponsoredHash = 1;
  	}
  	int sponsorshipHash = this.sponsorship == null ? 0 : this.sponsorship.hashCode();
  	int motorBatteryLevelHash = this.motorBatteryLevel == null ? 0 : this.motorBatteryLevel.hashCode();
  	int motorBatteryDistanceHash = this.motorBatteryDistance == null ? 0 : this.motorBatteryDistance.hashCode();
  	List<String> unlockingMethods = this.unlockingMethods;
  	int unlockingMethodsHash;
  	if (unlockingMethods != null) {
  		unlockingMethodsHash = unlockingMethods.hashCode();
  	} else {
  		unlockingMethodsHash = 0;
  	}

  	// Standard 31-multiplier fold in the same field order as equals, and int overflow simply
  	// wraps. For example, with only id = 1 and name = "a" (hash 97) set, the first step gives 1 *
  	// 31 + 97 = 128 before the further multiplications.
  	return (((((((((((idHash * 31 + nameHash) * 31 + networkIdHash) * 31 + stateHash) * 31 + hubIdHash) * 31 + locationPointHash) * 31 + addressHash) * 31 + sponsoredHash) * 31 + sponsorshipHash) * 31 + motorBatteryLevelHash) * 31 + motorBatteryDistanceHash) * 31) + unlockingMethodsHash;
  }

  @Override public String toString() {
  	// Prints sponsored and sponsorship under the labels isSponsored and sponsorshipDetails; null
  	// fields print as null.
  	return "VehicleEntity(id=" + this.id + ", name=" + this.name + ", networkId=" + this.networkId + ", state=" + this.state + ", hubId=" + this.hubId + ", locationPoint=" + this.locationPoint + ", address=" + this.address + ", isSponsored=" + this.sponsored + ", sponsorshipDetails=" + this.sponsorship + ", motorBatteryLevel=" + this.motorBatteryLevel + ", motorBatteryDistance=" + this.motorBatteryDistance + ", unlockingMethods=" + this.unlockingMethods + ')';
  }
}
