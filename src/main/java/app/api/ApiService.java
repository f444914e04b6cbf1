/*
 * Declares the backend's REST endpoints as a Retrofit interface. Each method's annotations give
 * the HTTP verb, the path relative to the client's base URL, and how each argument is sent: as a
 * path segment, query parameter, form field, request body or header. Calls return cold RxJava
 * Observables, so nothing is sent until a caller subscribes; Completables are used where only
 * success or failure matters. Several endpoints have two methods that differ only in what they
 * send. The nested ApiServiceKt helpers substitute null for omitted arguments before calling into
 * the interface.
 */
package app.api;

import auth.TokenEntity;

import io.reactivex.Observable;

import app.hub.HubDto;
import app.hub.HubResponseEntity;

import app.invoice.InvoiceEntity;
import app.invoice.InvoiceItems;

import app.model2.PromoCodeEntity;
import app.model2.RentalLegacyEntity;

import model.ItemsResponse;
import model.RouteEntity;

import app.network.NetworkAreaEntity;
import app.network.NetworkDetailsEntity;
import app.network.NetworkSpecialAreaEntity;
import app.network.NetworkSubscriptionEntity;

import app.payment.CreditCardEntity;
import app.payment.CreditCardNewEntity;

import app.paymentplan.PaymentPlanEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import app.rental.entity.CurrentRentalsEntity;
import app.rental.entity.RentalEntity;

import rfid.RfidCardEntity;
import rfid.RfidResponse;

import app.search.entity.SearchResultEntity;

import payment.request.SubscriptionReactivateEntity;
import payment.request.SubscriptionSignUpEntity;
import payment.request.SubscriptionUpdateEntity;

import okhttp3.ResponseBody;

import user.UserEntity;
import user.UserUpdateEntity;

import app.vehicle2.VehicleEntity;
import app.vehicle2.VehicleResponseEntity;

import java.util.List;
import io.reactivex.Completable;
import retrofit2.http.Body;
import retrofit2.http.DELETE;

public interface ApiService {

    @GET("api/users/me")
    Observable<UserEntity> getCurrentUser();

    /**
     * Same request as getCurrentUser, except the caller passes the complete Authorization header
     * value for this one call.
     */
    @GET("api/users/me")
    Observable<UserEntity> getCurrentUserWithAuth(@Header("Authorization") String authHeader);

    /**
     * The RequestData object is serialized as the request body by the converter configured on the
     * Retrofit instance.
     */
    @POST("oauth/token")
    Observable<TokenEntity> requestToken(@Body TokenEntity.RequestData requestData);

    @GET("api/networks")
    Observable<List<NetworkDetailsEntity>> getNetworks();

    /**
     * Same path as getNetworks; the boolean is written as the text "true" or "false", so false
     * gives api/networks?subscribed=false rather than leaving out the filter.
     */
    @GET("api/networks")
    Observable<List<NetworkDetailsEntity>> getSubscribedNetworks(@Query("subscribed") boolean subscribed);

    @GET("api/subscriptions")
    Observable<List<NetworkSubscriptionEntity>> getSubscriptions();


    /**
     * Differs from getNetwork only by the explicit Authorization header.
     */
    @GET("api/networks/{network_id}")
    Observable<NetworkDetailsEntity> getNetworkWithAuth(@Header("Authorization") String authHeader,
                                                 @Path("network_id") int networkId);

    @GET("api/networks/{network_id}")
    Observable<NetworkDetailsEntity> getNetwork(@Path("network_id") int networkId);

    @GET("api/networks/{network_id}/areas")
    Observable<List<NetworkAreaEntity>> getNetworkAreas(@Path("network_id") int networkId);

    /**
     * Paged listing: page 2 with pageSize 50 requests
     * api/networks/{id}/vehicles?page=2&per_page=50, and getNetworkHubs pages the same way.
     */
    @GET("api/networks/{network_id}/vehicles")
    Observable<VehicleResponseEntity> getNetworkVehicles(@Path("network_id") int networkId,
                                                  @Query("page") int page,
                                                  @Query("per_page") int pageSize);

    @GET("api/networks/{network_id}/hubs")
    Observable<HubResponseEntity> getNetworkHubs(@Path("network_id") int networkId,
                                          @Query("page") int page,
                                          @Query("per_page") int pageSize);

    @GET("api/networks/{network_id}/special_areas")
    Observable<List<NetworkSpecialAreaEntity>> getSpecialAreas(@Path("network_id") int networkId);

