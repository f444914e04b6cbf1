/*
 * Chooses the next sign-up screen for a reduced flow. Most step getters throw ApiException code 1
 * to mark the step as absent from this flow. Of the steps it overrides, only the
 * credit-card-or-confirmation step and the payment-options step return fragments. The
 * payment-options choice reads the payment plan from the AccountProvider that the base class
 * holds.
 */
package app.signup.steps;

import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.signup.confirmation.SignUpConfirmationFragment;
import com.renrizo.app.ui.signup.payment.options.SignUpPaymentOptionsFragment;

import app.error2.ApiException;

import app.util.AccountProvider;

public class BasicSignUpSteps extends SignUpStepsBase {

    public BasicSignUpSteps(AccountProvider accountProvider) {
        super(accountProvider);
    }

    @Override
    public SignUpFragment getPasswordOrPinStep() throws ApiException {
        // Every code-1 throw in these step classes carries this same message, so a caller cannot
        // tell from the exception which step was refused.
        throw new ApiException(1, "This step is unavailable on New Subscription");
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
        // There is no card-entry branch here: this step always shows the confirmation screen,
        // whatever the account holds.
        return new SignUpConfirmationFragment();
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
        throw new ApiException(1, "This step is unavailable on New Subscription");
    }

    @Override
    public SignUpFragment getPaymentOptionsStep() throws ApiException {
        // A null list and an empty list both count as no methods. For example, [] leads to
        // confirmation. getPaymentPlan() must be non-null or this throws NullPointerException.
        boolean showConfirmationDetails = state.getPaymentPlan().getPaymentMethods() == null || state.getPaymentPlan().getPaymentMethods().size() == 0;

        if (showConfirmationDetails) {
            return new SignUpConfirmationFragment();
        }

        // Any non-empty method list reaches the options screen. No FAST_TRANSFER or saved-method
        // check is made, unlike the other flows.
        return new SignUpPaymentOptionsFragment();
    }

    @Override
    public SignUpFragment getPrefillAmountStep() throws ApiException {
        throw new ApiException(1, "This step is unavailable on New Subscription");
    }

}
