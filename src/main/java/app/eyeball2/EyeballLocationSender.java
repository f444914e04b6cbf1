package app.eyeball2;

import bi.b_2;
import app.nearby.NearbyRequest;

public interface EyeballLocationSender {

    /**
     * Sends the request as a location update and returns the implementation's result.
     */
    b_2 sendLocation(final NearbyRequest nearbyRequest);
}