    /**
     * The count goes only into per_page and no page parameter is sent, so this fetches a single
     * page of that size.
     */
    @GET("api/areas")
    Observable<List<NetworkAreaEntity>> getAreas(@Query("per_page") int count);

    /**
     * Bodiless PATCH; the returned entity reflects the subscription after the change, and
     * disableAutoRenewal mirrors it.
     */
    @PATCH("api/networks/{network_id}/enable_auto_renewal")
    Observable<NetworkSubscriptionEntity> enableAutoRenewal(@Path("network_id") int networkId);

    @PATCH("api/networks/{network_id}/disable_auto_renewal")
    Observable<NetworkSubscriptionEntity> disableAutoRenewal(@Path("network_id") int networkId);

    /**
     * Form-encoded; the float is sent in its string form, so 10f becomes amount=10.0 and 2.5f
     * becomes amount=2.5.
     */
    @FormUrlEncoded
    @POST("api/networks/{network_id}/add_funds")
    Observable<NetworkSubscriptionEntity> addNetworkFunds(@Path("network_id") int networkId,
                                                   @Field("amount") float amount,
                                                   @Field("payment_method") String paymentType);

    /**
     * As a Completable, the response body is ignored and only success or an HTTP error is
     * signalled.
     */
    @DELETE("api/networks/{network_id}/unsubscribe")
    Completable unsubscribeFromNetwork(@Path("network_id") int networkId);

    @DELETE("api/networks/{network_id}/unsubscribe")
    Completable unsubscribeFromNetworkWithReason(@Path("network_id") int networkId,
                                            @Query("reason") String reason);

    /**
     * Carries an explicit Authorization header and sends no network filter.
     */
    @GET("api/rentals/current")
    Observable<CurrentRentalsEntity> getCurrentRental(@Header("Authorization") String authHeader);

    /**
     * networkId is boxed so it can be null; a null is omitted from the query, giving plain
     * api/rentals/current.
     */
    @GET("api/rentals/current")
    Observable<CurrentRentalsEntity> getCurrentRentals(@Query("network_id") Integer networkId);

    /**
     * The int identifier is sent as decimal text; rentVehicleById posts to the same endpoint with
     * a String identifier. A null location drops the user_position field from the form.
     */
    @FormUrlEncoded
    @POST("api/vehicles/rent")
    Observable<VehicleEntity> rentVehicle(@Field("vehicle_identifier_type") String identifierType,
                                   @Field("vehicle_identifier") int identifier,
                                   @Field("unlock_vehicle") boolean unlockVehicle,
                                   @Field("user_position") String location);

    @FormUrlEncoded
    @POST("api/vehicles/rent")
    Observable<VehicleEntity> rentVehicleById(@Field("vehicle_identifier_type") String identifierType,
                                       @Field("vehicle_identifier") String identifier,
                                       @Field("unlock_vehicle") boolean unlockVehicle,
                                       @Field("user_position") String location);

