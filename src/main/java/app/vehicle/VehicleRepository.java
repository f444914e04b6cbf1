/*
 * Declares the vehicle operations the rest of the app calls; transport, error handling and
 * threading are left to the implementation.
 */
package app.vehicle;

import app.location.UserPosition;
import app.mobility.model.Hub;
import app.mobility.model.Vehicle;
import app.mobility.model.IdentifierType;
import app.network4.Network;
import rentals.Rental;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Vehicle booking, renting, unlocking and network lookups, each returned as a Observable or Completable.
 */
public interface VehicleRepository {
    public Observable<Vehicle> bookVehicle(Hub hub);

    public Observable<Vehicle> rentVehicle2(Vehicle vehicle);

    /**
     * WebServiceVehicleRepository implements this by calling finishRental on the service and
     * returning that Completable unchanged.
     */
    public Completable getRentalStatus(int rentalId);

    /**
     * userPosition may be null; the web implementation then sends null instead of a serialized
     * position.
     */
    public Observable<Rental> unlockVehicle2(int rentalId, IdentifierType vehicleIdentifierType, String vehicleIdentifier, UserPosition userPosition);

     Observable<Vehicle> rentVehicleWithAutoUnlock(IdentifierType vehicleIdentifierType, String vehicleIdentifier, boolean autoUnlock, UserPosition userPosition);

    Observable<Network> getNetworkDetails2(int networkId);
}
