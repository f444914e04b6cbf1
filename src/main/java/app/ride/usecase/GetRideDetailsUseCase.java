/*
 * Emits the Hub that the repository's getHub2 returns for the given network id, with no further
 * processing.
 */
package app.ride.usecase;

import app.mobility.model.Hub;
import app.rental2.RentalRepository;

import io.reactivex.Observable;

public final class GetRideDetailsUseCase {
    private final RentalRepository rideRepository;

    public GetRideDetailsUseCase(RentalRepository rideRepository) {
        this.rideRepository = rideRepository;
    }

    public final Observable<Hub> invoke(int networkId) {
        return rideRepository.getHub2(networkId);
    }
}
