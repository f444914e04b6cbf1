package app.hub;

import android.location.Location;

import app.mobility.model.Hub;
import app.search.entity.SponsorshipDetailsEntity;

import e1.d_2;
import e1.k_2;
import e1.l_2;
import e1.m_2;
import e1.n_2;
import e1.o_2;

import java.util.ArrayList;
import java.util.List;

import kj.i_2;

/**
 * Wire form of a hub. Each field is bound to the JSON key named in its annotation.
 */
public final class HubDto {

    @b5.c_2("id")
    private int id;
    @b5.c_2("name")
    private String name;
    @b5.c_2("network_id")
    private int networkId;
    @b5.c_2("racks_amount")
    private int racksAmount;
    @b5.c_2("available_vehicles")
    private int availableVehicles;
    @b5.c_2("free_racks")
    private int freeRacks;
    @b5.c_2("description")
    private String description;
    @b5.c_2("priority")
    private boolean priority;
    @b5.c_2("address")
    private String address;
    @b5.c_2("distance")
    private Double distance;
    @b5.c_2("inside")
    private boolean inside;
    @b5.c_2("collapse_vehicles")
    private boolean collapseVehicles;
    @b5.c_2("area_id")
    private Integer areaId;
    @b5.c_2("sponsored")
    private boolean sponsored;
    @b5.c_2("sponsored_vehicles")
    private int sponsoredVehicles;
    @b5.c_2("sponsorship")
    private SponsorshipDetailsEntity sponsorship;
    @b5.c_2("middle_point")
    private d_2 middlePoint;
    @b5.c_2("polygon")
    private d_2 polygon;

    /**
     * Builds the domain Hub. Description, distance, inside and areaId are not passed to it.
     */
    public Hub toHub() {
        // The centre is used only when middlePoint is a k_2. Any other type gives a null centre.
        m_2 centre = middlePoint instanceof k_2 ? ((k_2) middlePoint).c() : null;
        // The polygon is used only when it is an l_2. A ring is then taken from its list, and null
        // is passed along at each step when a part is absent.
        List<o_2> rings = polygon instanceof l_2 ? ((l_2) polygon).c() : null;
        n_2 outerRing = rings != null ? (o_2) zi.l_2.A(rings) : null;
        Iterable positions = outerRing != null ? outerRing.a() : null;
        // Outer ring of the polygon converted to locations
        List<Location> areaPoints = null;
        if (positions != null) {
            areaPoints = new ArrayList<>(zi.l_2.n(positions, 10));
            for (m_2 position : (Iterable<m_2>) positions) {
                // Each point gets the provider name "GeoJSON". Latitude comes from b() and
                // longitude from c().
                Location point = new Location("GeoJSON");
                point.setLatitude(position.b());
                point.setLongitude(position.c());
                areaPoints.add(point);
            }
        }
        // A null name or address becomes an empty string. A missing sponsorship or centre stays
        // null. With no ring, the area list comes from zi.l_2.f().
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
                centre != null ? centre.g() : null,
                areaPoints != null ? areaPoints : zi.l_2.f()
        );
    }

    /**
     * Compares every field, including those toHub drops. So two DTOs can be unequal even when they
     * map to equal Hubs.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HubDto)) return false;
        HubDto entity = (HubDto) other;
        if (this.id != entity.id) return false;
        if (!i_2.a(this.name, entity.name)) return false;
        if (this.networkId != entity.networkId) return false;
        if (this.racksAmount != entity.racksAmount) return false;
        if (this.availableVehicles != entity.availableVehicles) return false;
        if (this.freeRacks != entity.freeRacks) return false;
        if (!i_2.a(this.description, entity.description)) return false;
        if (this.priority != entity.priority) return false;
        if (!i_2.a(this.address, entity.address)) return false;
        if (!i_2.a(this.distance, entity.distance)) return false;
        if (this.inside != entity.inside) return false;
        if (this.collapseVehicles != entity.collapseVehicles) return false;
        if (!i_2.a(this.areaId, entity.areaId)) return false;
        if (this.sponsored != entity.sponsored) return false;
        if (this.sponsoredVehicles != entity.sponsoredVehicles) return false;
        if (!i_2.a(this.sponsorship, entity.sponsorship)) return false;
        if (!i_2.a(this.middlePoint, entity.middlePoint)) return false;
        if (!i_2.a(this.polygon, entity.polygon)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, combined with multiplier 31, and null contributes 0. Any
        // field added to equals must be added here as well.
        int result = this.id * 31;
        result += (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + this.networkId;
        result = result * 31 + this.racksAmount;
        result = result * 31 + this.availableVehicles;
        result = result * 31 + this.freeRacks;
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

    @Override
    public String toString() {
        // The text is labelled "HubEntity", and some fields appear under other names, such as
        // isPriority and locationPoint.
        return "HubEntity(id=" + this.id + ", name=" + this.name + ", networkId=" + this.networkId + ", racksAmount=" + this.racksAmount + ", availableVehicles=" + this.availableVehicles + ", freeRacks=" + this.freeRacks + ", description=" + this.description + ", isPriority=" + this.priority + ", address=" + this.address + ", distance=" + this.distance + ", isInside=" + this.inside + ", isCollapseVehicles=" + this.collapseVehicles + ", areaId=" + this.areaId + ", isSponsored=" + this.sponsored + ", sponsoredVehicles=" + this.sponsoredVehicles + ", sponsorshipDetails=" + this.sponsorship + ", locationPoint=" + this.middlePoint + ", areaPolygon=" + this.polygon + ")";
    }
}
