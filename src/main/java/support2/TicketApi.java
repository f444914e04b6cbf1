package support2;

import bi.Completable;
import bi.g_2;

import java.util.List;

import pk.Field;
import pk.FormUrlEncoded;
import pk.Header;
import pk.Multipart;
import pk.POST;
import pk.Part;

import support.TokenExchangeEntity;

import uj.MultipartBody;
import uj.RequestBody;

public interface TicketApi {

    /**
     * Both values travel as form fields in the body, not as query parameters.
     */
    @FormUrlEncoded
    @POST("v1/tokens/exchange")
    g_2<TokenExchangeEntity> exchangeToken(
            @Field("application_public_access_key") String applicationPublicAccessKey,
            @Field("sobi_oauth_token") String oauthToken);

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
