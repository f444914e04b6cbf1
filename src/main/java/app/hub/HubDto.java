/*
 * Holds one hub as Gson reads it from JSON, each field bound to the snake_case key in its
 * SerializedName annotation, and turns it into the domain Hub through toHub. toHub reads the
 * GeoJSON centre and polygon, copies the polygon's first ring into Location objects and fills
 * absent text with empty strings. equals, hashCode and toString cover all eighteen fields,
 * including description, distance, inside and areaId, which toHub never reads, so two DTOs that
 * differ only in those four are unequal here.
 */
package app.hub;

import android.location.Location;

import app.mobility.model.Hub;
import app.search.entity.SponsorshipDetailsEntity;

import com.cocoahero.android.geojson.GeoJSONObject;
import com.cocoahero.android.geojson.Point;
import com.cocoahero.android.geojson.Polygon;
import com.cocoahero.android.geojson.Position;
import com.cocoahero.android.geojson.PositionList;
import com.cocoahero.android.geojson.Ring;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.google.gson.annotations.SerializedName;

public final class HubDto {

    /**
     * Primitive fields such as this one keep 0 or false when the JSON key is absent, so a missing
     * id is indistinguishable from id 0.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("network_id")
    private int networkId;
    @SerializedName("racks_amount")
    private int racksAmount;
    @SerializedName("available_vehicles")
    private int availableVehicles;
    @SerializedName("free_racks")
    private int freeRacks;
    @SerializedName("description")
    private String description;
    @SerializedName("priority")
    private boolean priority;
    @SerializedName("address")
    private String address;
    /**
     * Boxed, so an absent value stays null; it takes part in equals and hashCode but is not passed
     * to Hub.
     */
    @SerializedName("distance")
    private Double distance;
    @SerializedName("inside")
    private boolean inside;
    @SerializedName("collapse_vehicles")
    private boolean collapseVehicles;
    /**
     * Boxed like distance, so null means the key was absent; toHub does not use it.
     */
    @SerializedName("area_id")
    private Integer areaId;
    @SerializedName("sponsored")
    private boolean sponsored;
    @SerializedName("sponsored_vehicles")
    private int sponsoredVehicles;
    @SerializedName("sponsorship")
    private SponsorshipDetailsEntity sponsorship;
    /**
     * Typed as the GeoJSONObject base class, so whatever GeoJSON shape is stored here reaches
     * toHub, which filters by subtype.
     */
    @SerializedName("middle_point")
    private GeoJSONObject middlePoint;
    @SerializedName("polygon")
    private GeoJSONObject polygon;

