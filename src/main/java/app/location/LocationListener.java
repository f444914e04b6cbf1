package app.location;

import android.location.Location;

/**
 * Interface for listening to location changes
 */
public interface LocationListener {

   /**
    * Callback method to be invoked when the location has changed
    *
    * @param location The new location
    */
   void onLocationChanged(Location location);
}
