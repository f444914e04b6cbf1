/*
 * Picks a set of sign-up steps from a persona number and moves a Navigator from one step fragment
 * to the next. init must run first: it stores the Navigator and, for personas 1 to 5, builds the
 * matching steps object from the shared AccountProvider. goTo takes the name of a step and asks
 * the steps object for the fragment that follows it. push shows a fragment that the caller
 * supplies directly.
 */
package app.signup.flow;

import com.renrizo.app.ui.signup.base.SignUpFragment;

import app.error2.ApiException;

import app.signup.steps.BasicSignUpSteps;
import app.signup.steps.ExistingSubscriptionSteps;
import app.signup.steps.PayAsYouGoSteps;
import app.signup.steps.SignUpStepsBase;
import app.signup.steps.StandardSignUpSteps;

import app.util.AccountProvider;

public class SignUpRouter {
    private AccountProvider dependencies;
    private Navigator listener;
    /**
     * Steps object chosen by init; every fragment lookup in goTo goes through it.
     */
    private SignUpStepsBase fragmentProvider;

    public SignUpRouter(AccountProvider dependencies) {
        this.dependencies = dependencies;
    }

    public void init(int personaType, Navigator listener) {
        this.listener = listener;

        // Personas 2 and 3 share the existing-subscription steps. Any other persona number leaves
        // the earlier steps object in place, which is null if none was set before.
        switch (personaType) {
            case 1:
                fragmentProvider = new StandardSignUpSteps(dependencies);
                break;
            case 2:
            case 3:
                fragmentProvider = new ExistingSubscriptionSteps(dependencies);
                break;
            case 4:
                fragmentProvider = new PayAsYouGoSteps(dependencies);
                break;
            case 5:
                fragmentProvider = new BasicSignUpSteps(dependencies);
                break;

        }
    }

    public void goTo(String stepName) throws ApiException {
        SignUpFragment fragment = null;

        // Each case is the step the user has just left, and it calls the getter for the step that
        // comes after it. For example, "CreditCardNumber" leads to getCreditCardDetailsStep and
        // "Summary" leads to getPaymentOptionsStep. A name with no case leaves fragment null, so
        // nothing happens.
        switch (stepName) {
            case "PrefillAmount":
                fragment = fragmentProvider.getSummaryStep();
                break;
            case "Terms":
                fragment = fragmentProvider.getPrefillAmountStep();
                break;
            case "Pin":
                fragment = fragmentProvider.getTermsStep();
                break;
            case "Password":
                fragment = fragmentProvider.getPinStep();
                break;
            case "AdditionalInfo":
                fragment = fragmentProvider.getPasswordOrPinStep();
                break;
            case "Email":
                fragment = fragmentProvider.getPhoneStep();
                break;
            case "Phone":
                fragment = fragmentProvider.getNextUserInfoStep();
                break;
            case "Name":
                fragment = fragmentProvider.getEmailStep();
                break;
            case "SelectPaymentPlan":
                fragment = fragmentProvider.getSsoInfoOrNameStep();
                break;
            case "SSOLoginInfo":
                fragment = fragmentProvider.getSsoLoginStep();
                break;
            case "SSOLogin":
                fragment = fragmentProvider.getNameStep();
                break;
            case "PaymentRedirect":
                fragment = fragmentProvider.getSuccessStep();
                break;
            case "PaymentOptions":
                fragment = fragmentProvider.getCreditCardOrConfirmationStep();
                break;
            case "CreditCardNumber":
                fragment = fragmentProvider.getCreditCardDetailsStep();
                break;
            case "CreditCardDetails":
                fragment = fragmentProvider.getConfirmationStep();
                break;
            case "SelectNetwork":
                fragment = fragmentProvider.getPaymentPlanStep();
                break;
            case "SignUpConfirmationFragment":
                fragment = fragmentProvider.getPostPaymentStep();
                break;
            case "InvalidAdditionalInfo":
            // Both invalid-input names only notify the Navigator and never navigate, because
            // fragment stays null.
            case "InvalidPhone":
                listener.onInvalidInput();
                break;
            case "Summary":
                fragment = fragmentProvider.getPaymentOptionsStep();
                break;
        }

        // A null step from the provider is skipped silently, unlike push, which throws.
        if (fragment != null) {
            listener.navigateTo(fragment);
        }
    }

    /**
     * Shows a fragment chosen by the caller rather than one from the steps object. It needs init
     * to have set the Navigator.
     */
    public void push(SignUpFragment fragment) throws ApiException {
        if (fragment == null) throw new ApiException(1);
        listener.navigateTo(fragment);
    }

    /**
     * Receiver of the router's results: either a fragment to show, or notice that the named step's
     * input was invalid.
     */
    public interface Navigator {
        void navigateTo(SignUpFragment fragment);

        void onInvalidInput();
    }
}
