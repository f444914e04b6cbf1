/*
 * Abstract step router that maps each sign-up step to the fragment to show, with one subclass per
 * flow. Screens that never vary are built here. getNextUserInfoStep and getPostPaymentStep choose
 * between screens, and getNextUserInfoStep defers to the subclass's getPasswordOrPinStep. Abstract
 * getters either return a fragment or throw ApiException when a flow lacks that step. Every
 * decision reads the AccountProvider passed at construction.
 */
package app.signup.steps;

import android.os.Bundle;

import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.signup.confirmation.SignUpConfirmationFragment;
import com.renrizo.app.ui.signup.payment.creditcard.details.SignUpCreditCardDetailsFragment;
import com.renrizo.app.ui.signup.payment.redirect.SignUpPaymentRedirectFragment;
import com.renrizo.app.ui.signup.success.SignUpSuccessFragment;
import com.renrizo.app.ui.signup.summary.SignUpSummaryFragment;
import com.renrizo.app.ui.signup.terms.SignUpTermsFragment;
import com.renrizo.app.ui.signup.userinfo.additionalinfo.SignUpAdditionalInfoFragment;

import java.util.List;

import app.error2.ApiException;

import app.network4.CustomField;
import app.network4.Network;

import app.util.AccountProvider;

import app.payment.PaymentPlan;

public abstract class SignUpStepsBase {
    /**
     * Every decision reads this provider at call time, so the same getter can return different
     * screens as the account data changes.
     */
    protected AccountProvider state;

    public SignUpStepsBase(AccountProvider accountProvider) {
        state = accountProvider;
    }

    public abstract SignUpFragment getSsoInfoOrNameStep() throws ApiException;

    public abstract SignUpFragment getSsoLoginStep() throws ApiException;

    public abstract SignUpFragment getPaymentPlanStep() throws ApiException;

    public abstract SignUpFragment getNameStep() throws ApiException;

    public abstract SignUpFragment getEmailStep() throws ApiException;

    public abstract SignUpFragment getPhoneStep() throws ApiException;

    public abstract SignUpFragment getPinStep() throws ApiException;

    public SignUpFragment getConfirmationStep() throws ApiException {
        return new SignUpConfirmationFragment();
    }

    public abstract SignUpFragment getCreditCardOrConfirmationStep() throws ApiException;

    public SignUpFragment getCreditCardDetailsStep() throws ApiException {
        return new SignUpCreditCardDetailsFragment();
    }

    public SignUpFragment getSummaryStep() throws ApiException {
        return new SignUpSummaryFragment();
    }

    public SignUpFragment getSuccessStep() throws ApiException {
        return new SignUpSuccessFragment();
    }

    public SignUpFragment getNextUserInfoStep() throws ApiException {
        Network network = state.getNetwork();
        PaymentPlan plan = state.getPaymentPlan();
        // For example, plan id 7 with a custom field listing 7 gives additional info. So does a
        // plan reporting requiresAdditionalInfo. Otherwise the call falls to the subclass's
        // credentials step.
        if (matchesItemType(network, plan) || plan.requiresAdditionalInfo()) {
            return new SignUpAdditionalInfoFragment();
        }

        return getPasswordOrPinStep();
    }

    public abstract SignUpFragment getPasswordOrPinStep() throws ApiException;

    // True when one of the network's custom fields applies to the given payment plan
    protected boolean matchesItemType(Network network, PaymentPlan paymentPlan) {
        int paymentPlanID = paymentPlan.getId();
        // The network and its field list must be non-null; an empty list yields false.
        List<CustomField> customFields = network.getDetails().getCustomFields();

        for (CustomField customField : customFields) {
            if (customField.getPaymentPlanIds().contains(paymentPlanID)) {
                return true;
            }
        }

        return false;
    }

    protected SignUpTermsFragment createTermsFragment() {
        // Each call builds a fresh fragment and Bundle, so no terms fragment instance is shared
        // between callers.
        Bundle bundle = new Bundle();
        bundle.putInt("LegalType", 3);

        SignUpTermsFragment fragment = new SignUpTermsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public abstract SignUpFragment getTermsStep() throws ApiException;

    public SignUpFragment getPostPaymentStep() throws ApiException {
        // After payment, the redirect screen is shown only when the provider requires one;
        // otherwise the flow goes straight to success.
        if (state.requiresPaymentRedirect()) {
            return new SignUpPaymentRedirectFragment();
        } else {
            return new SignUpSuccessFragment();
        }
    }

    public abstract SignUpFragment getPaymentOptionsStep() throws ApiException;

    public abstract SignUpFragment getPrefillAmountStep() throws ApiException;
}
