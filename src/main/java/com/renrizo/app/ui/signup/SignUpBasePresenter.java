/*
 * Chooses and builds the screens of the sign-up flow and relays navigation results to the
 * SignUpView. startSignUp reads the launch bundle and checks the sign-up type against the
 * session's login state. It then stores the type and its extra data in the AccountProvider,
 * initialises the SignUpRouter with this presenter as its Navigator, and hands the first screen to
 * view.popFragment. Later steps go through the router's goTo and push, while the remaining methods
 * forward callbacks to the view. The view field is inherited from BasePresenter, so a view must be
 * attached before startSignUp runs.
 */
package com.renrizo.app.ui.signup;

import android.location.Location;
import android.os.Bundle;

import mvp.BasePresenter;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renrizo.app.R;
import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.signup.selectnetwork.SignUpSelectNetworkFragment;
import com.renrizo.app.ui.signup.selectpaymentplan.SignUpSelectPaymentPlanFragment;
import com.renrizo.app.ui.signup.summary.SignUpSummaryFragment;
import com.renrizo.app.ui.signup.userinfo.additionalinfo.SignUpInvalidAdditionalInfoFragment;
import app.error2.ApiException;
import app.signup.flow.SignUpRouter;
import app.data.local.SessionRepository;
import app.network4.Network;
import notification.NotificationParams;
import signup.SignUpPresenter;
import signup.SignUpView;
import sso.SsoData;
import app.util.AccountProvider;

import java.util.HashMap;

public abstract class SignUpBasePresenter extends BasePresenter<SignUpView> implements SignUpPresenter, SignUpRouter.Navigator {

    private SessionRepository session;
    private AccountProvider repository;

    /**
     * Built with the same AccountProvider that this presenter writes the sign-up type and data
     * into.
     */
    private SignUpRouter navigator;

    public SignUpBasePresenter(SessionRepository session, AccountProvider repository) {
        this.session = session;
        this.repository = repository;

        navigator = new SignUpRouter(repository);
    }

    /**
     * Missing ids read as -1. For example, NetworkId 7 alone gives a plan fragment for network 7,
     * and adding PaymentPlanId 3 gives one carrying both 7 and 3. With no NetworkId the plan id is
     * ignored and the network picker is built.
     */
    private SignUpFragment createFragmentFromBundle(Bundle bundle) {
        Location lastLocation = bundle.getParcelable("CurrentLocation");
        int networkId = bundle.getInt("NetworkId", -1);
        int planId = bundle.getInt("PaymentPlanId", -1);

        if (networkId == -1) {
            return createSelectNetworkFragment(lastLocation);
        }
        if (planId != -1) {
            return createPaymentPlanFragmentFor(networkId, planId);
        }
        return createSelectPaymentPlanFragment(networkId);
    }

    /**
     * Type 1 is allowed only when logged out, types 2, 3 and 5 only when logged in, and type 4
     * also needs a payment plan id. Any other value is rejected, including the -1 read for a
     * missing SignUpType.
     */
    private boolean isValidSubscriptionType(int type, int paymentId, boolean isUserLoggedIn) {
        switch (type) {
            case 1:
                return !isUserLoggedIn;
            case 2:
            case 3:
            case 5:
                return isUserLoggedIn;
            case 4:
                return isUserLoggedIn && paymentId != -1;
            default:
                return false;
        }
    }

    /**
     * Type 1 stores the bundle's SSO data and type 4 stores its custom fields under the plan id;
     * other types store only the type.
     */
    private void handleSignUpType(int type, int paymentPlanId, Bundle bundle) {
        repository.setSignUpType(type);

        navigator.init(type, this);

        switch (type) {
            case 1:
                SsoData ssoData = bundle.getParcelable("SSOData");
                repository.setSsoData(ssoData);
                break;
            case 4:
                HashMap<String, Object> customFields = (HashMap<String, Object>) bundle.getSerializable("CustomFields");
                repository.setCustomFields(paymentPlanId, customFields);
                break;
        }
    }

