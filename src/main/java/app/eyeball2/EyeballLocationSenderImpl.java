/*
 * Sends a NearbyRequest through the injected EyeballApi and returns the API's Completable, with
 * its completion and error signals moved onto the Android main thread so callers' handlers run
 * there.
 */
package app.eyeball2;

import app.api2.EyeballApi;
import io.reactivex.Completable;
import app.nearby.NearbyRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class EyeballLocationSenderImpl implements EyeballLocationSender {
    /**
     * Set once in the constructor, and every send goes through it.
     */
    private final EyeballApi webService;

    public EyeballLocationSenderImpl(final EyeballApi webServiceEyeball) {
        this.webService = webServiceEyeball;
    }

    @Override
    public Completable sendLocation(final NearbyRequest eyeballLocation) {
        // the result is observed on the Android main thread
        Completable body =
                webService
                        .sendLocation(eyeballLocation)
                        .observeOn(AndroidSchedulers.mainThread());
        return body;
    }
}
