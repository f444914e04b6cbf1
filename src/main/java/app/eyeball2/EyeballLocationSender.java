/*
 * Declares a single operation that sends a NearbyRequest and completes without a value.
 */
package app.eyeball2;

import io.reactivex.Completable;
import app.nearby.NearbyRequest;

public interface EyeballLocationSender {

    Completable sendLocation(final NearbyRequest nearbyRequest);
}
