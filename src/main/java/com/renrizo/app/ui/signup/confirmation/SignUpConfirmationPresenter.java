/*
 * Builds the sign-up confirmation summary from state held in AccountProvider and sends the final
 * subscription request. refresh readies the continue button, then, when a payment plan is stored,
 * settles the pending renewal flag, shows plan-change details and renders a summary. The summary
 * is made by filling placeholders in a string resource with price, tax, period and date values.
 * submitPlan picks one of five repository calls from the stored action; each success stores the
 * new subscription state and user or session, while each failure goes through handleError. The
 * store's pending renewal flag is shared state: null means undecided, and refresh,
 * toggleAutoRenewal and clearPendingRenewal all read or write it.
 */
package com.renrizo.app.ui.signup.confirmation;

import android.content.Context;
import android.util.SparseArray;

import app.api.ErrorHelper;
import app.data.local.SessionRepository;
import app.error.MultiFieldException;
import app.model.User;
import app.network.model.UserTokenSubscriptionState;
import app.network4.Network;
import app.network4.NetworkSubscription;
import app.repository.AppRepository;
import app.subscription.SubscriptionReactivate;
import app.subscription.SubscriptionSignUp;
import app.subscription.SubscriptionUpdate;
import app.ui.contract.ProfileView;
import app.util.AccountProvider;
import app.util.PlanFormatter;
import app.util.ScreenTracker;
import app.util.TimeFormatter;

import promo.PromoCode;

import com.renrizo.app.R;
import com.renrizo.app.uitopnotification.TopNotification;

import app.payment.PaymentPlan;

import mvp.BasePresenter;

import auth.Token;

import app.util.Pair2;

public class SignUpConfirmationPresenter extends BasePresenter<ProfileView> {

    private Context context;
    private SessionRepository subscriptionService;
    private AppRepository requestFactory;
    private AccountProvider subscriptionStore;
    private TimeFormatter dateFormatter;
    private PlanFormatter priceCalculator;

    public SignUpConfirmationPresenter(Context context,
                                       AppRepository requestFactory,
                                       AccountProvider subscriptionStore,
                                       SessionRepository subscriptionService,
                                       TimeFormatter dateFormatter,
                                       PlanFormatter priceCalculator) {
        this.context = context;
        this.requestFactory = requestFactory;
        this.subscriptionStore = subscriptionStore;
        this.subscriptionService = subscriptionService;
        this.dateFormatter = dateFormatter;
        this.priceCalculator = priceCalculator;
    }

    public void clearPendingRenewal() {
        subscriptionStore.setPendingRenewal(null);
    }

    public void refresh() {
        // finishView runs before the plan check, so the continue button is wired even when no plan
        // is stored.
        view.finishView();
        PaymentPlan paymentPlan = subscriptionStore.getPaymentPlan();
        if (paymentPlan == null) {
            return;
        }
        updateRenewalState(paymentPlan);
        updateDowngradeInfo(paymentPlan);
        updateSummary();
    }

    public void submitPlan() {
        // Disables the continue button while the request runs; only handleError turns it back on,
        // so after a success it stays disabled.
        view.setSaving(false);
        view.showOption(new TopNotification.Builder().setType(11).build());
        // Action 1 registers with a SubscriptionSignUp, 2 adds, 3 resubscribes and 4 changes plan
        // with a SubscriptionUpdate, and 5 reactivates. Any other value sends nothing and leaves
        // the button disabled with the type 11 notification showing.
        switch (subscriptionStore.getSubscriptionAction()) {
            case 1:
                SubscriptionSignUp registration = subscriptionStore.getRegistration();
                requestFactory.signUp(registration).subscribe(this::onRegisterSuccess, this::onRegisterError);
                break;
            case 2:
                SubscriptionUpdate addSubscription = subscriptionStore.getSubscriptionUpdate();
                requestFactory.addNewSubscription(addSubscription).subscribe(this::onAddSubscriptionSuccess, this::onAddSubscriptionError);
                break;
            case 4:
                SubscriptionUpdate changePlan = subscriptionStore.getSubscriptionUpdate();
                requestFactory.changePlan(changePlan).subscribe(this::onChangePlanSuccess, this::onChangePlanError);
                break;
            case 3:
                SubscriptionUpdate resubscribe = subscriptionStore.getSubscriptionUpdate();
                requestFactory.updateSubscription(resubscribe).subscribe(this::onResubscribeSuccess, this::onResubscribeError);
                break;
            case 5:
                SubscriptionReactivate reactivation = subscriptionStore.getReactivation();
                requestFactory.reactivateSubscription(reactivation).subscribe(this::onReactivateSuccess, this::onReactivateError);
                break;
            default:
                break;
        }
    }

