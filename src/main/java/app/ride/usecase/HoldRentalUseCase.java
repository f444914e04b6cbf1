package app.ride.usecase;

import app.rental2.RentalRepository;

import io.reactivex.Observable;

import rental.data.CurrentRentalRepository;
import rentals.CurrentRentals;

/**
 * Puts a rental on hold, then returns the current rentals, in the same way FinishRentalUseCase
 * does.
 */
public final class HoldRentalUseCase {
    private final RentalRepository rideRepository;
    private final CurrentRentalRepository rentalRepository;

    public HoldRentalUseCase(RentalRepository rideRepository, CurrentRentalRepository rentalRepository) {
        this.rideRepository = rideRepository;
        this.rentalRepository = rentalRepository;
    }

    public final Observable<CurrentRentals> invoke(int rentalId) {
        Observable<CurrentRentals> currentRentals = rideRepository
                .holdRental(rentalId)
                .d(rentalRepository.getCurrentRentals());

        return currentRentals;
    }
}
