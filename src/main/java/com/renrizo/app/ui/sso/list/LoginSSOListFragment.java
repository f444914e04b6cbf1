/*
 * Shows the SSO provider list. Tapping the network row calls the injected ConfirmPresenter's
 * onDone, and when the presenter reports success through showSuccess, the login fragment is added
 * with an animation. The presenter is resumed on every onResume.
 */
package com.renrizo.app.ui.sso.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrizo.app.app.App;
import com.renrizo.app.ui.sso.base.LoginSSOFragment;
import com.renrizo.app.ui.sso.login.LoginSSOLoginFragment;

import databinding.LoginSsoListBinding;

import app.payment.confirm.ConfirmPresenter;

import app.payment.confirm.ConfirmView;

import app.util.ScreenTracker;

import app.screens.LoginSsoScreens;

public class LoginSSOListFragment extends LoginSSOFragment implements ConfirmView {

    /**
     * Package-private so LoginSSOListInjector can assign it; it is set during onCreateView, before
     * onResume uses it.
     */
    ConfirmPresenter presenter;

    private LoginSsoListBinding binding;

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private void onActionClicked(View view) {
        presenter.onDone();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        LayoutInflater l = LayoutInflater.from(getContext());
        // This inflated root is what gets returned, not whatever super.onCreateView produced.
        binding = LoginSsoListBinding.inflate(l, container, false);
        binding.networkLinearLayout.setOnClickListener(this::onActionClicked);
        ScreenTracker.track(LoginSsoScreens.list);
        injectDependencies();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void showSuccess() {
        addFragmentWithAnimation(new LoginSSOLoginFragment());
    }

}
