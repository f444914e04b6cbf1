/*
 * Sign-up info screen for the SSO flow. It inflates its layout, records the screen with
 * ScreenTracker, injects and attaches a ConfirmPresenter, and forwards taps on the next button to
 * presenter.onConfirmClicked. The presenter is attached in onCreateView and detached in
 * onDestroyView, so each view lifetime has one attach and detach pair.
 */
package com.renrizo.app.ui.sso.signupinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrizo.app.app.App;
import com.renrizo.app.ui.sso.base.LoginSSOFragment;

import databinding.LoginSsoSignUpInfoBinding;

import app.util.ScreenTracker;

import app.screens.LoginSsoScreens;

import app.confirm.ConfirmPresenter;
import app.confirm.ConfirmView;

public abstract class LoginSSOSignUpInfoCoreFragment extends LoginSSOFragment implements ConfirmView {

    private LoginSsoSignUpInfoBinding binding;

    ConfirmPresenter presenter;

    private void attachPresenter() {
        // Because of this cast, only LoginSSOSignUpInfoFragment instances can pass through here;
        // any other subclass throws ClassCastException during onCreateView.
        App.getAppComponent().inject((LoginSSOSignUpInfoFragment) this);
        presenter.attachView(this);
    }

    private void onSignUpClicked(View view) {
        presenter.onConfirmClicked();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = LoginSsoSignUpInfoBinding.inflate(LayoutInflater.from(requireContext()), container, false);
        binding.nextButton.setOnClickListener(this::onSignUpClicked);
        ScreenTracker.trackScreen(LoginSsoScreens.signUpRequiredInfo);
        attachPresenter();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }
}
