/*
 * Details presenter contract extended with showing a vehicle with its network and rent state, and
 * with replacing the vehicle.
 */
package app.reserve;

import android.content.Context;

import app.mapdetails.DetailsPresenter;
import app.mobility.model.Vehicle;
import app.network4.Network;

public interface ReserveContract extends DetailsPresenter {

    void showBike(Context context, Vehicle vehicle, Network currency, boolean isRenting);

    void setBike(Vehicle vehicle);
}
