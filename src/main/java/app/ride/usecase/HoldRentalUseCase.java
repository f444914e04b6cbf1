package app.ride.usecase;

import app.rental2.RentalRepository;

import bi.g_2;

import rental.data.CurrentRentalRepository;
import rental.model.CurrentRentals;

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

    public final g_2<CurrentRentals> invoke(int rentalId) {
        g_2<CurrentRentals> currentRentals = rideRepository
                .holdRental(rentalId)
                .d(rentalRepository.getCurrentRentals());

        return currentRentals;
    }
}
