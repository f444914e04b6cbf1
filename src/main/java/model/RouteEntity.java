/*
 * Gson fills the fields from the service's JSON by their SerializedName keys, and mapToDomain
 * turns the result into a Route. The GeoJSON points of the holds become Locations, and the path's
 * LineString positions become an ordered Location list. The route_type string is mapped through
 * RouteTypeEntity's Companion. Start and finish times stay as the service's strings, unparsed, and
 * the Companion can also map a domain route type back to its entity.
 */
package model;

import android.location.Location;

import com.cocoahero.android.geojson.GeoJSONObject;
import com.cocoahero.android.geojson.LineString;
import com.cocoahero.android.geojson.Point;
import com.cocoahero.android.geojson.Position;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.route.Route;

/**
 * A ride's route as the service sends it: its times, its holds and the path ridden.
 */
public final class RouteEntity {

    /**
     * Gson sets these fields by reflection, so they need no setters, and a key absent from the
     * JSON leaves 0, false or null.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("network_id")
    private int networkId;
    @SerializedName("distance")
    private double distance;
    @SerializedName("route_type")
    private String routeType;
    @SerializedName("vehicle_id")
    private int vehicleId;
    @SerializedName("rental_id")
    private int rentalId;
    @SerializedName("start")
    private String startTime;
    @SerializedName("finish")
    private String finishTime;
    @SerializedName("holds")
    private List<HoldEntity> holds;
    @SerializedName("path")
    private GeoJSONObject path;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("public")
    private boolean isPublic;
    @SerializedName("public_url")
    private String publicUrl;

    /**
     * A missing hold list or path gives an empty list; a hold without a position is left out.
     */
    public final Route mapToDomain() {
        List<Route.Hold> domainHolds = new ArrayList<>();
        if (holds != null) {
            for (HoldEntity hold : holds) {
                // A hold counts only when its position is a GeoJSON Point with coordinates. A null
                // position simply fails instanceof, and any other geometry type, such as a
                // MultiPoint, is skipped the same way.
                if (hold.position instanceof Point && ((Point) hold.position).getPosition() != null) {
                    domainHolds.add(new Route.Hold(((Point) hold.position).getPosition().toLocation(), hold.startTime, hold.finishTime));
                }
            }
        }
        List<Location> locations = new ArrayList<>();
        // A path of another GeoJSON type, such as a MultiLineString, also yields an empty list
        // rather than an error.
        if (path instanceof LineString) {
            for (Position position : ((LineString) path).getPositions()) {
                locations.add(position.toLocation());
            }
        }
        // The arguments must follow Route's constructor order, and ids, distance, times, thumbnail
        // and visibility pass through exactly as received.
        return new Route(id, networkId, distance, RouteTypeEntity.Companion.fromServiceValue(routeType).getRouteType(), vehicleId,
                rentalId, startTime, finishTime, domainHolds, locations, thumbnail, isPublic, publicUrl);
    }

    /**
     * This class is only read inside mapToDomain, and Gson builds one from each element of the
     * holds array.
     */
    private static final class HoldEntity {
        @SerializedName("position")
        private GeoJSONObject position;
        @SerializedName("start")
        private String startTime;
        @SerializedName("finish")
        private String finishTime;
    }

    /**
     * The route types as the service names them.
     */
    public enum RouteTypeEntity {
        UNKNOWN(Route.RouteType.UNKNOWN, "unknown"),
        COMMUTE(Route.RouteType.COMMUTE, "commute"),
        ERRAND(Route.RouteType.ERRAND, "errand"),
        RECREATION(Route.RouteType.RECREATION, "recreation"),
        WORK(Route.RouteType.WORK, "work");

        public static final Companion Companion = new Companion();

        private final Route.RouteType routeType;
        private final String serviceValue;

        RouteTypeEntity(Route.RouteType routeType, String serviceValue) {
            this.routeType = routeType;
            this.serviceValue = serviceValue;
        }

        public final Route.RouteType getRouteType() {
            return routeType;
        }

        public final String getServiceValue() {
            return serviceValue;
        }

        public static final class Companion {
            private Companion() {
            }

            /**
             * This is a linear search over the five constants, returning the first whose domain
             * type matches. A null or unmatched type falls through to UNKNOWN.
             */
            public final RouteTypeEntity mapToEntity(Route.RouteType routeType) {
                for (RouteTypeEntity entity : values()) {
                    if (entity.routeType == routeType) {
                        return entity;
                    }
                }
                return UNKNOWN;
            }

            /** An unknown or missing value gives UNKNOWN. */
            public final RouteTypeEntity fromServiceValue(String serviceValue) {
                // Matching is exact and case-sensitive, so "Commute" gives UNKNOWN. Calling equals
                // on the constant's value means a null argument does not throw.
                for (RouteTypeEntity entity : values()) {
                    if (entity.serviceValue.equals(serviceValue)) {
                        return entity;
                    }
                }
                return UNKNOWN;
            }
        }
    }
}
