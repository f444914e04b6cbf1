/*
 * Shows a message screen in the SSO sign-up flow whose text comes from a SelectedPlanPresenter.
 * When the view is created, the fragment injects the presenter, attaches itself to it, and at once
 * calls showInvalidSsoAccountError. showErrorMessage is the view method that renders a string
 * resource as HTML with tappable links. onDestroyView detaches the presenter.
 */
package com.renrizo.app.ui.signup.sso.info.newsubscription;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.signup.base.SignUpFragment;

import databinding.SignUpSsoSubscriptionInfoBinding;
import app.plan.SelectedPlanPresenter;
import app.plan.SelectedPlanView;

public class SignUpSSONewSubscriptionInfoFragment extends SignUpFragment implements SelectedPlanView {

    private SignUpSsoSubscriptionInfoBinding binding;

    SelectedPlanPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SignUpSsoSubscriptionInfoBinding.inflate(LayoutInflater.from(getContext()), container, false);

        injectDependencies();
        // This runs after injectDependencies because presenter is only assigned there. The binding
        // is already inflated, so showErrorMessage can write to messageText even if it is called
        // back synchronously.
        presenter.showInvalidSsoAccountError();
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

    @Override
    public void showErrorMessage(int messageId) {
        // LinkMovementMethod makes the link spans produced by Html.fromHtml respond to taps;
        // without it the links would show but not open.
        binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.messageText.setLinkTextColor(getResources().getColor(R.color.default_href));
        binding.messageText.setText(Html.fromHtml(getResources().getString(messageId)));
    }

    @Override
    public String getScreenName() {
        return "SSONewSubscriptionInfo";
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
