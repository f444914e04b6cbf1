/*
 * Full sign-up flow; none of the step getters it overrides throws. Decisions read the plan,
 * network and SSO data from the shared AccountProvider. SSO plans go through the SSO login info
 * screen and swap password for PIN. Networks that collect a phone get the phone screen. Payment
 * routing follows the plan's methods. The phone step otherwise falls to the base
 * getNextUserInfoStep, which returns either additional info or this class's credentials step.
 */
package app.signup.steps;

import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.signup.confirmation.SignUpConfirmationFragment;
import com.renrizo.app.ui.signup.payment.creditcard.number.SignUpCreditCardNumberFragment;
import com.renrizo.app.ui.signup.payment.options.SignUpPaymentOptionsFragment;
import com.renrizo.app.ui.signup.payment.prefillamount.SignUpPrefillAmountFragment;
import com.renrizo.app.ui.signup.pin.SignUpPinFragment;
import com.renrizo.app.ui.signup.selectpaymentplan.SignUpSelectPaymentPlanFragment;
import com.renrizo.app.ui.signup.sso.info.login.SignUpSSOLoginInfoFragment;
import com.renrizo.app.ui.signup.sso.info.signedup.SignUpSSOSignedUpInfoFragment;
import com.renrizo.app.ui.signup.sso.login.SignUpSSOLoginFragment;
import com.renrizo.app.ui.signup.userinfo.email.SignUpEmailFragment;
import com.renrizo.app.ui.signup.userinfo.name.SignUpNameFragment;
import com.renrizo.app.ui.signup.userinfo.password.SignUpPasswordFragment;
import com.renrizo.app.ui.signup.userinfo.phone.SignUpPhoneFragment;

import java.util.List;

import app.error2.ApiException;

import app.network4.Network;

import app.payment2.PaymentMethod;

import app.util.AccountProvider;

import app.payment.PaymentPlan;

public class StandardSignUpSteps extends SignUpStepsBase {

    public StandardSignUpSteps(AccountProvider accountProvider) {
        super(accountProvider);
    }

    @Override
    public SignUpFragment getPasswordOrPinStep() throws ApiException {
        // An SSO plan uses a PIN in place of a password.
        boolean requiresPinInsteadOfPassword = state.getPaymentPlan().isSso();
        if (!requiresPinInsteadOfPassword) {
            return new SignUpPasswordFragment();
        } else {
            return getPinStep();
        }
    }

    @Override
    public SignUpFragment getPhoneStep() throws ApiException {
        Network network = state.getNetwork();
        // This is the only getter here that tolerates a null network; a null network skips the
        // phone screen.
        boolean requiresPhone = network != null && network.getDetails().isCollectPhone();

        if (requiresPhone) {
            return new SignUpPhoneFragment();
        } else {
            // For example, a network with collectPhone false moves on to additional info or to the
            // password/PIN screen.
            return getNextUserInfoStep();
        }
    }

    @Override
    public SignUpFragment getEmailStep() throws ApiException {
        return new SignUpEmailFragment();
    }

    @Override
    public SignUpFragment getPinStep() throws ApiException {
        return new SignUpPinFragment();
    }

    @Override
    public SignUpFragment getCreditCardOrConfirmationStep() throws ApiException {
        // Unlike NewSubscriptionSteps, a stored card does not skip card entry here; only the
        // confirmation flag does.
        boolean showConfirmationDetails = state.shouldShowConfirmation();

        if (showConfirmationDetails) {
            return new SignUpConfirmationFragment();
        } else {
            return new SignUpCreditCardNumberFragment();
        }
    }

    @Override
    public SignUpFragment getTermsStep() throws ApiException {
        return createTermsFragment();
    }

    @Override
    public SignUpFragment getNameStep() throws ApiException {
        boolean hasSSOLogin = state.hasSsoLogin();
        // An account already signed in through SSO sees the signed-up info screen in place of name
        // entry.
        if (hasSSOLogin) {
            return new SignUpSSOSignedUpInfoFragment();
        } else {
            return new SignUpNameFragment();
        }
    }

    @Override
    public SignUpFragment getSsoLoginStep() throws ApiException {
        return new SignUpSSOLoginFragment();
    }

    @Override
    public SignUpFragment getPaymentPlanStep() throws ApiException {
        return new SignUpSelectPaymentPlanFragment();
    }

    @Override
    public SignUpFragment getSsoInfoOrNameStep() throws ApiException {
        PaymentPlan plan = state.getPaymentPlan();

        String ssoId = state.getSsoId();
        // SSO login info appears only for an SSO plan with no stored SSO id. An SSO plan with an
        // id, or any non-SSO plan, goes to name entry.
        boolean requiresSSOLogin = plan.isSso() && (ssoId == null);

        if (requiresSSOLogin) {
            return new SignUpSSOLoginInfoFragment();
        } else {
            return new SignUpNameFragment();
        }
    }

    @Override
    public SignUpFragment getPaymentOptionsStep() throws ApiException {
        List<PaymentMethod> paymentMethods = state.getPaymentPlan().getPaymentMethods();

        // An empty list gives confirmation. FAST_TRANSFER anywhere in the list gives options.
        // Otherwise card-number entry follows. A null list throws.
        if (paymentMethods.size() == 0) {
            return new SignUpConfirmationFragment();
        } else if (paymentMethods.contains(PaymentMethod.FAST_TRANSFER)) {
            return new SignUpPaymentOptionsFragment();
        } else {
            return new SignUpCreditCardNumberFragment();
        }
    }

    @Override
    public SignUpFragment getPrefillAmountStep() throws ApiException {
        PaymentPlan plan = state.getPaymentPlan();

        // Only PAY_AS_YOU_GO plans show the prefill screen; all others skip to the summary.
        if (plan.getType() == PaymentPlan.PlanType.PAY_AS_YOU_GO) {
            return new SignUpPrefillAmountFragment();
        } else {
            return getSummaryStep();
        }
    }

}
