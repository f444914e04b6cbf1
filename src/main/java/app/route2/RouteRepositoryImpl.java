/*
 * Implements RouteRepository over ApiService, turning each response's entities into domain models
 * and delivering results on the Android main thread. getNetworksRoutes reuses getRoutes2 for route
 * page 1 and zips it with the network list. Failures from the service pass down each chain as
 * error events rather than thrown exceptions.
 */
package app.route2;

import app.api.ApiService;
import app.network.NetworkDetailsEntity;
import app.network.model.NetworksRoutes;
import app.network4.Network;
import app.route.Route;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import model.ItemsResponse;
import model.RouteEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class RouteRepositoryImpl implements RouteRepository {
    private final ApiService webService;

    public RouteRepositoryImpl(ApiService webService) {
        // A null service fails at construction rather than at the first request.
        Intrinsics.checkNotNullParameter(webService, "webService");
        this.webService = webService;
    }

    @Override
    public Observable<List<Route>> getRoutes2(int page) {
        // Requests 20 items for the page, flattens them, maps each to a Route and collects them
        // into one list, emitted when the request completes. An empty page gives an empty list.
        Observable result = this.webService.getRoutes(page, 20).flatMap(response -> routesFromResponse(response)).map(RouteEntity::mapToDomain).toList().toObservable().observeOn(AndroidSchedulers.mainThread());
        // The long string is only the message used if result were null.
        Intrinsics.checkNotNullExpressionValue(result, "webService\n                    .getRoutes(page, ITEMS_PER_PAGE)\n                    .flatMap { routeResponse: RoutesResponseEntity -> Observable.fromIterable(routeResponse.items) }\n                    .map(RouteEntity::mapToDomain)\n                    .toList()\n                    .toObservable()\n                    .observeOn(AndroidSchedulers.mainThread())");

        return result;
    }

    /**
     * Turns the network list into one emission per entry for flatMap.
     */
    private static final ObservableSource<NetworkDetailsEntity> fromList(List<NetworkDetailsEntity> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Observable.fromIterable(it);
    }

    private static final ObservableSource<RouteEntity> routesFromResponse(ItemsResponse routeResponse) {
        Intrinsics.checkNotNullParameter(routeResponse, "routeResponse");
        return Observable.fromIterable(routeResponse.getItems());
    }

    @Override
    public Observable<NetworksRoutes> getNetworksRoutes() {
        // Converts each network entity to a Network. zip then waits for both the network list and
        // route page 1 and combines them into NetworksRoutes. If either request errors, the zipped
        // stream errors.
        Observable result = Observable.zip(this.webService.getNetworks().flatMap(list -> fromList(list)).map(NetworkDetailsEntity::toModel).map(Network::new).toList().toObservable(), this.getRoutes2(1), NetworksRoutes::new).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(result, "zip(\n                    webService\n                            .getNetworks()\n                            .flatMap { Observable.fromIterable(it) }\n                            .map(NetworkDetailsEntity::mapToDomain)\n                            .map(::Network)\n                            .toList()\n                            .toObservable(),\n                    getRoutes(1),\n                    BiFunction(::NetworksRoutes))\n                    .observeOn(AndroidSchedulers.mainThread())");

        return result;
    }

    @Override
    public Observable<Route> updateRouteVisibility(int routeId, boolean isPublic) {
        // Emits the route as the service returns it after the change.
        Observable result = this.webService.updateRoute(routeId, isPublic).map(RouteEntity::mapToDomain).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(result, "webService\n                    .updateRoute(routeId, isPublic)\n                    .map(RouteEntity::mapToDomain)\n                    .observeOn(AndroidSchedulers.mainThread())");

        return result;
    }

    @Override
    public Observable<Route> updateRouteType(int routeId, Route.RouteType routeType) {
        Observable result;
        String expression;
        // Null and UNKNOWN never reach the service call. The caller gets the
        // IllegalArgumentException through the returned Observable, not as a thrown exception, so it must
        // be handled there.
        if (routeType != null && routeType != Route.RouteType.UNKNOWN) {
            // The enum is converted to its service string through RouteTypeEntity before the call.
            result = this.webService.updateRouteType(routeId, RouteEntity.RouteTypeEntity.Companion.mapToEntity(routeType).getServiceValue()).map(RouteEntity::mapToDomain).observeOn(AndroidSchedulers.mainThread());
            expression = "webService\n                        .updateRoute(routeId, mapToEntity(routeType).serviceValue)\n                        .map(RouteEntity::mapToDomain)\n                        .observeOn(AndroidSchedulers.mainThread())";
        } else {
            result = Observable.error(new IllegalArgumentException());
            expression = "{\n                Observable.error(IllegalArgumentException())\n            }";
        }

        Intrinsics.checkNotNullExpressionValue(result, expression);
        return result;
    }
}
