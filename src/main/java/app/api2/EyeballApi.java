package app.api2;

import bi.EyeballResponse;

import retrofit2.http.Body;
import pk.Endpoint;

import app.nearby.NearbyRequest;

/**
 * Sends the NearbyRequest as the body of the eyeball_data endpoint call.
 */
public interface EyeballApi {
    @Endpoint("eyeball_data")
    EyeballResponse fetchData(@Body NearbyRequest request);
}
