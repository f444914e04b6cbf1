/*
 * Declares two Retrofit POST endpoints. One is a form-encoded token exchange that emits the parsed
 * response; the other is a multipart ticket creation that reports only completion or error through
 * a Completable.
 */
package support2;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import support.TokenExchangeEntity;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface TicketApi {

    @FormUrlEncoded
    @POST("v1/tokens/exchange")
    Observable<TokenExchangeEntity> exchangeToken(
            @Field("application_public_access_key") String applicationPublicAccessKey,
            @Field("sobi_oauth_token") String oauthToken);

    /**
     * Each named RequestBody becomes one form-data part under its annotation name, and the
     * Authorization header is sent exactly as passed. The attachments list takes no part name
     * because each MultipartBody.Part carries its own headers.
     */
    @Multipart
    @POST("v1/app/tickets")
    Completable createTicket(
            @Header("Authorization") String authorizationHeader,
            @Part("application_id") RequestBody applicationId,
            @Part("network_id") RequestBody networkId,
            @Part("type") RequestBody type,
            @Part("subject") RequestBody subject,
            @Part("description") RequestBody description,
            @Part("category") RequestBody category,
            @Part("user_email") RequestBody userEmail,
            @Part List<MultipartBody.Part> attachments);
}
