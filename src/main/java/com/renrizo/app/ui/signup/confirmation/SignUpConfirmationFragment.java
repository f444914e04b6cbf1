/*
 * Confirmation step of sign-up: it shows the plan summary, the auto-renew toggle and plan-change
 * details, and submits the chosen plan. onCreateView inflates the binding, wires the renew button,
 * injects and attaches the presenter, then calls refresh. onResume calls refresh again so the
 * summary follows any changes in the store. The presenter drives the screen through the
 * ProfileView methods here, each of which writes to one part of the binding. finishView registers
 * the fragment as the continue button's callback, and its dismiss() starts submitPlan.
 */
package com.renrizo.app.ui.signup.confirmation;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.contract.ProfileView;
import prompt.Dismissable;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.signup.SignUpActivity;
import com.renrizo.app.ui.signup.base.SignUpFragment;

import databinding.SignUpConfirmationFragmentBinding;

public class SignUpConfirmationFragment extends SignUpFragment implements ProfileView, Dismissable {

    SignUpConfirmationPresenter presenter;

    private SignUpConfirmationFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super is called only for its side effects, the title and enabled state; its return value
        // is discarded.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SignUpConfirmationFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);
        binding.summary.renewalButton.setOnClickListener(this::onAutoRenewClick);
        // Injection must come before refresh, because presenter stays null until the app component
        // fills it, and attachView gives the presenter its view.
        injectDependencies();
        presenter.refresh();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display this follows onCreateView, so the summary is built twice when the
        // screen opens.
        presenter.refresh();
    }

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private void onAutoRenewClick(View view) {
        presenter.toggleAutoRenewal();
    }

    @Override
    public void setSaving(boolean loading) {
        // The presenter passes false when a request starts and true when it fails, so the flag
        // directly enables the continue button.
        binding.continueButton.setButtonEnabled(loading);
    }

    @Override
    public String getScreenName() {
        return "SignUpConfirmationFragment";
    }

    @Override
    public void setupTitle() {
        setTitleRes(R.string.confirmation);
    }

    @Override
    public void onPageChanged(int index) {

    }

    @Override
    public void showMessage2(String message) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // Releases before N_MR1 fall back to the single-argument fromHtml.
            binding.summary.renewalText.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
        } else {
            binding.summary.renewalText.setText(Html.fromHtml(message));
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        binding.changePlan.getRoot().setVisibility(
                enabled ? View.VISIBLE : View.GONE
        );
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // Receives the renewal value and sets the renew button's auto-renew state from it.
        binding.summary.renewalButton.setAutoRenewal(visible);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        // Shows or hides the whole renewal row, text and button together.
        binding.summary.renewalLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAfterCreate() {

    }

    @Override
    public void showContent2() {
        if (getActivity() != null) {
            ((SignUpActivity) getActivity()).popToSummary();
        }
    }

    @Override
    public void hideKeyboard() {
        if (getActivity() != null) {
            ((SignUpActivity) getActivity()).showInvalidAdditionalInfo();
        }
    }

    @Override
    public void onBackPressed() {
        // Clearing the pending renewal choice lets the next refresh recompute it from the plan.
        presenter.clearPendingRenewal();
    }

    @Override
    public void showDialog(String currentPlan, String newPlan) {
        binding.changePlan.currentPlanName.setText(currentPlan);
        binding.changePlan.newPlanName.setText(newPlan);
    }

    @Override
    public void finishView() {
        binding.continueButton.setButtonVisible(true);
        // The button calls back into this Dismissable, and its dismiss() then submits the plan.
        binding.continueButton.setCallback(this);
    }

    @Override
    public void dismiss() {
        presenter.submitPlan();
    }
}
