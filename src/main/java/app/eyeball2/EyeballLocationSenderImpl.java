package app.eyeball2;

import app.api2.EyeballApi;
import bi.b_2;
import app.nearby.NearbyRequest;

/**
 * Delegates location sends to the eyeball API. The only step it adds is the scheduling applied in
 * sendLocation.
 */
public final class EyeballLocationSenderImpl implements EyeballLocationSender {
    private final EyeballApi webService;

    public EyeballLocationSenderImpl(final EyeballApi webServiceEyeball) {
        this.webService = webServiceEyeball;
    }

    @Override
    public b_2 sendLocation(final NearbyRequest eyeballLocation) {
        // the result is observed on the Android main thread
        b_2 body =
                webService
                        .sendLocation(eyeballLocation)
                        .j(di.a_2.a());
        return body;
    }
}
