/*
 * Step routing for a network the user may already hold a subscription on. Credit-card, SSO-info
 * and payment-options routing come from NewSubscriptionSteps. The credentials slot becomes the
 * terms screen. Plan selection first reads the network's subscription state from the shared
 * AccountProvider. An active or pending subscription aborts with code 2. Otherwise it may update
 * the provider's state and then shows the plan picker. The prefill step branches on plan type.
 */
package app.signup.steps;

import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.signup.payment.prefillamount.SignUpPrefillAmountFragment;
import com.renrizo.app.ui.signup.selectpaymentplan.SignUpSelectPaymentPlanFragment;

import app.error2.ApiException;

import app.network4.Network;
import app.network4.NetworkSubscription;

import app.util.AccountProvider;

import app.payment.PaymentPlan;

public class ExistingSubscriptionSteps extends NewSubscriptionSteps {

    public ExistingSubscriptionSteps(AccountProvider accountProvider) {
        super(accountProvider);
    }

    @Override
    public SignUpFragment getPasswordOrPinStep() throws ApiException {
        // getNextUserInfoStep ends in this slot, so in this flow the user info sequence leads to
        // the terms screen rather than a password or PIN.
        return createTermsFragment();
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
        Network network = state.getNetwork();
        // There is no null check on the network here, unlike StandardSignUpSteps.getPhoneStep, so
        // the provider must already hold one.
        NetworkSubscription.SubscriptionState subscriptionState = network.getDetails().getSubscriptionState();

        if (isActiveOrPending(subscriptionState)) {
            // Code 2 has no message; callers tell this refusal apart from the code-1
            // unavailable-step errors by code alone.
            throw new ApiException(2);
        } else {
            // UNKNOWN goes straight to the plan picker and leaves the provider untouched. Any
            // other state besides ACTIVE and PENDING sets state 3 first.
            if (isKnownStatus(subscriptionState)) {
                state.setState(3);
                // This stores back the same Network object read above, after the state change.
                state.setNetwork(network);
            }

            return new SignUpSelectPaymentPlanFragment();
        }
    }

    private boolean isKnownStatus(NetworkSubscription.SubscriptionState subscriptionState) {
        return subscriptionState != NetworkSubscription.SubscriptionState.UNKNOWN;
    }

    private boolean isActiveOrPending(NetworkSubscription.SubscriptionState subscriptionState) {
        return subscriptionState == NetworkSubscription.SubscriptionState.ACTIVE ||
                subscriptionState == NetworkSubscription.SubscriptionState.PENDING;
    }

    @Override
    public SignUpFragment getPrefillAmountStep() throws ApiException {
        PaymentPlan plan = state.getPaymentPlan();

        // Only PAY_AS_YOU_GO plans ask for a prefill amount; every other plan type skips to the
        // summary screen.
        if (plan.getType() == PaymentPlan.PlanType.PAY_AS_YOU_GO) {
            return new SignUpPrefillAmountFragment();
        } else {
            return getSummaryStep();
        }
    }

}
