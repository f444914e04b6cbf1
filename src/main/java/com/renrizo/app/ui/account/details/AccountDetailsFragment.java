/*
 * Account details screen that shows the user's name, contact fields and distance unit, forwards
 * each row tap and dialog confirmation to an injected presenter, and carries out the display and
 * navigation calls that come back through the view interface. onCreateView inflates the binding,
 * wires the click listeners, injects and attaches the presenter, then registers the input and
 * unit-switch callbacks. The account is reloaded on every onResume, and the presenter is detached
 * in onDestroyView. The NFC rows query the device adapter and report its state, and returning from
 * the settings screen checks it again.
 */
package com.renrizo.app.ui.account.details;

import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.account.AccountPresenter;
import app.account.AccountView;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.account.AccountActivity;
import com.renrizo.app.ui.account.languages.AccountLanguagesFragment;
import com.renrizo.app.ui.account.password.AccountPasswordFragment;
import com.renrizo.app.ui.account.pin.AccountPinFragment;
import com.renrizo.app.ui.account.privacy.AccountPrivacyFragment;
import com.renrizo.app.ui.account.rfid.AccountRfidActivity;
import com.renrizo.app.ui.profile.ProfileBaseFragment;
import com.renrizo.app.uicore.view.ButtonSwitcher;
import com.renrizo.app.uicore.view.floatingedittext.FloatingEditTextView;

import databinding.AccountDetailsBinding;

import app.screens.AccountScreens;

import units.DistanceUnit;

import app.util.DialogUtils;
import app.util.ScreenTracker;

