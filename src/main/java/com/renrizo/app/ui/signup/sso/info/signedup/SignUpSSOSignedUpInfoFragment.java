/*
 * Shows an SSO step for an account that already exists, with one button that forwards to the
 * presenter's onContinue. The view methods let the presenter toggle that button, finish the
 * activity with the current rentals as its result, or dismiss the dialog on the hosting
 * MainActivity. The presenter is attached after the layout is inflated and detached in
 * onDestroyView.
 */
package com.renrizo.app.ui.signup.sso.info.signedup;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.signup.base.SignUpFragment;

import databinding.SignUpSsoSignedUpInfoFragmentBinding;
import rentals.CurrentRentals;
import signedupinfo.SignUpSSOSignedUpInfoPresenter;
import signedupinfo.SignUpSSOSignedUpInfoView;

public class SignUpSSOSignedUpInfoFragment extends SignUpFragment implements SignUpSSOSignedUpInfoView {

    private SignUpSsoSignedUpInfoFragmentBinding binding;

    SignUpSSOSignedUpInfoPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SignUpSsoSignedUpInfoFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);

        binding.loginButton.setOnClickListener(this::onContinueClicked);

        injectDependencies();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private void onContinueClicked(View view) {
        presenter.onContinue();
    }

    @Override
    public void returnRentalResult(CurrentRentals currentRentals) {
        Intent intent = new Intent();
        // The extra key is the string the receiving activity must use to read the rentals back.
        // putExtra only accepts CurrentRentals because it is Parcelable or Serializable.
        intent.putExtra("CurrentRentals", currentRentals);
        // Result code read by the hosting activity
        getActivity().setResult(302, intent);
        getActivity().finish();
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        binding.loginButton.setEnabled(enabled);
        // Clickable is cleared together with enabled, so taps are ignored while the presenter
        // keeps the button off.
        binding.loginButton.setClickable(enabled);
    }

    @Override
    public String getScreenName() {
        return "SSOSignedUp";
    }

    @Override
    public void setupTitle() {
        setTitleRes(R.string.login_via);
    }

    @Override
    public void onPageChanged(int state) {

    }

    @Override
    public void goToMainScreen() {
        try {
            // The cast throws when the host is some other activity, and getActivity returns null
            // once the fragment is detached. The catch prints either failure and leaves the screen
            // as it is.
            MainActivity activity = (MainActivity) getActivity();
            activity.dismissDialog();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onAfterCreate() {

    }
}
