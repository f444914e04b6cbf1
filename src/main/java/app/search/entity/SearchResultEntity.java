/*
 * Holds a search response of hubs, vehicles and streets as parsed by Gson, and maps it to a
 * SearchResult through the hub, vehicle and street mappers. Each constructor either checks every
 * list for null or substitutes an empty list, and equals, hashCode and toString cover all three
 * lists.
 */
package app.search.entity;

import app.hub.HubDto;
import app.hub.HubMapper;
import app.mobility.model.SearchResult;
import app.vehicle2.VehicleEntity;
import app.vehicle2.VehicleMappingKt;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Search result
 */
public final class SearchResultEntity {

    @SerializedName("hubs")
    private final List<HubDto> hubs;
    @SerializedName("vehicles")
    private final List<VehicleEntity> vehicles;
    @SerializedName("streets")
    private final List<StreetEntity> streets;

    /**
     * Gson uses a no-argument constructor when one exists, so a key missing from the JSON leaves
     * that list empty.
     */
    public SearchResultEntity() {
        this(CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }

    public SearchResultEntity(List<HubDto> hubs, List<VehicleEntity> vehicles, List<StreetEntity> streets) {
        Intrinsics.checkNotNullParameter(hubs, "hubs");
        Intrinsics.checkNotNullParameter(vehicles, "vehicles");
        Intrinsics.checkNotNullParameter(streets, "streets");
        this.hubs = hubs;
        this.vehicles = vehicles;
        this.streets = streets;
    }

    // Each set bit of mask replaces the matching list with an empty one
    public SearchResultEntity(List<HubDto> hubs, List<VehicleEntity> vehicles, List<StreetEntity> streets, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 sets bits 1 and 4, so hubs and streets become empty while vehicles is
        // kept; marker is never read.
        this((mask & 1) != 0 ? CollectionsKt.<HubDto>emptyList() : hubs,
                (mask & 2) != 0 ? CollectionsKt.<VehicleEntity>emptyList() : vehicles,
                (mask & 4) != 0 ? CollectionsKt.<StreetEntity>emptyList() : streets);
    }

    /**
     * Each list keeps its own order and is mapped by its own mapper; the three results are passed
     * to SearchResult in hub, vehicle, street order.
     */
    public SearchResult mapToDomain() {
        return new SearchResult(
                HubMapper.toHubs(hubs),
                VehicleMappingKt.mapToDomainList(vehicles),
                StreetMapper.mapStreets(streets)
        );
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SearchResultEntity)) return false;
        SearchResultEntity that = (SearchResultEntity) obj;
        if (!Intrinsics.areEqual(hubs, that.hubs)) return false;
        if (!Intrinsics.areEqual(vehicles, that.vehicles)) return false;
        if (!Intrinsics.areEqual(streets, that.streets)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three list hashes with multiplier 31, so entities that are equal under
        // equals always give equal hashes.
        return (hubs.hashCode() * 31 + vehicles.hashCode()) * 31 + streets.hashCode();
    }

    @Override
    public String toString() {
        return "SearchResultEntity(hubs=" + hubs + ", vehicles=" + vehicles + ", streets=" + streets + ')';
    }

}
