/*
 * Shared routing for flows that add a subscription; subclasses supply the credentials and prefill
 * steps. Phone, email, PIN, terms, name, SSO-login and plan-selection steps throw code 1. The
 * SSO-info step branches on whether the plan is SSO, then on phone collection. It then falls to
 * the base getNextUserInfoStep, which calls the subclass's getPasswordOrPinStep, so where the info
 * path ends depends on the concrete subclass. Payment steps read the plan's methods plus the card
 * and confirmation flags from the AccountProvider.
 */
package app.signup.steps;

import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.signup.confirmation.SignUpConfirmationFragment;
import com.renrizo.app.ui.signup.payment.creditcard.number.SignUpCreditCardNumberFragment;
import com.renrizo.app.ui.signup.payment.options.SignUpPaymentOptionsFragment;
import com.renrizo.app.ui.signup.sso.info.newsubscription.SignUpSSONewSubscriptionInfoFragment;
import com.renrizo.app.ui.signup.userinfo.phone.SignUpPhoneFragment;

import java.util.List;

import app.error2.ApiException;

import app.network4.Network;

import app.payment2.PaymentMethod;

import app.util.AccountProvider;

public abstract class NewSubscriptionSteps extends SignUpStepsBase {

    public NewSubscriptionSteps(AccountProvider accountProvider) {
        super(accountProvider);
    }

    @Override
    public SignUpFragment getPhoneStep() throws ApiException {
        throw new ApiException(1, "This step is unavailable on New Subscription");
    }

    @Override
    public SignUpFragment getEmailStep() throws ApiException {
        throw new ApiException(1, "This step is unavailable on New Subscription");
    }

    @Override
    public SignUpFragment getPinStep() throws ApiException {
        throw new ApiException(1, "This step is unavailable on New Subscription");
    }

    @Override
    public SignUpFragment getCreditCardOrConfirmationStep() throws ApiException {
        // Either a stored card or the confirmation flag is enough to skip card entry.
        boolean alreadyHasCC = state.hasCreditCard();
        boolean showConfirmationDetails = state.shouldShowConfirmation();

        if (alreadyHasCC || showConfirmationDetails) {
            return new SignUpConfirmationFragment();
        } else {
            return new SignUpCreditCardNumberFragment();
        }
    }

    @Override
    public SignUpFragment getTermsStep() throws ApiException {
        throw new ApiException(1, "This step is unavailable on New Subscription");
    }

    @Override
    public SignUpFragment getNameStep() throws ApiException {
        throw new ApiException(1, "This step is unavailable on New Subscription");
    }

    @Override
    public SignUpFragment getSsoLoginStep() throws ApiException {
        throw new ApiException(1, "This step is unavailable on New Subscription");
    }

    @Override
    public SignUpFragment getPaymentPlanStep() throws ApiException {
        throw new ApiException(1, "This step is unavailable on New Subscription");
    }

    @Override
    public SignUpFragment getSsoInfoOrNameStep() throws ApiException {
        // SSO plans show the SSO info screen and never reach the phone or additional-info checks
        // below.
        if (state.getPaymentPlan().isSso()) {
            return new SignUpSSONewSubscriptionInfoFragment();
        } else {
            Network network = state.getNetwork();
            boolean alreadyHavePhone = state.hasPhone();
            boolean requiresPhone = network.getDetails().isCollectPhone();

            // For example, collectPhone true and no phone stored gives the phone screen. Once a
            // phone is stored, the same call moves on to getNextUserInfoStep.
            if (requiresPhone && !alreadyHavePhone) {
                return new SignUpPhoneFragment();
            }
            return getNextUserInfoStep();
        }
    }

    @Override
    public SignUpFragment getPaymentOptionsStep() throws ApiException {
        // The list must be non-null here; unlike BasicSignUpSteps, null is not treated as empty.
        List<PaymentMethod> paymentMethods = state.getPaymentPlan().getPaymentMethods();
        // This reads hasPaymentMethod, not the hasCreditCard flag used in
        // getCreditCardOrConfirmationStep.
        boolean alreadyHasCC = state.hasPaymentMethod();

        // The checks run in order: an empty list gives confirmation; FAST_TRANSFER or a saved
        // payment method gives options; a list with neither falls through to card-number entry.
        if (paymentMethods.size() == 0) {
            return new SignUpConfirmationFragment();
        } else if (paymentMethods.contains(PaymentMethod.FAST_TRANSFER) || alreadyHasCC) {
            return new SignUpPaymentOptionsFragment();
        }

        return new SignUpCreditCardNumberFragment();
    }

}
