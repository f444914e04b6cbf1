/*
 * Implements RentalRepository by calling ApiService and converting the returned entities and DTOs
 * into domain models with RxJava operators. Network details come from three requests combined by
 * zip into one Network, and hubs are flattened out of the response and gathered back into a list.
 * Only getHub2 switches delivery to the Android main thread; the other streams emit on whatever
 * thread the service call uses.
 */
package app.rental2;

import app.api.ApiService;
import app.hub.HubDto;
import app.hub.HubResponseEntity;
import app.mobility.model.Hub;
import app.network.NetworkDataEntity;
import app.network.NetworkDetailsEntity;
import app.network4.Network;
import app.rental.entity.CurrentRentalsEntity;
import app.rental.entity.RentalEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import rentals.CurrentRentals;
import rentals.Rental;

public final class RentalRepositoryImpl implements RentalRepository {

    private final ApiService webService;

    public RentalRepositoryImpl(ApiService webService) {
        this.webService = webService;
    }

    /**
     * Turns one hub response into a stream of its HubDto items, taken from the response's
     * component1 value.
     */
    private static final ObservableSource<HubDto> fromItems(HubResponseEntity _dstr$items) {
        return Observable.fromIterable(_dstr$items.component1());
    }

    /**
     * Copies the network entity into a NetworkDataEntity and attaches both area lists before
     * toModel, so the resulting Network carries the areas and special areas.
     */
    private static final Network mapNetwork(NetworkDetailsEntity networkEntity, List areasEntity, List specialAreasEntity) {
        NetworkDataEntity networkData = new NetworkDataEntity(networkEntity);
        networkData.setAreas(areasEntity);
        networkData.setSpecialAreas(specialAreasEntity);
        return networkData.toModel();
    }

    @Override
    public Observable<Rental> extendHold2(int rentalId) {

        // Each RentalEntity is converted to a Rental. The next two methods instead return the
        // service's Completable unchanged: finishRental for cancelRental and holdRental for
        // getRentalStatus.
        return webService
                .extendRentalHold(rentalId)
                .map(RentalEntity::toRentalModel);
    }

    @Override
    public Completable cancelRental(int rentalId) {
        return  webService
                .finishRental(rentalId);
    }

    @Override
    public Completable getRentalStatus(int rentalId) {
        return webService
                .holdRental(rentalId);
    }

    @Override
    public Observable<Network> getNetworkDetails(int networkId) {
        // zip takes one item from each of the three requests and combines them. If any request
        // errors, the result errors, and if any completes without emitting, no Network is
        // produced.
        Observable<Network> result = Observable.zip(
                webService.getNetwork(networkId),
                webService.getNetworkAreas(networkId),
                webService.getSpecialAreas(networkId),
                (networkEntity, areasEntity, specialAreasEntity) -> mapNetwork(networkEntity, areasEntity, specialAreasEntity));
        return result;
    }

    @Override
    public Observable<List<Hub>> getHubs2(int networkId) {

        // concatMap flattens each response's items in order. toList collects every mapped hub once
        // the source completes, and toObservable makes that one list the only emission. A response
        // with no items gives an empty list.
        return webService
                .getNetworkHubs(networkId, 1, 999)
                .concatMap(response -> fromItems(response))
                .map(HubDto::toHub)
                .toList()
                .toObservable();
    }

    @Override
    public Observable<Hub> getHub2(int hubId) {

        // observeOn moves delivery of the mapped Hub to the Android main thread, so subscribers
        // can update views directly.
        return webService
                .getHub(hubId)
                .map(HubDto::toHub)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CurrentRentals> getCurrentRentals() {
        // Passes null as the single argument of getCurrentRentals and maps the entity to the
        // CurrentRentals model.
        return webService
                .getCurrentRentals(null)
                .map(CurrentRentalsEntity::toCurrentRentals);
    }
}