    private void onRegisterSuccess(UserTokenSubscriptionState session) {
        trackEvent("Register");
        User user = session.getUser();
        Token token = session.getToken();
        NetworkSubscription.SubscriptionState subscriptionState = session.getSubscriptionState();
        subscriptionStore.setSubscriptionState(subscriptionState);
        // Registration returns a token, so the whole session is saved here, whereas handleSuccess
        // saves only the user.
        subscriptionService.saveSession(token, user);
        // In the fragment, showLoading forwards to the activity presenter's onBack, and
        // showEmptyState submits the current fragment and hides the keyboard.
        view.showLoading();
        view.showEmptyState();
    }

    private void onRegisterError(Throwable throwable) throws Exception {
        handleError(throwable, "Register");
    }

    private void onAddSubscriptionSuccess(Pair2<User, NetworkSubscription.SubscriptionState> p) throws Exception {
        handleSuccess(p, "Add Subscription");
    }

    private void onAddSubscriptionError(Throwable throwable) throws Exception {
        handleError(throwable, "Add Subscription");

    }

    private void onChangePlanSuccess(Pair2<User, NetworkSubscription.SubscriptionState> p) throws Exception {
        handleSuccess(p, "Change Plan");
    }

    private void onChangePlanError(Throwable throwable) throws Exception {
        handleError(throwable, "Change Plan");
    }

    private void onResubscribeSuccess(Pair2<User, NetworkSubscription.SubscriptionState> p) throws Exception {
        handleSuccess(p, "Resubscribe");
    }

    private void onResubscribeError(Throwable throwable) throws Exception {
        handleError(throwable, "Resubscribe");
    }

    private void onReactivateSuccess(Pair2<User, NetworkSubscription.SubscriptionState> p) throws Exception {
        handleSuccess(p, "Reactivate");
    }

    private void onReactivateError(Throwable throwable) throws Exception {
        handleError(throwable, "Reactivate");
    }

    private void handleError(Throwable throwable, String method) {
        try {
            // Re-enables the continue button so the submit can be retried after any error.
            view.setSaving(true);
            // A top-level error message wins over field errors. Field errors are then dispatched
            // on the kind code in first: 1 only shows them, 2 also calls view.hideKeyboard, and 3
            // also returns to the summary and clears stored choices. Any other code, or no message
            // and no field errors, shows the generic type 13 notice. Errors that are not a
            // MultiFieldException show the type 22 notice instead.
            if (throwable instanceof MultiFieldException) {
                if (((MultiFieldException) throwable).getErrorMessage() != null) {
                    showMessageError(((MultiFieldException) throwable).getErrorMessage(), method);
                } else if (((MultiFieldException) throwable).getFieldErrors() != null) {
                    switch (((MultiFieldException) throwable).getFieldErrors().first) {
                        case 1:
                            showFieldErrors(((MultiFieldException) throwable).getFieldErrors().second, method);
                            break;
                        case 2:
                            showFieldErrorsAndDismiss(((MultiFieldException) throwable).getFieldErrors().second, method);
                            break;
                        case 3:
                            showFieldErrorsAndReset(((MultiFieldException) throwable).getFieldErrors().second, method);
                            break;
                        default:
                            showUnknownError(method);
                            break;
                    }
                } else {
                    showUnknownError(method);
                }
            } else {
                showFailedNotice();
            }
        } catch (Exception e) {
            // Failures inside the view calls are printed and swallowed, so the error callback
            // itself never throws.
            e.printStackTrace();
        }
    }

    private void showFailedNotice() {
        view.showOption(new TopNotification.Builder().setType(22).build());
    }

    private void handleSuccess(Pair2<User, NetworkSubscription.SubscriptionState> pair, String method) {
        trackEvent(method);
        User user = pair.getFirst();
        NetworkSubscription.SubscriptionState subscriptionState = pair.getSecond();
        subscriptionStore.setSubscriptionState(subscriptionState);
        // Only the user is saved here; the stored token is left unchanged.
        subscriptionService.saveLoggedUser(user);
        view.showLoading();
        view.showEmptyState();
    }

    private void trackEvent(String method) {
        // Both tracking helpers ignore their arguments and call ScreenTracker.track() with none.
        ScreenTracker.track();
    }

    private void trackError(String method, String reason) {
        ScreenTracker.track();
    }