    // Applies the default argument values for callers that omit them
    final class ApiServiceKt {
        /**
         * Bit value 1 of defaultsMask marks networkId as omitted and replaces it with null, so
         * mask 1 sends no network_id whatever networkId holds. A non-null superCall is always
         * rejected with UnsupportedOperationException.
         */
        public static Observable getCurrentRentals(ApiService apiService, Integer networkId, int defaultsMask, Object superCall) {
            if (superCall == null) {
                return apiService.getCurrentRentals((defaultsMask & 1) != 0 ? (Integer) null : networkId);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCurrentRentals");
        }

        /**
         * Mask bits follow parameter order: 1, 2, 4 and 8 for identifierType, identifier,
         * unlockVehicle and location. Only bit 8 is acted on, and other bits are ignored. With
         * mask 8 and location "x", the form has no user_position; with mask 0, it is sent as "x".
         */
        public static Observable rentVehicle(ApiService apiService, String identifierType, int identifier, boolean unlockVehicle, String location, int defaultsMask, Object superCall) {
            if (superCall == null) {
                return apiService.rentVehicle(identifierType, identifier, unlockVehicle, (defaultsMask & 8) != 0 ? (String) null : location);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: rentVehicle");
        }
    }

    @FormUrlEncoded
    @POST("api/vehicles/{vehicle_id}/report_issue")
    Observable<VehicleEntity> reportVehicleIssue(@Path("vehicle_id") int vehicleId,
                                          @Field("problems") String problems,
                                          @Field("description") String description);

    /**
     * Posts to the same endpoint as reportVehicleIssue but sends no description field.
     */
    @FormUrlEncoded
    @POST("api/vehicles/{vehicle_id}/report_issue")
    Observable<VehicleEntity> reportVehicleProblem(@Path("vehicle_id") int vehicleId,
                                            @Field("problems") String problems);

    @FormUrlEncoded
    @POST("api/mobile_notifications_tokens")
    Completable registerNotificationToken(@Field("token") String token,
                                     @Field("platform") String platform);

    @DELETE("api/mobile_notifications_tokens")
    Completable deleteNotificationToken(@Header("Authorization") String authHeader,
                                   @Query("token") String token,
                                   @Query("platform") String platform);

    @GET("api/vehicles/{vehicle_id}")
    Observable<VehicleEntity> getVehicle(@Path("vehicle_id") int vehicleId);

    @GET("api/rentals/{rental_id}")
    Observable<RentalLegacyEntity> getRental(@Path("rental_id") int rentalId);

    /**
     * Form-encoded PATCH; a null vehicle identifier or position is left out of the form rather
     * than sent empty.
     */
    @FormUrlEncoded
    @PATCH("api/rentals/{rental_id}/unlock")
    Observable<RentalEntity> unlockRental(@Path("rental_id") int rentalId,
                                   @Field("vehicle_identifier_type") String vehicleIdentifierType,
                                   @Field("vehicle_identifier") String vehicleIdentifier,
                                   @Field("user_position") String userPosition);

    /**
     * Completable: a successful hold yields no data. Use extendRentalHold when the updated rental
     * is needed.
     */
    @PATCH("api/rentals/{rental_id}/hold")
    Completable holdRental(@Path("rental_id") int rentalId);

    @PATCH("api/rentals/{rental_id}/hold_extend")
    Observable<RentalEntity> extendRentalHold(@Path("rental_id") int rentalId);

    /**
     * Only completion or an HTTP error reaches the subscriber; the finished rental is not
     * returned.
     */
    @PATCH("api/rentals/{rental_id}/finish")
    Completable finishRental(@Path("rental_id") int rentalId);

    @GET("api/hubs/{hub_id}")
    Observable<HubDto> getHub(@Path("hub_id") int hubId);

    @POST("api/hubs/{hub_id}/book_vehicle")
    Observable<VehicleEntity> bookVehicle(@Path("hub_id") int hubId);

    @GET("api/networks/{network_id}/payment_plans")
    Observable<List<PaymentPlanEntity>> getPaymentPlans(@Path("network_id") int networkId);

    /**
     * The promo code is a path segment, which Retrofit percent-encodes, while the payment plan id
     * goes in the query.
     */
    @GET("api/promo_codes/{promo_code}")
    Observable<PromoCodeEntity> getPromoCode(@Path("promo_code") String promoCode,
                                      @Query("payment_plan_id") int paymentPlanId);

    @FormUrlEncoded
    @POST("api/promo_codes/apply")
    Observable<String> applyPromoCode(@Field("code") String code,
                               @Field("subscription_id") int subscriptionId);

    @POST("api/users/register_and_subscribe")
    Observable<UserEntity> registerAndSubscribe(@Body SubscriptionSignUpEntity subscription);

    @POST("api/users/subscribe")
    Observable<UserEntity> subscribeUser(@Body SubscriptionUpdateEntity subscription);

    @POST("api/users/reactivate")
    Observable<UserEntity> reactivateUser(@Body SubscriptionReactivateEntity subscription);

    @POST("api/users/resubscribe")
    Observable<UserEntity> resubscribeUser(@Body SubscriptionUpdateEntity subscription);

    @PATCH("api/users/update_info")
    Observable<UserEntity> updateUserInfo(@Body UserUpdateEntity userUpdate);

    @PATCH("api/users/accept_terms")
    Observable<UserEntity> acceptTerms();

    @FormUrlEncoded
    @PATCH("api/users/update_password")
    Observable<UserEntity> updatePassword(@Field("old_password") String oldPassword,
                                   @Field("password") String newPassword);

    /**
     * The plain-text document is returned unconverted as a ResponseBody, which can be consumed
     * only once; ErrorHelper.readResponseText reads it into a String. The path lacks the api/
     * prefix.
     */
    @GET("terms.txt")
    Observable<ResponseBody> getTerms();

    /**
     * Sends the same request as resubscribeUser.
     */
    @POST("api/users/resubscribe")
    Observable<UserEntity> resubscribeUserWithData(@Body SubscriptionUpdateEntity subscription);

    /**
     * The locale is passed as a query parameter; a null locale is omitted.
     */
    @GET("networks/{network_id}/terms.txt")
    Observable<ResponseBody> getNetworkTerms(@Path("network_id") int networkId,
                              @Query("locale") String locale);

    @GET("privacy.txt")
    Observable<ResponseBody> getPrivacyPolicy();

    @GET("api/rfids")
    Observable<RfidResponse> getRfids();

    /**
     * With a leading slash, Retrofit resolves the path against the host root and drops any path in
     * the base URL; paths without the slash are appended to the base URL's path. Both forms give
     * the same URL only when the base URL has no path.
     */
    @FormUrlEncoded
    @PATCH("/api/rfids/sync_member_card")
    Observable<RfidCardEntity> syncMemberCard(@Field("uid") String mifareUid);

    @FormUrlEncoded
    @POST("/api/rfids")
    Observable<RfidCardEntity> createRfid(@Field("uid") String uid,
                                   @Field("name") String name);

    /**
     * The response is returned raw as a ResponseBody instead of a converted entity.
     */
    @DELETE("/api/rfids/{rfid_id}")
    Observable<ResponseBody> deleteRfid(@Path("rfid_id") int rfidId);

    @FormUrlEncoded
    @PATCH("/api/rfids/{rfid_id}")
    Observable<RfidCardEntity> updateRfid(@Path("rfid_id") int rfidId,
                                   @Field("name") String name);

    /**
     * Lists invoices across all networks, one page at a time; getNetworkInvoices adds a network_id
     * filter to the same query.
     */
    @GET("/api/invoices")
    Observable<InvoiceItems> getInvoices(@Query("unpaid_only") boolean unpaidOnly,
                                  @Query("page") int page,
                                  @Query("per_page") int pageSize);

    @GET("/api/invoices")
    Observable<InvoiceItems> getNetworkInvoices(@Query("unpaid_only") boolean unpaidOnly,
                                         @Query("network_id") int networkId,
                                         @Query("page") int page,
                                         @Query("per_page") int pageSize);

    @GET("/api/invoices/{invoice_id}")
    Observable<InvoiceEntity> getInvoice(@Path("invoice_id") int invoiceId);

    @FormUrlEncoded
    @POST("/api/invoices/{invoice_id}/pay")
    Observable<InvoiceEntity> payInvoice(@Path("invoice_id") int invoiceId,
                                  @Field("payment_method") String paymentMethod);

    @GET("/api/users/send_personal_data")
    Observable<String> requestPersonalData();

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/users/delete", hasBody = true)
    Observable<String> deleteAccount(@Field("password") String password);

    /**
     * Both route updates PATCH the same path, each sending a single field; here the flag is sent
     * as public=true or public=false.
     */
    @FormUrlEncoded
    @PATCH("api/routes/{route_id}")
    Observable<RouteEntity> updateRoute(@Path("route_id") int routeId,
                                 @Field("public") boolean publics);
    @FormUrlEncoded
    @PATCH("api/routes/{route_id}")
    Observable<RouteEntity> updateRouteType(@Path("route_id") int routeId,
                                     @Field("route_type") String routeType);

    @GET("api/routes/{route_id}")
    Observable<RouteEntity> getRoute(@Path("route_id") int routeid);

    /**
     * Paged like the other listings, with page and per_page.
     */
    @GET("api/routes")
    Observable<ItemsResponse> getRoutes(@Query("page") int page, @Query("per_page") int pageSize);

    /**
     * A null query is omitted, so the request goes out with no query parameter.
     */
    @GET("api/search")
    Observable<SearchResultEntity> search(@Query("query") String query);

    @GET("api/credit_cards")
    Observable<List<CreditCardEntity>> getCreditCards();

    @POST("api/credit_cards")
    Observable<CreditCardEntity> addCreditCard(@Body CreditCardNewEntity card);

    /**
     * The card is chosen by the subscription_id query parameter, not by a card id in the path.
     */
    @DELETE("api/credit_cards")
    Completable deleteCreditCard(@Query("subscription_id") int subscriptionId);
}
