/*
 * Cancels a rental through cancelRental and then emits the current rentals. andThen subscribes to
 * getCurrentRentals only after the cancel completes, so a failed cancel ends the stream with that
 * error and no rentals are fetched.
 */
package app.ride.usecase;

import app.rental2.RentalRepository;

import io.reactivex.Observable;

import rentals.CurrentRentals;

/**
 * Finishes a rental and then loads the current rentals
 */
public final class FinishRentalUseCase {
    private final RentalRepository rideRepository;
    private final RentalRepository rentalRepository;

    public FinishRentalUseCase(RentalRepository rideRepository, RentalRepository rentalRepository) {
        this.rideRepository = rideRepository;
        this.rentalRepository = rentalRepository;
    }

    public final Observable<CurrentRentals> invoke(int rentalId) {
        Observable<CurrentRentals> currentRentals = rideRepository
                .cancelRental(rentalId)
                .andThen(rentalRepository.getCurrentRentals());

        return currentRentals;
    }
}
