package app.api;

import auth.TokenEntity;

import bi.g_2;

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

import pk.c_2;
import pk.e_2;
import pk.f_2;
import pk.h_2;
import pk.i_2;
import pk.n_2;
import pk.o_2;
import pk.s_2;
import pk.t_2;

import app.rental.entity.CurrentRentalsEntity;
import app.rental.entity.RentalEntity;

import rfid.RfidCardEntity;
import rfid.RfidResponse;

import app.search.entity.SearchResultEntity;

import payment.request.SubscriptionReactivateEntity;
import payment.request.SubscriptionSignUpEntity;
import payment.request.SubscriptionUpdateEntity;

import uj.g0_2;

import user.UserEntity;
import user.UserUpdateEntity;

import app.vehicle2.VehicleEntity;
import app.vehicle2.VehicleResponseEntity;

import java.util.List;

public interface ApiService {

    @f_2("api/users/me")
    g_2<UserEntity> getCurrentUser();

    /**
     * Same path as getCurrentUser, but the Authorization header value is supplied by the caller on
     * each call.
     */
    @f_2("api/users/me")
    g_2<UserEntity> getCurrentUserWithAuth(@i_2("Authorization") String authHeader);

    @o_2("oauth/token")
    g_2<TokenEntity> requestToken(@pk.a_2 TokenEntity.RequestData requestData);

    @f_2("api/networks")
    g_2<List<NetworkDetailsEntity>> getNetworks();

    /**
     * Same path as getNetworks, with the subscribed flag added as a query parameter.
     */
    @f_2("api/networks")
    g_2<List<NetworkDetailsEntity>> getSubscribedNetworks(@t_2("subscribed") boolean subscribed);

    @f_2("api/subscriptions")
    g_2<List<NetworkSubscriptionEntity>> getSubscriptions();


    /**
     * Same path as getNetwork, plus an Authorization header supplied per call.
     */
    @f_2("api/networks/{network_id}")
    g_2<NetworkDetailsEntity> getNetworkWithAuth(@i_2("Authorization") String authHeader,
                                                 @s_2("network_id") int networkId);

    @f_2("api/networks/{network_id}")
    g_2<NetworkDetailsEntity> getNetwork(@s_2("network_id") int networkId);

    @f_2("api/networks/{network_id}/areas")
    g_2<List<NetworkAreaEntity>> getNetworkAreas(@s_2("network_id") int networkId);

    @f_2("api/networks/{network_id}/vehicles")
    g_2<VehicleResponseEntity> getNetworkVehicles(@s_2("network_id") int networkId,
                                                  @t_2("page") int page,
                                                  @t_2("per_page") int pageSize);

    @f_2("api/networks/{network_id}/hubs")
    g_2<HubResponseEntity> getNetworkHubs(@s_2("network_id") int networkId,
                                          @t_2("page") int page,
                                          @t_2("per_page") int pageSize);

    @f_2("api/networks/{network_id}/special_areas")
    g_2<List<NetworkSpecialAreaEntity>> getSpecialAreas(@s_2("network_id") int networkId);

    /**
     * Only per_page is sent and there is no page parameter, so count caps a single result page.
     */
    @f_2("api/areas")
    g_2<List<NetworkAreaEntity>> getAreas(@t_2("per_page") int count);

    @n_2("api/networks/{network_id}/enable_auto_renewal")
    g_2<NetworkSubscriptionEntity> enableAutoRenewal(@s_2("network_id") int networkId);

    @n_2("api/networks/{network_id}/disable_auto_renewal")
    g_2<NetworkSubscriptionEntity> disableAutoRenewal(@s_2("network_id") int networkId);

    @e_2
    @o_2("api/networks/{network_id}/add_funds")
    g_2<NetworkSubscriptionEntity> addNetworkFunds(@s_2("network_id") int networkId,
                                                   @c_2("amount") float amount,
                                                   @c_2("payment_method") String paymentType);

    /**
     * Shares its path with unsubscribeFromNetworkWithReason. That variant adds a reason query
     * parameter.
     */
    @pk.b_2("api/networks/{network_id}/unsubscribe")
    bi.b_2 unsubscribeFromNetwork(@s_2("network_id") int networkId);

    @pk.b_2("api/networks/{network_id}/unsubscribe")
    bi.b_2 unsubscribeFromNetworkWithReason(@s_2("network_id") int networkId,
                                            @t_2("reason") String reason);

    @f_2("api/rentals/current")
    g_2<CurrentRentalsEntity> getCurrentRental(@i_2("Authorization") String authHeader);

    /**
     * networkId is nullable. A null value comes from ApiServiceKt when the default is requested.
     */
    @f_2("api/rentals/current")
    g_2<CurrentRentalsEntity> getCurrentRentals(@t_2("network_id") Integer networkId);

