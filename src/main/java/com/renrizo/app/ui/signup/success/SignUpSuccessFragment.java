/*
 * Renders the sign-up success page and passes its events to the inherited RideStatusPresenter. The
 * view is inflated before injectDependencies attaches the presenter, and onStart asks the
 * presenter to refreshState. The presenter fills the email, avatar, network name and account texts
 * through the setters. Continue and back both go to the presenter, and dismiss finishes the
 * activity with a result code.
 */
package com.renrizo.app.ui.signup.success;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrizo.app.R;

import databinding.SignUpSuccessBinding;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Signup success page
 */
public class SignUpSuccessFragment extends SignUpSuccessCoreFragment {

    private SignUpSuccessBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SignUpSuccessBinding.inflate(LayoutInflater.from(getContext()), container, false);

        binding.continueButton.setOnClickListener(this::onContinueClicked);

        injectDependencies();

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshing here rather than in onCreateView re-reads the state every time the screen
        // comes back to the foreground, once the view and presenter are both ready.
        presenter.refreshState();
    }

    private void onContinueClicked(View view) {
        presenter.onDismissClicked();
    }

    @Override
    public void dismiss() {
        Intent intent = new Intent();
        // Result code read by the hosting activity
        getActivity().setResult(301, intent);
        getActivity().finish();
    }

    @Override
    public void setUserEmail(String email) {
        binding.networkView.emailTextView.setText(email);
    }

    @Override
    public void setUserName(String userName) {
        // The string is handed to ImageLoader as an image URI, so the avatar shows whatever image
        // it points to.
        ImageLoader.getInstance().displayImage(userName, binding.networkView.avatarImageView);
    }

    @Override
    public void setNetworkName(String networkName) {
        binding.networkView.nameTextView.setText(networkName);
    }

    @Override
    public void setNotificationsEnabled(boolean visible) {
        // true shows the email-confirmation block; false removes it from the layout.
        binding.emailConfirmationLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSummary(String accountSummary) {
        binding.accountView.pinCodeValueTextView.setText(accountSummary);
    }

    @Override
    public void setAccentColor(String accentColor) {
        binding.accountView.accountNumberValueTextView.setText(accentColor);
    }

    @Override
    public String getScreenName() {
        return "Success";
    }

    @Override
    public void setupTitle() {
        setTitleRes(R.string.success_exclamation);
    }

    @Override
    public void onPageChanged(int state) {

    }

    @Override
    public void onAfterCreate() {

    }

    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }
}
