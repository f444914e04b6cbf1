/*
 * A new-subscription flow in which the credentials slot routes to the prefill-amount screen for
 * pay-as-you-go plans and to the summary otherwise. The standalone prefill step is refused with
 * code 1.
 */
package app.signup.steps;

import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.signup.payment.prefillamount.SignUpPrefillAmountFragment;

import app.error2.ApiException;

import app.util.AccountProvider;

import app.payment.PaymentPlan;

public class PayAsYouGoSteps extends NewSubscriptionSteps {

    public PayAsYouGoSteps(AccountProvider accountProvider) {
        super(accountProvider);
    }

    @Override
    public SignUpFragment getPasswordOrPinStep() throws ApiException {
        // getNextUserInfoStep ends here, so user info leads directly to prefill or summary, with
        // no password or PIN screen.
        PaymentPlan plan = state.getPaymentPlan();

        if (plan.getType() == PaymentPlan.PlanType.PAY_AS_YOU_GO) {
            return new SignUpPrefillAmountFragment();
        } else {
            return getSummaryStep();
        }
    }


    @Override
    public SignUpFragment getPrefillAmountStep() throws ApiException {
        throw new ApiException(1, "This step is unavailable on New Subscription");
    }
}