    @Override
    public void onFragmentCreated(SignUpFragment fragment, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            fragment.setArguments(savedInstanceState);
        }
        view.pushFragment(fragment);
    }

    @Override
    public void navigateTo(SignUpFragment fragment) {
        view.showFragment(fragment);
    }

    /**
     * Types 3 and 4 always open the plan picker, passing -1 along when NetworkId is absent. Type 5
     * opens the summary from a Network parcel. startSignUp validates the type first, so the
     * default branch is not reached from there.
     */
    protected SignUpFragment createFragment(int type, Bundle bundle) throws Exception {
        Location currentLocation = bundle.getParcelable("CurrentLocation");
        SignUpFragment fragment;
        switch (type) {
            case 1:
                fragment = createFragmentFromBundle(bundle);
                break;
            case 2:
                int networkId = bundle.getInt("NetworkId", -1);
                if (networkId == -1) {
                    fragment = createSelectNetworkFragment(currentLocation);
                    break;
                }
                fragment = createSelectPaymentPlanFragment(networkId);
                break;
            case 3:
            case 4:
                int planNetworkId = bundle.getInt("NetworkId", -1);
                fragment = createSelectPaymentPlanFragment(planNetworkId);
                break;
            case 5:
                Network network = bundle.getParcelable("Network");
                fragment = createSummaryFragment(network);
                break;
            default:
                throw new NullPointerException("Invalid init fragment");
        }
        return fragment;
    }

    protected SignUpFragment createSelectNetworkFragment(Location currentLocation) {
        SignUpSelectNetworkFragment selectNetworkFragment = new SignUpSelectNetworkFragment();

        if (currentLocation != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("CurrentLocation", currentLocation);
            selectNetworkFragment.setArguments(bundle);
        }
        return selectNetworkFragment;
    }

    protected SignUpFragment createSelectPaymentPlanFragment(int networkId) {
        SignUpSelectPaymentPlanFragment paymentPlanFragment = new SignUpSelectPaymentPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("NetworkId", networkId);
        paymentPlanFragment.setArguments(bundle);
        return paymentPlanFragment;
    }

    protected SignUpFragment createPaymentPlanFragmentFor(int networkId, int planId) {
        SignUpSelectPaymentPlanFragment paymentPlanFragment = new SignUpSelectPaymentPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("NetworkId", networkId);
        bundle.putInt("PaymentPlanId", planId);
        paymentPlanFragment.setArguments(bundle);
        return paymentPlanFragment;
    }

    /**
     * Records the network and its payment plan id before returning the summary screen. If the
     * Network parcel is missing, network is null and the getDetails call throws, which startSignUp
     * catches.
     */
    protected SignUpFragment createSummaryFragment(Network network) {
        SignUpSummaryFragment fragment = new SignUpSummaryFragment();

        repository.setNetwork(network);
        repository.setPaymentPlanId(network.getDetails().getPaymentPlan().getId());

        return fragment;
    }

    /**
     * Any failure, whether from validation, from storing the type data or from building the first
     * screen, clears the stored sign-up data and closes the flow through showSuccess. For example,
     * SignUpType 4 without PaymentPlanId fails validation and ends here without showing a screen.
     */
    public void startSignUp(Bundle bundle) {
        try {
            int signUpType = bundle.getInt("SignUpType", -1);
            int paymentId = bundle.getInt("PaymentPlanId", -1);

            if(!isValidSubscriptionType(signUpType, paymentId, session.isLoggedIn())) {
                throw new IllegalArgumentException("Subscription  Type isn't valid");
            }

            handleSignUpType(signUpType, paymentId, bundle);

            SignUpFragment fragment = createFragment(signUpType, bundle);
            view.popFragment(fragment);
        } catch (Exception e) {
            repository.clear();
            view.showSuccess();
            e.printStackTrace();
        }
    }

    @Override
    public void bindDialog(NotificationParams params) {
        view.showDialog(params);
    }

    public void clearSignUpState() {
        repository.clear();
    }

    /**
     * This and showSummary let ApiException escape; SignUpActivity catches it and records it.
     */
    public void showInvalidAdditionalInfo() throws ApiException {
        navigator.push(new SignUpInvalidAdditionalInfoFragment());
    }

    public void showSummary() throws ApiException {
        navigator.goTo("Summary");
    }

    @Override
    public void onStepChanged(int title) {
        view.showStep(title);
    }

    /**
     * Error code 1 is recorded to Crashlytics and code 2 shows a long snackbar saying the user
     * already has an active membership in that network. Any other code is dropped without
     * feedback.
     */
    public void joinNetwork(String paymentUid) {
        try {
            navigator.goTo(paymentUid);
        } catch (ApiException e) {
            switch (e.getCode()) {
                case 1:
                    FirebaseCrashlytics.getInstance().recordException(e);
                    break;
                case 2:
                    view.showProgress(R.string.you_already_have_an_active_membership_in_that_network, Snackbar.LENGTH_LONG);
                    break;
            }
        }
    }

    @Override
    public void onInvalidInput() {
        view.hideKeyboard();
    }

    @Override
    public void onBack() {
        view.goBack();
    }

    @Override
    public void onEmailEntered(final String email) {
        view.showFieldError(email, Snackbar.LENGTH_LONG);
    }

    @Override
    public void setLoading(boolean isLoading) {
        view.setButtonLoading(isLoading);
    }
}
