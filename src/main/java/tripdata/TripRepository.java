package tripdata;

import app.api.ApiService;
import app.model2.RentalLegacyEntity;
import app.network.NetworkDetailsEntity;
import app.network.model.RentalRouteNetwork;
import app.network4.Network;
import app.route.Route;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import model.RouteEntity;

/**
 * Loads one finished trip: the rental, then its route and its network, delivered together on the
 * main thread.
 */
public final class TripRepository {
    private final ApiService webService;

    public TripRepository(ApiService webService) {
        this.webService = webService;
    }

    /**
     * The route and network are requested with the ids the rental names, so they follow the rental
     * request.
     */
    public Observable<RentalRouteNetwork> getTrip(int rentalId) {
        return webService.getRental(rentalId)
                .flatMap(this::withRouteAndNetwork)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<RentalRouteNetwork> withRouteAndNetwork(RentalLegacyEntity rental) {
        Observable<Route> route = webService.getRoute(rental.getRouteId()).map(RouteEntity::mapToDomain);
        Observable<Network> network = webService.getNetwork(rental.getNetworkId())
                .map(NetworkDetailsEntity::toModel)
                .map(Network::new);
        return Observable.zip(route, network,
                (tripRoute, tripNetwork) -> new RentalRouteNetwork(rental.mapToDomain(), tripRoute, tripNetwork));
    }
}