public class AccountDetailsFragment extends ProfileBaseFragment
        implements AccountView, FloatingEditTextView.FloatingEditTextListener,
        ButtonSwitcher.OnStateChangeListener {

    /**
     * Package-private so AccountDetailsInjector can assign it; it must be set before attachView in
     * attachPresenter.
     */
    AccountPresenter presenter;

    /**
     * Valid from onCreateView onward; every view callback reads it.
     */
    private AccountDetailsBinding binding;

    private void onFirstRowClick(View view) {
        presenter.onPrivacyClick();
    }

    private void onSecondRowClick(View view) {
        presenter.onPinClick();
    }

    private void onThirdRowClick(View view) {
        presenter.onPasswordClick();
    }

    private void onFourthRowClick(View view) {
        presenter.onSupportClick();
    }

    private void onFifthRowClick(View view) {
        presenter.onRfidClick();
    }


    /**
     * Confirm callback of the dialog opened by openRfid; it calls onLanguagesClick, then closes
     * the dialog.
     */
    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        presenter.onLanguagesClick();
        dialog.dismiss();
    }

    private void onNfcRowClick(View view) {
        checkNfcState();
    }

    /**
     * Confirm callback of the dialog opened by openLogout.
     */
    private void onNfcSettingsConfirmed(DialogInterface dialog, int which) {
        presenter.onLogoutClick();
        dialog.dismiss();
    }

    private void onSaveClicked(View view) {
        submitDetails();
    }

    private void attachPresenter() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    /**
     * Must run after the binding is inflated; the four text fields and the unit switch then report
     * back to this fragment.
     */
    private void bindInputCallbacks() {
        binding.firstNameEditText.setCallback(this);
        binding.lastNameEditText.setCallback(this);
        binding.emailEditText.setCallback(this);
        binding.phoneNumberEditText.setCallback(this);

        binding.units.switchUnitsButton.setCallback(this);
    }


    /**
     * Has three outcomes: no adapter means the device lacks NFC, an adapter that is turned off
     * leads to onDownloadDataClick, and an enabled one leads to onBackClick. Returns early when
     * detached.
     */
    private void checkNfcState() {
        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(getActivity());

        if (nfcAdapter == null) {
            presenter.onNfcUnsupported();
        } else if (!nfcAdapter.isEnabled()) {
            presenter.onDownloadDataClick();
        } else {
            presenter.onBackClick();
        }
    }

    /**
     * Runs after returning from settings. Unlike checkNfcState it reports only the enabled case,
     * so coming back with NFC still off, or with no adapter, triggers nothing.
     */
    private void refreshNfcState() {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(activity);

            if (nfcAdapter != null && nfcAdapter.isEnabled()) {
                presenter.onBackClick();
            }
        }
    }

    private void submitDetails() {
        String firstName = binding.firstNameEditText.getValue();
        String lastName = binding.lastNameEditText.getValue();
        String email = binding.emailEditText.getValue();
        String phoneNumber = binding.phoneNumberEditText.getValue();
        // Switch state 1 means metric and any other state imperial, matching setUnits, which
        // writes 1 for METRIC and 2 for IMPERIAL. The unit is sent by its service name.
        DistanceUnit units = binding.units.switchUnitsButton.getState() == 1
                ? DistanceUnit.METRIC : DistanceUnit.IMPERIAL;

        presenter.submitAccountChanges(firstName, lastName, email, phoneNumber, units.getServiceName());
    }

    @Override
    public void validateInputs() {
        // True only when all four fields report valid; for example, a valid name pair with an
        // invalid email gives false.
        boolean enabled = binding.firstNameEditText.isValid()
                && binding.lastNameEditText.isValid()
                && binding.emailEditText.isValid()
                && binding.phoneNumberEditText.isValid();

        presenter.onPrivacyToggled(enabled);
    }

    @Override
    public void closeScreen() {
        // Does nothing when detached; otherwise starts the RFID activity with the
        // slide-in-from-right animation resource.
        FragmentActivity activity = getActivity();

        if (activity != null) {
            Intent intent = new Intent(activity, AccountRfidActivity.class);

            ScreenTracker.startActivityWithAnimation(
                    activity, intent, R.anim.activity_slide_in_from_right, 0);
        }
    }

    @Override
    public void hideLoading() {
        // Re-runs validation rather than changing the save button directly.
        validateInputs();
    }

    public void logout() {
        ScreenTracker.logout(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not just the first, so the fields are reloaded each time the
        // screen returns to view.
        presenter.loadAccount();
    }

    @Override
    public void onDestroyView() {
        // Detaching before super.onDestroyView keeps the binding alive until the presenter has
        // released the view.
        presenter.detachView();

        super.onDestroyView();
    }

    @Override
    public void openLanguages() {
        ((AccountActivity) getActivity()).logoutAndFinish();
    }

    @Override
    public void openLogout() {
        // The confirm dialog offers settings or cancel; confirming reaches onNfcSettingsConfirmed.
        // Skipped when detached.
        FragmentActivity activity = getActivity();

        if (activity != null) {
            DialogUtils.showConfirmDialog(getActivity(), R.string.turn_nfc_on,
                    R.string.settings, R.string.cancel, this::onNfcSettingsConfirmed);
        }
    }

    @Override
    public void openPassword() {
        replaceFragment(new AccountLanguagesFragment());
    }

    @Override
    public void openPin() {
        replaceFragment(new AccountPasswordFragment());
    }

    @Override
    public void openPrivacy() {
        replaceFragment(new AccountPinFragment());
    }

    @Override
    public void openRfid() {
        // Yes/no confirmation; only yes reaches onDeleteConfirmed.
        DialogUtils.showConfirmDialog(getActivity(), R.string.are_you_sure,
                R.string.yes, R.string.no, this::onDeleteConfirmed);
    }

    @Override
    public void openSupport() {
        replaceFragment(new AccountPrivacyFragment());
    }

    @Override
    public void setLoading(boolean loading) {
        // A true flag enables the button and restores the default background; false disables it
        // and paints the disabled colour.
        binding.saveButton.setEnabled(loading);
        binding.saveButton.setClickable(loading);

        if (loading) {
            binding.saveButton.setBackground(requireContext()
                    .getDrawable(R.drawable.btn_default));
        } else {
            binding.saveButton.setBackgroundColor(requireContext()
                    .getColor(R.color.default_button_disabled_background));
        }
    }

    @Override
    public void setAccountInfo(String name, String email) {
        // The name goes to the account-number view and the email to the PIN-code view of the
        // header.
        binding.header.accountNumberValueTextView.setText(name);
        binding.header.pinCodeValueTextView.setText(email);
    }

    @Override
    public void setAddressInfo(String email, String phoneNumber) {
        binding.emailEditText.setValue(email);
        binding.phoneNumberEditText.setValue(phoneNumber);
    }

    @Override
    public void setNameInfo(String firstName, String lastName) {
        binding.firstNameEditText.setValue(firstName);
        binding.lastNameEditText.setValue(lastName);
    }

    @Override
    public void setDistanceUnit(int textRes) {
        binding.units.unitsValueTextView.setText(textRes);
    }

    @Override
    public void setUnits(DistanceUnit units) {
        // Switch states are 1 for METRIC and 2 for IMPERIAL; submitDetails and onStateChanged read
        // them back with the same mapping.
        switch (units) {
            case METRIC:
                binding.units.switchUnitsButton.setState(1);
                binding.units.unitsValueTextView.setText(R.string.metric);
                break;

            case IMPERIAL:
                binding.units.switchUnitsButton.setState(2);
                binding.units.unitsValueTextView.setText(R.string.imperial);
                break;
        }
    }

    @Override
    public void showLoading() {
        // Opens the dedicated NFC settings screen on API 16 and newer and the wireless settings
        // screen before that; request code 602 lets onActivityResult recognise the return.
        Intent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                ? new Intent(Settings.ACTION_NFC_SETTINGS)
                : new Intent(Settings.ACTION_WIRELESS_SETTINGS);

        startActivityForResult(intent, 602);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        // Inflates with an inflater taken from the fragment's context rather than the one passed
        // in, without attaching the view to the container.
        binding = AccountDetailsBinding.inflate(LayoutInflater.from(getContext()), container, false);

        binding.header.pinLinearLayout.setOnClickListener(this::onFirstRowClick);
        binding.buttons.secondRow.setOnClickListener(this::onSecondRowClick);
        binding.buttons.thirdRow.setOnClickListener(this::onThirdRowClick);
        binding.buttons.nfcRow.setOnClickListener(this::onNfcRowClick);
        binding.buttons.fourthRow.setOnClickListener(this::onFourthRowClick);
        binding.logoutTextView.setOnClickListener(this::onFifthRowClick);
        binding.saveButton.setOnClickListener(this::onSaveClicked);

        ScreenTracker.trackScreen(AccountScreens.main);

        // The presenter is attached before the input callbacks, so it is in place before any field
        // can report a change.
        attachPresenter();
        bindInputCallbacks();

        return binding.getRoot();
    }

    @Override
    public void onStateChanged(View view, int state) {
        // Any state other than 1 or 2 is ignored.
        switch (state) {
            case 1:
                presenter.onUnitChanged(DistanceUnit.METRIC);
                break;

            case 2:
                presenter.onUnitChanged(DistanceUnit.IMPERIAL);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the NFC settings request triggers a new check; other results go to the superclass
        // alone.
        if (requestCode == 602) {
            refreshNfcState();
        }
    }

}
