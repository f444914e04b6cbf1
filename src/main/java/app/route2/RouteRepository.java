/*
 * Reactive access to routes and networks: paged route lists, networks combined with the first
 * route page, and single-route updates that emit the updated route.
 */
package app.route2;

import app.network.model.NetworksRoutes;
import app.route.Route;

import io.reactivex.Observable;

import java.util.List;

public interface RouteRepository {

   Observable<List<Route>> getRoutes2(int page);

   Observable<NetworksRoutes> getNetworksRoutes();

   Observable<Route> updateRouteVisibility(int routeId, boolean isPublic);

   Observable<Route> updateRouteType(int routeId, Route.RouteType type);
}
