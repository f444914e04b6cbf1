/*
 * Emits the Rental that the repository's extendHold2 returns for the given id, unchanged, so
 * invoking this runs that call.
 */
package app.ride.usecase;

import app.rental2.RentalRepository;

import io.reactivex.Observable;

import rentals.Rental;

/**
 * Find details for specific ride
 */
public final class GetRideUseCase {
    private final RentalRepository rideRepository;

    public GetRideUseCase(RentalRepository rideRepository) {
        this.rideRepository = rideRepository;
    }

    public final Observable<Rental> invoke(int rideId) {
        return rideRepository.extendHold2(rideId);
    }
}