    /**
     * Shares the rent path with rentVehicleById. This variant sends vehicle_identifier as an int,
     * and the other sends it as a String; vehicle_identifier_type goes with it in both.
     */
    @e_2
    @o_2("api/vehicles/rent")
    g_2<VehicleEntity> rentVehicle(@c_2("vehicle_identifier_type") String identifierType,
                                   @c_2("vehicle_identifier") int identifier,
                                   @c_2("unlock_vehicle") boolean unlockVehicle,
                                   @c_2("user_position") String location);

    @e_2
    @o_2("api/vehicles/rent")
    g_2<VehicleEntity> rentVehicleById(@c_2("vehicle_identifier_type") String identifierType,
                                       @c_2("vehicle_identifier") String identifier,
                                       @c_2("unlock_vehicle") boolean unlockVehicle,
                                       @c_2("user_position") String location);

    // Applies the default argument values for callers that omit them
    final class ApiServiceKt {
        /**
         * Bit 1 of defaultsMask stands for the first parameter, networkId. When it is set, the
         * value passed is ignored and null is sent, so a mask of 1 asks for current rentals
         * without a network filter.
         */
        public static g_2 getCurrentRentals(ApiService apiService, Integer networkId, int defaultsMask, Object superCall) {
            // A non-null superCall cannot be served by this static helper, so it falls through to
            // the exception.
            if (superCall == null) {
                return apiService.getCurrentRentals((defaultsMask & 1) != 0 ? (Integer) null : networkId);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCurrentRentals");
        }

        /**
         * Only bit 8 is honoured here, which is position 3, the location. A mask of 8 sends null
         * for user_position. Any other bits set in the mask are ignored, and the first three
         * arguments are always passed as given.
         */
        public static g_2 rentVehicle(ApiService apiService, String identifierType, int identifier, boolean unlockVehicle, String location, int defaultsMask, Object superCall) {
            if (superCall == null) {
                return apiService.rentVehicle(identifierType, identifier, unlockVehicle, (defaultsMask & 8) != 0 ? (String) null : location);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: rentVehicle");
        }
    }

    @e_2
    @o_2("api/vehicles/{vehicle_id}/report_issue")
    g_2<VehicleEntity> reportVehicleIssue(@s_2("vehicle_id") int vehicleId,
                                          @c_2("problems") String problems,
                                          @c_2("description") String description);

    /**
     * Same endpoint as reportVehicleIssue, but without the description field.
     */
    @e_2
    @o_2("api/vehicles/{vehicle_id}/report_issue")
    g_2<VehicleEntity> reportVehicleProblem(@s_2("vehicle_id") int vehicleId,
                                            @c_2("problems") String problems);

    @e_2
    @o_2("api/mobile_notifications_tokens")
    bi.b_2 registerNotificationToken(@c_2("token") String token,
                                     @c_2("platform") String platform);

    /**
     * Unlike registerNotificationToken, the Authorization header is passed explicitly here, and
     * token and platform go as query parameters rather than form fields.
     */
    @pk.b_2("api/mobile_notifications_tokens")
    bi.b_2 deleteNotificationToken(@i_2("Authorization") String authHeader,
                                   @t_2("token") String token,
                                   @t_2("platform") String platform);

    @f_2("api/vehicles/{vehicle_id}")
    g_2<VehicleEntity> getVehicle(@s_2("vehicle_id") int vehicleId);

    @f_2("api/rentals/{rental_id}")
    g_2<RentalLegacyEntity> getRental(@s_2("rental_id") int rentalId);

    @e_2
    @n_2("api/rentals/{rental_id}/unlock")
    g_2<RentalEntity> unlockRental(@s_2("rental_id") int rentalId,
                                   @c_2("vehicle_identifier_type") String vehicleIdentifierType,
                                   @c_2("vehicle_identifier") String vehicleIdentifier,
                                   @c_2("user_position") String userPosition);

    @n_2("api/rentals/{rental_id}/hold")
    bi.b_2 holdRental(@s_2("rental_id") int rentalId);

    @n_2("api/rentals/{rental_id}/hold_extend")
    g_2<RentalEntity> extendRentalHold(@s_2("rental_id") int rentalId);

    @n_2("api/rentals/{rental_id}/finish")
    bi.b_2 finishRental(@s_2("rental_id") int rentalId);

    @f_2("api/hubs/{hub_id}")
    g_2<HubDto> getHub(@s_2("hub_id") int hubId);

    @o_2("api/hubs/{hub_id}/book_vehicle")
    g_2<VehicleEntity> bookVehicle(@s_2("hub_id") int hubId);

    @f_2("api/networks/{network_id}/payment_plans")
    g_2<List<PaymentPlanEntity>> getPaymentPlans(@s_2("network_id") int networkId);

    /**
     * The promo code is placed in the path, so the value is part of the URL.
     */
    @f_2("api/promo_codes/{promo_code}")
    g_2<PromoCodeEntity> getPromoCode(@s_2("promo_code") String promoCode,
                                      @t_2("payment_plan_id") int paymentPlanId);

    @e_2
    @o_2("api/promo_codes/apply")
    g_2<String> applyPromoCode(@c_2("code") String code,
                               @c_2("subscription_id") int subscriptionId);

    @o_2("api/users/register_and_subscribe")
    g_2<UserEntity> registerAndSubscribe(@pk.a_2 SubscriptionSignUpEntity subscription);

    @o_2("api/users/subscribe")
    g_2<UserEntity> subscribeUser(@pk.a_2 SubscriptionUpdateEntity subscription);

    @o_2("api/users/reactivate")
    g_2<UserEntity> reactivateUser(@pk.a_2 SubscriptionReactivateEntity subscription);

    @o_2("api/users/resubscribe")
    g_2<UserEntity> resubscribeUser(@pk.a_2 SubscriptionUpdateEntity subscription);

    @n_2("api/users/update_info")
    g_2<UserEntity> updateUserInfo(@pk.a_2 UserUpdateEntity userUpdate);

    @n_2("api/users/accept_terms")
    g_2<UserEntity> acceptTerms();

    @e_2
    @n_2("api/users/update_password")
    g_2<UserEntity> updatePassword(@c_2("old_password") String oldPassword,
                                   @c_2("password") String newPassword);

    @f_2("terms.txt")
    g_2<g0_2> getTerms();

    /**
     * Same path and body type as resubscribeUser.
     */
    @o_2("api/users/resubscribe")
    g_2<UserEntity> resubscribeUserWithData(@pk.a_2 SubscriptionUpdateEntity subscription);

    /**
     * The path has no "api/" prefix, in line with getTerms and getPrivacyPolicy.
     */
    @f_2("networks/{network_id}/terms.txt")
    g_2<g0_2> getNetworkTerms(@s_2("network_id") int networkId,
                              @t_2("locale") String locale);

    @f_2("privacy.txt")
    g_2<g0_2> getPrivacyPolicy();

    @f_2("api/rfids")
    g_2<RfidResponse> getRfids();

    @e_2
    @n_2("/api/rfids/sync_member_card")
    g_2<RfidCardEntity> syncMemberCard(@c_2("uid") String mifareUid);

    @e_2
    @o_2("/api/rfids")
    g_2<RfidCardEntity> createRfid(@c_2("uid") String uid,
                                   @c_2("name") String name);

    @pk.b_2("/api/rfids/{rfid_id}")
    g_2<g0_2> deleteRfid(@s_2("rfid_id") int rfidId);

    @e_2
    @n_2("/api/rfids/{rfid_id}")
    g_2<RfidCardEntity> updateRfid(@s_2("rfid_id") int rfidId,
                                   @c_2("name") String name);

    @f_2("/api/invoices")
    g_2<InvoiceItems> getInvoices(@t_2("unpaid_only") boolean unpaidOnly,
                                  @t_2("page") int page,
                                  @t_2("per_page") int pageSize);

    @f_2("/api/invoices")
    g_2<InvoiceItems> getNetworkInvoices(@t_2("unpaid_only") boolean unpaidOnly,
                                         @t_2("network_id") int networkId,
                                         @t_2("page") int page,
                                         @t_2("per_page") int pageSize);

    @f_2("/api/invoices/{invoice_id}")
    g_2<InvoiceEntity> getInvoice(@s_2("invoice_id") int invoiceId);

    @e_2
    @o_2("/api/invoices/{invoice_id}/pay")
    g_2<InvoiceEntity> payInvoice(@s_2("invoice_id") int invoiceId,
                                  @c_2("payment_method") String paymentMethod);

    @f_2("/api/users/send_personal_data")
    g_2<String> requestPersonalData();

    /**
     * A DELETE with hasBody set to true, so the password form field is sent in the request body.
     */
    @e_2
    @h_2(method = "DELETE", path = "/api/users/delete", hasBody = true)
    g_2<String> deleteAccount(@c_2("password") String password);

    /**
     * updateRoute and updateRouteType both use this path, and each sends a single different form
     * field.
     */
    @e_2
    @n_2("api/routes/{route_id}")
    g_2<RouteEntity> updateRoute(@s_2("route_id") int routeId,
                                 @c_2("public") boolean publics);
    @e_2
    @n_2("api/routes/{route_id}")
    g_2<RouteEntity> updateRouteType(@s_2("route_id") int routeId,
                                     @c_2("route_type") String routeType);

    @f_2("api/routes/{route_id}")
    g_2<RouteEntity> getRoute(@s_2("route_id") int routeid);

    @f_2("api/routes")
    g_2<ItemsResponse> getRoutes(@t_2("page") int page, @t_2("per_page") int pageSize);

    @f_2("api/search")
    g_2<SearchResultEntity> search(@t_2("query") String query);

    @f_2("api/credit_cards")
    g_2<List<CreditCardEntity>> getCreditCards();

    @o_2("api/credit_cards")
    g_2<CreditCardEntity> addCreditCard(@pk.a_2 CreditCardNewEntity card);

    /**
     * The card is selected by subscription_id, not by a card id.
     */
    @pk.b_2("api/credit_cards")
    bi.b_2 deleteCreditCard(@t_2("subscription_id") int subscriptionId);
}
