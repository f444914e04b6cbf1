/*
 * PIN change screen where one edit field collects the digits and four character views mirror them
 * one by one. Each text change goes to PinChangePresenter.onPinTextChanged. The presenter reports
 * back through setPinText, setPinValid, showInvalidPin, showPinFormError and setLoading. The save
 * control calls dismiss, which submits the whole text. onStart asks the presenter to open the form
 * each time the fragment starts, and showChangePinForm then focuses the field and raises the
 * keyboard.
 */
package com.renrizo.app.ui.account.pin;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrizo.app.app.App;
import com.renrizo.app.ui.profile.ProfileBaseFragment;
import com.renrizo.app.ui.signup.pin.SignUpPinItemTextView;

import app.screens.AccountScreens;
import app.ui.ActivityUtils;
import app.util.ScreenTracker;
import databinding.AccountPinFragmentBinding;
import pincode.PinChangePresenter;
import pincode.PinChangeView;
import prompt.Dismissable;

public class AccountPinFragment extends ProfileBaseFragment implements PinChangeView, Dismissable, TextWatcher {

    private AccountPinFragmentBinding binding;

    /**
     * Package-private for AccountPinFragmentInjector; it must be set before attachView runs in
     * injectDependencies.
     */
    PinChangePresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AccountPinFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);
        ScreenTracker.trackScreen(AccountScreens.pin);

        injectDependencies();

        // A tap moves the cursor to the end, so new digits are appended rather than inserted in
        // the middle of the PIN.
        binding.pinEditText.setOnClickListener(this::onFieldClicked);
        binding.pinEditText.addTextChangedListener(this);
        binding.saveButtonDescriptionView.setCallback(this);

        return binding.getRoot();
    }

    @Override
    public void showInvalidPin() {
        // Clearing the field also fires afterTextChanged with an empty string, so the presenter
        // sees the reset.
        binding.pinEditText.setText("");

        binding.pinCharacter1.setSelected(false);
        binding.pinCharacter2.setSelected(false);
        binding.pinCharacter3.setSelected(false);
        binding.pinCharacter4.setSelected(false);
    }

    @Override
    public void showPinFormError() {
        // Relies on getActivity(), so this must only run while the fragment is attached.
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        // Vibrates for 300 milliseconds.
        vibrator.vibrate(300);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, not only on first creation, so returning to the screen opens the
        // form again.
        presenter.openChangePinScreen();
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Passes the whole current text, not just the part that changed.
        presenter.onPinTextChanged(text.toString());
    }

    @Override
    public void setPinValid(boolean isPinValid) {
        binding.saveButtonDescriptionView.getPresenter().setButtonVisible(isPinValid);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void setPinText(String pin) {
        // Each call writes only the character at the last position, so the boxes fill correctly
        // when digits arrive one at a time. For example, "12" writes "2" into pinCharacter2 and
        // deselects pinCharacter3; this relies on an earlier call with "1" having filled
        // pinCharacter1.
        int pinStringLength = pin.length();

        SignUpPinItemTextView nextUnselectedView;

        switch (pinStringLength) {
            case 3:
                binding.pinCharacter3.setValue(String.valueOf(pin.charAt(2)));
                nextUnselectedView = binding.pinCharacter4;
                break;
            case 2:
                binding.pinCharacter2.setValue(String.valueOf(pin.charAt(1)));
                nextUnselectedView = binding.pinCharacter3;
                break;
            case 1:
                binding.pinCharacter1.setValue(String.valueOf(pin.charAt(0)));
                nextUnselectedView = binding.pinCharacter2;
                break;
            case 0:
                nextUnselectedView = binding.pinCharacter1;
                break;
            case 4:
                // A full four-digit PIN writes the last box and returns without deselecting
                // anything, since no box follows it; text longer than four characters changes
                // nothing.
                binding.pinCharacter4.setValue(String.valueOf(pin.charAt(3)));
                return;
            default:
                return;
        }

        // Reached only for lengths 0 to 3; it deselects the box the next digit will go into.
        nextUnselectedView.setSelected(false);
    }

    @Override
    public void showChangePinForm() {
        // Guards against a call after the view or the activity is gone.
        if (binding.pinEditText != null && getActivity() != null) {
            int stringLength = binding.pinEditText.getText().length();
            binding.pinEditText.setSelection(stringLength);

            binding.pinEditText.requestFocus();
            ActivityUtils.showKeyboard(getActivity());
        }
    }

    private void onFieldClicked(View view) {
        moveCursorToEnd();
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    private void moveCursorToEnd() {
        int stringLength = binding.pinEditText.getText().length();

        binding.pinEditText.setSelection(stringLength);
    }

    @Override
    public void dismiss() {
        // Submits the full text as typed and leaves all validity checks to the presenter.
        presenter.submitPin(binding.pinEditText.getText().toString());
    }

    @Override
    public void setLoading(boolean value) {
        // The flag is applied as given to both the field and the save button.
        binding.pinEditText.setEnabled(value);
        binding.pinEditText.setClickable(value);

        binding.saveButtonDescriptionView.setButtonEnabled(value);
    }

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }
}
