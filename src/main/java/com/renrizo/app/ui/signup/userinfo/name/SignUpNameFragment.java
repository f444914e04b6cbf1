/*
 * Collects a first and a last name during sign-up. A change to either field reports to the
 * presenter whether both are valid, and presenter.start runs on every onStart. The presenter can
 * prefill both fields through setNames and can focus the first one. Dismiss submits both strings.
 */
package com.renrizo.app.ui.signup.userinfo.name;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrizo.app.app.App;
import com.renrizo.app.ui.signup.base.SignUpFragment;

import databinding.SignUpNameBinding;

import signupname.NamePresenter;
import signupname.NameView;

import prompt.Dismissable;

public class SignUpNameFragment extends SignUpFragment implements NameView, Dismissable, TextWatcher {

    /**
     * Package-private so that SignUpNameFragmentInjector can assign it before attachView.
     */
    NamePresenter presenter;

    private SignUpNameBinding binding;

    private void initPresenter() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = SignUpNameBinding.inflate(LayoutInflater.from(getContext()), container, false);

        initPresenter();

        // Both edit texts share the same watcher, so either change triggers one combined check.
        binding.firstNameEdit.addTextChangedListener(this);
        binding.lastNameEdit.addTextChangedListener(this);
        binding.descriptionView.setCallback(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, so returning to this screen restarts the presenter.
        presenter.start();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Both must pass; for example, a valid first name with an invalid last name reports false.
        presenter.setNamesValid(binding.firstNameEdit.isValid() && binding.lastNameEdit.isValid());
    }

    @Override
    public void setButtonVisible(boolean loading) {
        binding.descriptionView.getPresenter().setButtonVisible(loading);
    }

    @Override
    public String getScreenName() {
        return "Name";
    }

    @Override
    public void setupTitle() {
        setTitleRes(com.renrizo.app.R.string.whats_your_name);
    }

    @Override
    public void onPageChanged(int pageIndex) {

    }

    @Override
    public void setNames(String firstName, String lastName) {
        // Each setText fires afterTextChanged, so validity is reported twice after a prefill.
        binding.firstNameEdit.setText(firstName);
        binding.lastNameEdit.setText(lastName);
    }

    @Override
    public void onAfterCreate() {

    }

    @Override
    public void focusNameField() {
        // Focuses only the first-name field.
        focusTextField(binding.firstNameEdit);
    }

    @Override
    public void dismiss() {
        // Submits both raw strings with no trimming.
        presenter.submit(binding.firstNameEdit.getText().toString(),
                binding.lastNameEdit.getText().toString());
    }
}
