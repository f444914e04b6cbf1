/*
 * Parcelable contract giving a station's id, name, address, location and possibly null sponsorship
 * details.
 */
package app.mobility.model;

import android.location.Location;
import android.os.Parcelable;

public interface Station extends Parcelable {
    int getId();

    String getName();

    String getAddress();

    Location getLocation();

    SponsorshipDetails getSponsorshipDetails();
}
