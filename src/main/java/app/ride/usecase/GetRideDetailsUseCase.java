package app.ride.usecase;

import app.mobility.model.Hub;
import app.rental2.RentalRepository;

import bi.g_2;

public final class GetRideDetailsUseCase {
    private final RentalRepository rideRepository;

    public GetRideDetailsUseCase(RentalRepository rideRepository) {
        this.rideRepository = rideRepository;
    }

    /**
     * Returns the hub from the repository for the given id, with no extra handling.
     */
    public final g_2<Hub> invoke(int networkId) {
        return rideRepository.getRideDetails(networkId);
    }
}
