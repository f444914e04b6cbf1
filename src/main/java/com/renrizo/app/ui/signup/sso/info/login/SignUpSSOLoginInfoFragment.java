/*
 * Shows an informational step in the SSO sign-up flow with one button, which asks the injected
 * MainScreenFragment presenter to run onInit. onCreateView inflates the layout and sets the click
 * listener. The component then injects the presenter, and the fragment attaches itself as its
 * view. onDestroyView detaches it again, so the presenter holds this view only while the view
 * exists.
 */
package com.renrizo.app.ui.signup.sso.info.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.signup.base.SignUpFragment;

import databinding.SsoLoginInfoBinding;
import app.screen.MainScreenFragment;
import app.screen.ScreenContract;

public class SignUpSSOLoginInfoFragment extends SignUpFragment implements ScreenContract {

    private SsoLoginInfoBinding binding;

    MainScreenFragment presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SsoLoginInfoBinding.inflate(LayoutInflater.from(getContext()), container, false);

        // The listener is set before injection, but it reads presenter only when a click arrives,
        // and a click cannot be dispatched until onCreateView has returned.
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
        presenter.onInit();
    }

    @Override
    public String getScreenName() {
        return "SSOLoginInfo";
    }

    @Override
    public void setupTitle() {
        setTitleRes(R.string.login_via);
    }

    @Override
    public void onPageChanged(int state) {

    }

    @Override
    public void onAfterCreate() {

    }
}
