/*
 * Contract for rental and network data as RxJava streams. Rental actions return either a
 * Completable or a stream of mapped Rental objects, while the network, hub and current-rental
 * lookups emit domain models. RentalRepositoryImpl backs each method with ApiService calls.
 */
package app.rental2;

import app.mobility.model.Hub;
import app.network4.Network;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import rentals.CurrentRentals;
import rentals.Rental;

public interface RentalRepository {

    Observable<Rental> extendHold2(int rentalId);

    Completable cancelRental(int rentalId);

    Completable getRentalStatus(int rentalId);

    Observable<Network> getNetworkDetails(int networkId);

    /**
     * Emits all of the network's hubs as a single list, not one item per hub.
     */
    Observable<List<Hub>> getHubs2(int networkId);

    Observable<Hub> getHub2(int hubId);

    /**
     * The user's current rentals of every network.
     */
    Observable<CurrentRentals> getCurrentRentals();
}
