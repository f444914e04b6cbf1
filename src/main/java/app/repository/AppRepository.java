/*
 * Declares the account, payment and subscription operations as RxJava streams, so callers
 * subscribe to start the work and receive a result or an error asynchronously.
 */
package app.repository;

import app.model.User;
import app.network.model.NetworkPaymentPlansPaymentPlanId;
import app.network.model.UserTokenSubscriptionState;
import app.network4.Network;
import app.network4.NetworkSubscription;
import app.payment2.CreditCard;
import app.payment2.CreditCardNew;
import app.payment2.PaymentMethod;
import app.subscription.SubscriptionSignUp;
import app.subscription.SubscriptionReactivate;
import app.subscription.SubscriptionUpdate;

import io.reactivex.Completable;
import io.reactivex.Observable;

import promo.PromoCode;

import java.util.List;

import app.payment.PaymentPlan;

import app.util.Pair2;

/**
 * Most operations return Observable; removeCreditCard2 alone returns a Completable.
 */
public interface AppRepository {

	/**
	 * This method and updateSubscription, changePlan and reactivateSubscription all emit a Pair2
	 * of the user and the resulting subscription state.
	 */
	Observable<Pair2<User, NetworkSubscription.SubscriptionState>> addNewSubscription(SubscriptionUpdate subscriptionUpdate);

	/**
	 * checkPassword, checkPhoneNumber and checkEmail emit untyped Object values, so callers can
	 * act only on success or error.
	 */
	Observable<Object> checkPassword(int userId, String password);

	Observable<Object> checkPhoneNumber(int userId, String phoneNumber);

	Observable<Object> checkEmail(int userId, String email);

	Completable removeCreditCard2(int creditCardId);

	Observable<CreditCard> addCreditCard2(CreditCardNew creditCardNew);

	Observable<List<CreditCard>> getInvoiceHistory();

	Observable<List<Network>> getInvoices();

	Observable<PromoCode> checkPromoCode(PaymentPlan paymentPlan, String promoCode);

	Observable<NetworkSubscription> changeAutoRenewal(int networkId, boolean autoRenewal);

	Observable<NetworkSubscription> addFunds2(int networkId, float amount, PaymentMethod paymentMethod);

	Observable<Pair2<User, NetworkSubscription.SubscriptionState>> updateSubscription(SubscriptionUpdate subscriptionUpdate);

	Observable<Pair2<User, NetworkSubscription.SubscriptionState>> changePlan(SubscriptionUpdate subscriptionUpdate);

	Observable<Pair2<User, NetworkSubscription.SubscriptionState>> reactivateSubscription(SubscriptionReactivate subscriptionReactivation);

	/**
	 * Both the network id and the plan id are needed to fetch one network with its plans.
	 */
	Observable<NetworkPaymentPlansPaymentPlanId> getNetworkDetailsWithPaymentPlans(int networkId, int planId);

	Observable<UserTokenSubscriptionState> signUp(SubscriptionSignUp signUp);
}
