/*
 * Declares a Retrofit call that posts a NearbyRequest as the body to eyeball_data and completes
 * with no payload.
 */
package app.api2;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import app.nearby.NearbyRequest;

public interface EyeballApi {
    @POST("eyeball_data")
    Completable sendLocation(@Body NearbyRequest request);
}
