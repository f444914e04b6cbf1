package app.route2;

import app.network.model.NetworksRoutes;
import app.route.Route;

import bi.g_2;

import java.util.List;

public interface RouteRepository {

   /**
    * page is passed to the service as the page number.
    */
   g_2<List<Route>> getRoutes2(int page);

   /**
    * Networks together with the first page of routes.
    */
   g_2<NetworksRoutes> getNetworksRoutes();

   g_2<Route> updateRouteVisibility(int routeId, boolean isPublic);

   g_2<Route> updateRouteType(int routeId, Route.RouteType type);
}
