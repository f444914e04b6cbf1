package app.ride.usecase;

import app.rental2.RentalRepository;
import app.user.UserRepository;

import io.reactivex.Observable;

import ride.RideBaseData;

/**
 * Gets all ride essentials as one object
 */
public final class GetRideBaseDataUseCase {

    private final RentalRepository rideRepository;
    private final UserRepository userRepository;

    public GetRideBaseDataUseCase(RentalRepository rideRepository, UserRepository userRepository) {
        this.rideRepository = rideRepository;
        this.userRepository = userRepository;
    }

    /**
     * Retrieves all the essential ride data as one object
     *
     * @param networkId network identifier
     * @return all essential ride data
     */
    public final Observable<RideBaseData> invoke(int networkId) {
        // RideBaseData::new receives the three results in the order listed: network, hubs, then
        // user. Reordering the sources requires matching the constructor.
        Observable<RideBaseData> rideBaseData = Observable.zip(
                rideRepository.getNetworkDetails(networkId),
                rideRepository.getHubs2(networkId),
                userRepository.getUser2(),
                RideBaseData::new
        );

        return rideBaseData;
    }
}