    private void showMessageError(String errorMessage, String method) {
        showErrorMessage(errorMessage, method);
    }

    private void showFieldErrorsAndDismiss(SparseArray<String> errors, String method) {
        showFormattedErrors(errors, method);
        // In the fragment, hideKeyboard calls the activity's showInvalidAdditionalInfo.
        view.hideKeyboard();
    }

    private void showFieldErrors(SparseArray<String> errors, String method) {
        showFormattedErrors(errors, method);
    }

    private void showFieldErrorsAndReset(SparseArray<String> errors, String method) {
        showFormattedErrors(errors, method);
        // The errors are shown first, then the view returns to the summary, and then the promo
        // code, subscription, plan and payment are cleared from the store.
        view.showContent2();
        subscriptionStore.setPromoCode(null);
        subscriptionStore.resetSubscription();
        subscriptionStore.resetPlan();
        subscriptionStore.resetPayment();
    }

    private void showUnknownError(String method) {
        trackError(method, "Unknown error");
        view.showOption(new TopNotification.Builder().setType(13).build());
    }

    private void showFormattedErrors(SparseArray<String> errors, String method) {
        // The field error array is formatted into one string with the context's resources before
        // it is shown.
        showErrorMessage(ErrorHelper.formatErrorArray(context, errors), method);
    }

    private void showErrorMessage(String msg, String method) {
        trackError(method, msg);
        // view.showMessage is forwarded to the activity presenter's onEmailEntered, after which
        // the type 13 notice is raised.
        view.showMessage(msg);
        view.showOption(new TopNotification.Builder().setType(13).build());
    }

    public void toggleAutoRenewal() {
        Boolean renewal = subscriptionStore.getPendingRenewal();
        // The value stays null until updateRenewalState sets it for a subscription plan, or after
        // back clears it; in that case toggling does nothing.
        if (renewal == null) {
            return;
        }
        renewal = !renewal;
        // Example: a stored true becomes false, the button shows it off, the store keeps false,
        // and the summary is rebuilt so the message and price follow.
        view.setLoadingVisible(renewal);
        subscriptionStore.setPendingRenewal(renewal);
        updateSummary();
    }

    private void updateRenewalState(PaymentPlan paymentPlan) {
        if (paymentPlan.getType() == PaymentPlan.PlanType.SUBSCRIPTION) {
            boolean prevRenewal = subscriptionStore.isRenewalPending();
            Boolean pendingRenewal = subscriptionStore.getPendingRenewal();
            boolean renewal;
            // A stored choice wins; failing that, renewal defaults to on only when
            // isRenewalPending is false and the plan is renewable. Example: null, false and
            // renewable give true.
            if (pendingRenewal != null) {
                renewal = subscriptionStore.getPendingRenewal();
            } else if (!prevRenewal && paymentPlan.isRenewable()) {
                renewal = true;
            } else {
                renewal = false;
            }
            // Action 5 is a reactivation, which does not offer the auto renewal toggle
            if (!prevRenewal && !paymentPlan.isAutoRenewChangeDisabled() && subscriptionStore.getSubscriptionAction() != 5) {
                // The toggle appears only in that case, yet the value below is stored either way.
                view.setButtonEnabled(true);
                view.setLoadingVisible(renewal);
            }
            // Storing a non-null value here is what lets toggleAutoRenewal take effect later.
            subscriptionStore.setPendingRenewal(renewal);
        }

    }

    private void updateDowngradeInfo(PaymentPlan paymentPlan) {
        // Action 4 is a plan change
        if (subscriptionStore.getSubscriptionAction() == 4) {
            PaymentPlan pending = subscriptionStore.getPendingPlan();
            if (pending == null) {
                // Without a pending plan the change-plan section keeps its current visibility.
                return;
            }
            view.setEnabled(true);
            // The pending plan's name goes in the current-plan label and the selected plan's name
            // in the new-plan label.
            view.showDialog(pending.getName(), paymentPlan.getName());
        }
    }

