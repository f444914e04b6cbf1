/*
 * Calls getRentalStatus for the rental, then emits the current rentals. andThen subscribes to the
 * rentals request only after the status call completes, and an error from it ends the stream
 * first.
 */
package app.ride.usecase;

import app.rental2.RentalRepository;

import io.reactivex.Observable;

import rentals.CurrentRentals;

public final class HoldRentalUseCase {
    private final RentalRepository rideRepository;
    private final RentalRepository rentalRepository;

    public HoldRentalUseCase(RentalRepository rideRepository, RentalRepository rentalRepository) {
        this.rideRepository = rideRepository;
        this.rentalRepository = rentalRepository;
    }

    public final Observable<CurrentRentals> invoke(int rentalId) {
        Observable<CurrentRentals> currentRentals = rideRepository
                .getRentalStatus(rentalId)
                .andThen(rentalRepository.getCurrentRentals());

        return currentRentals;
    }
}
