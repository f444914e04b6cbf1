/*
 * Contract for types that expose a textual address and an Android Location.
 */
package app.mobility.model;

import android.location.Location;

public interface Addressable {
    String getAddress();

    Location getLocation();
}
