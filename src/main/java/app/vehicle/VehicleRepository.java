package app.vehicle;

import app.location.UserPosition;
import app.mobility.model.Hub;
import app.mobility.model.Vehicle;
import app.mobility.model.VehicleIdentifierType;
import app.network4.Network;
import app.rental.Rental;

import bi.b_2;
import bi.g_2;

/**
 * Vehicle booking, renting, unlocking and network lookups, each returned as a g_2 or b_2.
 */
public interface VehicleRepository {
    public g_2<Vehicle> bookVehicle(Hub hub);

    public g_2<Vehicle> rentVehicle2(Vehicle vehicle);

    public b_2 getRentalStatus(int rentalId);

    /**
     * userPosition may be null, and the web service implementation then sends no position.
     */
    public g_2<Rental> unlockVehicle2(int rentalId, VehicleIdentifierType vehicleIdentifierType, String vehicleIdentifier, UserPosition userPosition);

     g_2<Vehicle> rentVehicleWithAutoUnlock(VehicleIdentifierType vehicleIdentifierType, String vehicleIdentifier, boolean autoUnlock, UserPosition userPosition);

    g_2<Network> getNetworkDetails2(int networkId);
}
