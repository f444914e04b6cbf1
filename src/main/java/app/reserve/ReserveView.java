/*
 * Details view contract that adds display of a selected vehicle, an info row with an icon and text
 * colour, and a reset of shown details.
 */
package app.reserve;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import app.mapdetails.DetailsView;
import app.mobility.model.Vehicle;

public interface ReserveView extends DetailsView {

    void showSelectedBike(Vehicle vehicle);

    void showInfoRow(@DrawableRes int icon, @ColorRes int textColor, String value);

    void resetDetails();

}
