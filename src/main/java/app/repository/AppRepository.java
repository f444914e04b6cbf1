package app.repository;

import app.model.User;
import app.network.model.NetworkPaymentPlan;
import app.network.model.UserTokenSubscription;
import app.network4.Network;
import app.network4.NetworkSubscription;
import app.payment2.CreditCard;
import app.payment2.CreditCardNew;
import app.payment2.PaymentMethod;
import app.subscription.SignUp;
import app.subscription.SubscriptionReactivation;
import app.subscription.SubscriptionUpdate;

import bi.EyeballResponse;
import io.reactivex.Single;

import promo.PromoCode;

import java.util.List;

import app.payment.PaymentPlan;

import app.util.Pair2;

/**
 * Most operations return Single; removeCreditCard2 alone returns EyeballResponse directly.
 */
public interface AppRepository {

	/**
	 * Subscription-changing calls return the updated user paired with the resulting subscription
	 * state.
	 */
	Single<Pair2<User, NetworkSubscription.SubscriptionState>> addNewSubscription(SubscriptionUpdate subscriptionUpdate);

	Single<Object> checkPassword(int userId, String password);

	Single<Object> checkPhoneNumber(int userId, String phoneNumber);

	Single<Object> checkEmail(int userId, String email);

	EyeballResponse removeCreditCard2(int creditCardId);

	Single<CreditCard> addCreditCard2(CreditCardNew creditCardNew);

	Single<List<CreditCard>> getInvoiceHistory();

	Single<List<Network>> getInvoices();

	Single<PromoCode> checkPromoCode(PaymentPlan paymentPlan, String promoCode);

	Single<NetworkSubscription> changeAutoRenewal(int networkId, boolean autoRenewal);

	/**
	 * The amount is a float, so fractional values carry float rounding before they reach the
	 * request.
	 */
	Single<NetworkSubscription> addFunds2(int networkId, float amount, PaymentMethod paymentMethod);

	Single<Pair2<User, NetworkSubscription.SubscriptionState>> updateSubscription(SubscriptionUpdate subscriptionUpdate);

	Single<Pair2<User, NetworkSubscription.SubscriptionState>> changePlan(SubscriptionUpdate subscriptionUpdate);

	Single<Pair2<User, NetworkSubscription.SubscriptionState>> reactivateSubscription(SubscriptionReactivation subscriptionReactivation);

	Single<NetworkPaymentPlan> getNetworkDetailsWithPaymentPlans(int networkId, int planId);

	Single<UserTokenSubscription> signUp(SignUp signUp);
}
