/*
 * Collects an email address during sign-up. Each text change passes the edit text's own validity
 * check to the presenter, and the presenter's onLoad runs on every onStart. Dismiss submits the
 * typed text. The presenter then drives the description view: error messages, button enablement
 * and visibility, and restoring the description.
 */
package com.renrizo.app.ui.signup.userinfo.email;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrizo.app.app.App;
import com.renrizo.app.ui.signup.base.SignUpFragment;

import databinding.SignUpEmailFragmentBinding;

import account.AccountPresenter;
import account.AccountView;

import prompt.Dismissable;

public class SignUpEmailFragment extends SignUpFragment implements AccountView,
        Dismissable, TextWatcher {

    /**
     * Package-private so that SignUpEmailFragmentInjector can assign it before attachView.
     */
    AccountPresenter presenter;

    private SignUpEmailFragmentBinding binding;

    private void initPresenter() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = SignUpEmailFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);

        initPresenter();

        // Every edit reaches afterTextChanged, which reports validity.
        binding.emailEditText.addTextChangedListener(this);
        binding.descriptionView.setCallback(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void showProgress() {
        // Moves focus to the email field through the base class's focusTextField.
        focusTextField(binding.emailEditText);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, so returning to this screen calls onLoad again.
        presenter.onLoad();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // The presenter receives only the boolean result of isValid, never the text itself.
        presenter.onToggle(binding.emailEditText.isValid());
    }

    @Override
    public String getScreenName() {
        return "Email";
    }

    @Override
    public void setupTitle() {
        setTitleRes(com.renrizo.app.R.string.whats_your_email);
    }

    @Override
    public void onPageChanged(int pageIndex) {

    }

    @Override
    public void showError(String notValid) {
        // Replaces whatever is in the email field with the given string, which fires
        // afterTextChanged and onToggle again.
        binding.emailEditText.setText(notValid);
    }

    @Override
    public void dismiss() {
        // Submits the raw text with no trimming.
        presenter.onSubmit(binding.emailEditText.getText().toString());
    }

    @Override
    public void onAfterCreate() {

    }

    @Override
    public void showErrorMessage(String message) {
        binding.descriptionView.getPresenter().showError(message);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Sets button visibility first, then restores the description text.
        binding.descriptionView.getPresenter().setButtonVisible(refreshing);
        binding.descriptionView.getPresenter().restoreDescription();
    }

    @Override
    public void setButtonEnabled(boolean b) {
        binding.descriptionView.getPresenter().setButtonEnabled(b);
    }
}
