package app.ride.usecase;

import app.rental2.RentalRepository;

import bi.g_2;

import rental.model.Rental;

/**
 * Find details for specific ride
 */
public final class GetRideUseCase {
    private final RentalRepository rideRepository;

    public GetRideUseCase(RentalRepository rideRepository) {
        this.rideRepository = rideRepository;
    }

    /**
     * Passes the ride id straight to the repository, with no local checks or caching.
     */
    public final g_2<Rental> invoke(int rideId) {
        return rideRepository.getRide(rideId);
    }
}
