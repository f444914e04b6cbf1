package app.route2;

import app.api.ApiService;
import app.network.NetworkDetailsEntity;
import app.network.model.NetworksRoutes;
import app.network4.Network;
import app.route.Route;

import bi.g_2;
import bi.h_2;

import model.ItemsResponse;
import model.RouteEntity;

import java.util.List;

import kj.i_2;

public final class RouteRepositoryImpl implements RouteRepository {
    private final ApiService webService;

    public RouteRepositoryImpl(ApiService webService) {
        i_2.e(webService, "webService");
        this.webService = webService;
    }

    @Override
    public g_2<List<Route>> getRoutes2(int page) {
        // Always requests 20 items per page, and RouteEntity::mapToDomain turns the service
        // entities into domain routes. Callers stepping through pages must use the same size.
        g_2 result = this.webService.getRoutes(page, 20).D(response -> routesFromResponse(response)).S(RouteEntity::mapToDomain).m0().j().V(di.a_2.a());
        i_2.d(result, "webService\n                    .getRoutes(page, ITEMS_PER_PAGE)\n                    .flatMap { routeResponse: RoutesResponseEntity -> Observable.fromIterable(routeResponse.items) }\n                    .map(RouteEntity::mapToDomain)\n                    .toList()\n                    .toObservable()\n                    .observeOn(AndroidSchedulers.mainThread())");

        return result;
    }

    private static final h_2 fromList(List it) {
        i_2.e(it, "it");
        return g_2.N(it);
    }

    private static final h_2 routesFromResponse(ItemsResponse routeResponse) {
        i_2.e(routeResponse, "routeResponse");
        return g_2.N(routeResponse.getItems());
    }

    @Override
    public g_2<NetworksRoutes> getNetworksRoutes() {
        // Pairs the network list with page 1 of routes into one NetworksRoutes. Later route pages
        // come only from getRoutes2. Each network detail goes through toModel and then the Network
        // constructor.
        g_2 result = g_2.r0(this.webService.getNetworks().D(list -> fromList(list)).S(NetworkDetailsEntity::toModel).S(Network::new).m0().j(), this.getRoutes2(1), NetworksRoutes::new).V(di.a_2.a());
        i_2.d(result, "zip(\n                    webService\n                            .getNetworks()\n                            .flatMap { Observable.fromIterable(it) }\n                            .map(NetworkDetailsEntity::mapToDomain)\n                            .map(::Network)\n                            .toList()\n                            .toObservable(),\n                    getRoutes(1),\n                    BiFunction(::NetworksRoutes))\n                    .observeOn(AndroidSchedulers.mainThread())");

        return result;
    }

    @Override
    public g_2<Route> updateRouteVisibility(int routeId, boolean isPublic) {
        g_2 result = this.webService.updateRoute(routeId, isPublic).S(RouteEntity::mapToDomain).V(di.a_2.a());
        i_2.d(result, "webService\n                    .updateRoute(routeId, isPublic)\n                    .map(RouteEntity::mapToDomain)\n                    .observeOn(AndroidSchedulers.mainThread())");

        return result;
    }

    /**
     * routeType is converted to its service value through RouteTypeEntity before sending.
     */
    @Override
    public g_2<Route> updateRouteType(int routeId, Route.RouteType routeType) {
        g_2 result;
        String expression;
        // Null and UNKNOWN never reach the service call. The caller gets the
        // IllegalArgumentException through the returned g_2, not as a thrown exception, so it must
        // be handled there.
        if (routeType != null && routeType != Route.RouteType.UNKNOWN) {
            result = this.webService.updateRouteType(routeId, RouteEntity.RouteTypeEntity.Companion.mapToEntity(routeType).getServiceValue()).S(RouteEntity::mapToDomain).V(di.a_2.a());
            expression = "webService\n                        .updateRoute(routeId, mapToEntity(routeType).serviceValue)\n                        .map(RouteEntity::mapToDomain)\n                        .observeOn(AndroidSchedulers.mainThread())";
        } else {
            result = g_2.A(new IllegalArgumentException());
            expression = "{\n                Observable.error(IllegalArgumentException())\n            }";
        }

        i_2.d(result, expression);
        return result;
    }
}