    private void updateSummary() {
        Network network = subscriptionStore.getNetwork();
        PaymentPlan plan = subscriptionStore.getPaymentPlan();
        // Both are required because every price is formatted for the network.
        if (plan == null || network == null) {
            return;
        }
        String message = "";
        double planPrice;
        double tax;
        switch (plan.getType()) {
            case PAY_AS_YOU_GO:
                Double deposit = subscriptionStore.getPrice();
                // Pay-as-you-go totals the fees from the plan and the stored price, then computes
                // tax on that total.
                planPrice = priceCalculator.totalFees(plan, deposit);
                tax = priceCalculator.calculateTax(plan, planPrice);
                message = this.context.getResources().getString(R.string.summary_paug_message);
                break;
            case SEASONAL:
                // Seasonal plans always apply the promo discount and also fill in the expiry date.
                planPrice = computeSeasonalPrice(plan, subscriptionStore.getPromoCode());
                tax = priceCalculator.calculateTax(plan, planPrice);
                message = this.context.getResources().getString(R.string.summary_subscription_seasonal_message);
                message = formatSeasonalExpire(message, plan, network);
                break;
            default:
                PromoCode promo = subscriptionStore.getPromoCode();
                Boolean renewal = subscriptionStore.getPendingRenewal();
                // The renewal flag decides both whether the promo applies and which charge
                // template is used.
                planPrice = computePrice(plan, promo, renewal);
                tax = priceCalculator.calculateTax(plan, planPrice);
                message = getChargeMessage(plan, renewal);
                message = formatPlanPeriod(message, plan);
                message = formatSubChargePeriod(message, plan);
                message = formatInstalmentsInfo(message);
                break;
        }
        // The price placeholder receives the total including tax; for example, a planPrice of 10.0
        // and tax of 2.0 are formatted as 12.0.
        message = formatPlanPrice(message, planPrice + tax, network);
        message = formatTax(message, tax, network);
        view.showMessage2(message);
    }

    private String getChargeMessage(PaymentPlan plan, Boolean renewalOn) {
        if (plan.usesAlternatePrice()) {
            // A null renewal flag yields an empty template, so the summary shown is an empty
            // string.
            return renewalOn != null ? context.getResources().getString(renewalOn ? R.string.summary_subscription_sub_charge_message_on : R.string.summary_subscription_sub_charge_message_off) : "";
        } else {
            return renewalOn != null ? context.getResources().getString(renewalOn ? R.string.summary_subscription_default_message_on : R.string.summary_subscription_default_message_off) : "";
        }
    }

    private double computePrice(PaymentPlan plan, PromoCode promo, Boolean renewal) {
        double value = priceCalculator.planPrice(plan);
        // The promo is applied only when the plan does not use the alternate price and renewal is
        // explicitly false. Example: renewal false gives amountAfterDiscount(value, promo), while
        // true or null keeps the full planPrice.
        if (!plan.usesAlternatePrice() && renewal != null && !renewal) {
            value = priceCalculator.amountAfterDiscount(value, promo);
        }
        return value;
    }

    private double computeSeasonalPrice(PaymentPlan plan, PromoCode promo) {
        // This uses the plan's raw getPrice rather than priceCalculator.planPrice.
        double value = plan.getPrice();
        return priceCalculator.amountAfterDiscount(value, promo);
    }

    private String formatTax(String text, double tax, Network network) {
        if (text == null) {
            return "";
        }
        // With exactly zero tax, the tax_include text and the space before it are removed instead
        // of filling in [tax].
        if (tax == 0.0) {
            return text.replace(" " + context.getResources().getString(R.string.tax_include), "");
        } else {
            return text.replace("[tax]", ScreenTracker.formatPrice(tax, network));
        }
    }

    private String formatPlanPeriod(String text, PaymentPlan plan) {
        return replacePlaceholder(text, "[plan_period]", priceCalculator.formatPeriod(plan.getPeriod(), true));
    }

    private String formatSubChargePeriod(String text, PaymentPlan plan) {
        return replacePlaceholder(text, "[plan_sub_charge_period]", priceCalculator.formatPeriod(plan.getBillingPeriod(), false));
    }

    private String formatInstalmentsInfo(String text) {
        return replacePlaceholder(text, "[instalments_info]", context.getResources().getString(R.string.summary_subscription_sub_charge_info));
    }

    private String formatSeasonalExpire(String text, PaymentPlan plan, Network network) {
        // The validity date is formatted as DATE_SHORT in the network's timezone.
        return replacePlaceholder(text, "[seasonal_expire]", dateFormatter.formatIsoString(TimeFormatter.TimeFormatType.DATE_SHORT, plan.getValidUntil(), network.getDetails().getTimezone()));
    }

    private String formatPlanPrice(String text, double price, Network network) {
        return replacePlaceholder(text, "[plan_price]", ScreenTracker.formatPrice(price, network));
    }

    private String replacePlaceholder(String string, String placeholder, String value) {
        // A null template yields an empty string; otherwise every occurrence of the placeholder is
        // replaced literally.
        return string == null ? "" : string.replace(placeholder, value);
    }
}
