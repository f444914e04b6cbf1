/*
 * Change-password screen that collects the current, new and confirmation passwords and forwards
 * them to a PasswordPresenter. After injection the presenter is reset, and each field and the save
 * control get this fragment as their callback. onSubmit sends each field's validity and the new
 * and confirm texts for checking. The presenter reports back through setSubmitEnabled, showError
 * and setProgressVisible. dismiss sends the current and new password to changePassword. The
 * presenter is detached before the view is torn down.
 */
package com.renrizo.app.ui.account.password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrizo.app.app.App;
import com.renrizo.app.ui.profile.ProfileBaseFragment;
import com.renrizo.app.uicore.view.floatingedittext.FloatingEditTextView;

import app.password.PasswordPresenter;
import app.password.PasswordView;
import app.screens.AccountScreens;
import app.util.ScreenTracker;
import databinding.AccountPasswordFragmentBinding;
import prompt.Dismissable;

public class AccountPasswordFragment extends ProfileBaseFragment implements PasswordView,
        FloatingEditTextView.FloatingEditTextListener, Dismissable {

    private AccountPasswordFragmentBinding binding;

    /**
     * Package-private so AccountPasswordFragmentInjector can fill it; it stays null until
     * injectDependencies runs.
     */
    PasswordPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AccountPasswordFragmentBinding.inflate(LayoutInflater.from(getContext()),
                container, false);

        ScreenTracker.trackScreen(AccountScreens.password);
        injectDependencies();
        // Resets presenter state for every new view, after attachView, so values from an earlier
        // visit do not carry over.
        presenter.reset();

        setupValidation();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // Hides the save button, rather than disabling it, when submission is not allowed.
        binding.saveButtonDescriptionView.setButtonVisible(enabled);
    }

    @Override
    public void showError(int errorStringResId) {
        binding.saveButtonDescriptionView.setDescription(getString(errorStringResId));
    }

    @Override
    public void onSubmit() {

        // Each field reports its own validity; the presenter gets all three flags together with
        // the raw new and confirm text, so it can check that the two match.
        boolean isCurrentPasswordValid = binding.currentPasswordEditText.isValid();
        boolean isNewPasswordValid = binding.newPasswordEditText.isValid();
        boolean isConfirmPasswordValid = binding.confirmPasswordEditText.isValid();

        String newPasswordText = binding.newPasswordEditText.getValue();
        String confirmPasswordText = binding.confirmPasswordEditText.getValue();

        presenter.validatePasswords(
                isCurrentPasswordValid, isNewPasswordValid, isConfirmPasswordValid,
                newPasswordText, confirmPasswordText);
    }

    private void setupValidation() {
        binding.currentPasswordEditText.setCallback(this);
        binding.newPasswordEditText.setCallback(this);
        binding.confirmPasswordEditText.setCallback(this);

        binding.saveButtonDescriptionView.setCallback(this);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        binding.saveButtonDescriptionView.setButtonEnabled(visible);
    }

    @Override
    public void dismiss() {
        // The confirmation text is not sent here; only onSubmit passes it to the presenter.
        String currentPasswordText = binding.currentPasswordEditText.getValue();
        String newPasswordText = binding.newPasswordEditText.getValue();

        presenter.changePassword(currentPasswordText, newPasswordText);
    }
}