    public Hub toHub() {
        // The centre is used only when middlePoint is a Point. Any other type gives a null centre.
        Position centre = middlePoint instanceof Point ? ((Point) middlePoint).getPosition() : null;
        // The polygon is used only when it is an Polygon. A ring is then taken from its list, and null
        // is passed along at each step when a part is absent.
        List<Ring> rings = polygon instanceof Polygon ? ((Polygon) polygon).getRings() : null;
        // firstOrNull returns null for an empty ring list, so a Polygon with no rings falls
        // through to the empty area list instead of throwing. Rings after the first, such as
        // holes, are not converted.
        PositionList outerRing = rings != null ? (Ring) CollectionsKt.firstOrNull(rings) : null;
        Iterable positions = outerRing != null ? outerRing.getPositions() : null;
        // Outer ring of the polygon converted to locations
        List<Location> areaPoints = null;
        if (positions != null) {
            // collectionSizeOrDefault gives the real size when positions is a Collection and 10
            // otherwise; it only presizes the list and does not limit it.
            areaPoints = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(positions, 10));
            for (Position position : (Iterable<Position>) positions) {
                // Each point gets the provider name "GeoJSON". Latitude comes from getLatitude()
                // and longitude from getLongitude().
                Location point = new Location("GeoJSON");
                point.setLatitude(position.getLatitude());
                point.setLongitude(position.getLongitude());
                areaPoints.add(point);
            }
        }
        // A null name or address becomes an empty string. A missing sponsorship or centre stays
        // null. With no ring, the area list comes from CollectionsKt.emptyList().
        return new Hub(
                id,
                name != null ? name : "",
                networkId,
                address != null ? address : "",
                sponsorship != null ? sponsorship.mapToDomain() : null,
                racksAmount,
                availableVehicles,
                freeRacks,
                priority,
                collapseVehicles,
                sponsored,
                sponsoredVehicles,
                centre != null ? centre.toLocation() : null,
                areaPoints != null ? areaPoints : CollectionsKt.emptyList()
        );
    }

    /**
     * Object and boxed fields go through Intrinsics.areEqual, which treats two nulls as equal and
     * otherwise calls equals on the first value.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false before any field is read.
        if (!(other instanceof HubDto)) return false;
        HubDto entity = (HubDto) other;
        if (this.id != entity.id) return false;
        if (!Intrinsics.areEqual(this.name, entity.name)) return false;
        if (this.networkId != entity.networkId) return false;
        if (this.racksAmount != entity.racksAmount) return false;
        if (this.availableVehicles != entity.availableVehicles) return false;
        if (this.freeRacks != entity.freeRacks) return false;
        if (!Intrinsics.areEqual(this.description, entity.description)) return false;
        if (this.priority != entity.priority) return false;
        if (!Intrinsics.areEqual(this.address, entity.address)) return false;
        // Double.equals is used here, so two NaN distances count as equal while 0.0 and -0.0 do
        // not.
        if (!Intrinsics.areEqual(this.distance, entity.distance)) return false;
        if (this.inside != entity.inside) return false;
        if (this.collapseVehicles != entity.collapseVehicles) return false;
        if (!Intrinsics.areEqual(this.areaId, entity.areaId)) return false;
        if (this.sponsored != entity.sponsored) return false;
        if (this.sponsoredVehicles != entity.sponsoredVehicles) return false;
        if (!Intrinsics.areEqual(this.sponsorship, entity.sponsorship)) return false;
        if (!Intrinsics.areEqual(this.middlePoint, entity.middlePoint)) return false;
        if (!Intrinsics.areEqual(this.polygon, entity.polygon)) return false;
        return true;
    }

    /**
     * Folds the fields in the same order as equals with multiplier 31, null counting as 0 and a
     * boolean as 1 or 0, so equal DTOs always hash alike. Example: id 1 and a null name give 31,
     * then networkId 2 gives 31 * 31 + 2 = 963. Overflow simply wraps.
     */
    @Override
    public int hashCode() {
        int result = this.id * 31;
        result += (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + this.networkId;
        result = result * 31 + this.racksAmount;
        result = result * 31 + this.availableVehicles;
        result = result * 31 + this.freeRacks;
        // Multiplying here and adding the nullable hash on the next line equals result * 31 + hash
        // in one step.
        result = result * 31;
        result += (this.description == null ? 0 : this.description.hashCode());
        result = result * 31 + (this.priority ? 1 : 0);
        result = result * 31;
        result += (this.address == null ? 0 : this.address.hashCode());
        result = result * 31;
        result += (this.distance == null ? 0 : this.distance.hashCode());
        result = result * 31 + (this.inside ? 1 : 0);
        result = result * 31 + (this.collapseVehicles ? 1 : 0);
        result = result * 31;
        result += (this.areaId == null ? 0 : this.areaId.hashCode());
        result = result * 31 + (this.sponsored ? 1 : 0);
        result = result * 31 + this.sponsoredVehicles;
        result = result * 31;
        result += (this.sponsorship == null ? 0 : this.sponsorship.hashCode());
        result = result * 31;
        result += (this.middlePoint == null ? 0 : this.middlePoint.hashCode());
        result = result * 31;
        result += (this.polygon == null ? 0 : this.polygon.hashCode());
        return result;
    }

    /**
     * The labels (HubEntity, isPriority, locationPoint, areaPolygon and others) differ from the
     * Java field names, so printed output does not match the field names one to one.
     */
    @Override
    public String toString() {
        return "HubEntity(id=" + this.id + ", name=" + this.name + ", networkId=" + this.networkId + ", racksAmount=" + this.racksAmount + ", availableVehicles=" + this.availableVehicles + ", freeRacks=" + this.freeRacks + ", description=" + this.description + ", isPriority=" + this.priority + ", address=" + this.address + ", distance=" + this.distance + ", isInside=" + this.inside + ", isCollapseVehicles=" + this.collapseVehicles + ", areaId=" + this.areaId + ", isSponsored=" + this.sponsored + ", sponsoredVehicles=" + this.sponsoredVehicles + ", sponsorshipDetails=" + this.sponsorship + ", locationPoint=" + this.middlePoint + ", areaPolygon=" + this.polygon + ")";
    }
}
