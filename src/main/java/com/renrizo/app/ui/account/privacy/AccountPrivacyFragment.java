/*
 * Privacy settings screen where each of three controls forwards a click to a TermsPresenter, which
 * then drives the screen through StatusView callbacks. showSignUp swaps in the download-data
 * fragment. showLogin asks for the account password and passes it to submitToken.
 * finishWithSuccess logs out through the host activity, and showHome opens the home screen.
 * openPrivacy is called once the presenter is attached.
 */
package com.renrizo.app.ui.account.privacy;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.account.AccountActivity;
import com.renrizo.app.ui.account.privacy.downloaddata.AccountDownloadDataFragment;
import com.renrizo.app.ui.profile.ProfileBaseFragment;

import app.screens.AccountScreens;
import app.terms.StatusView;
import app.terms.TermsPresenter;
import app.util.DialogUtils;
import app.util.ScreenTracker;
import databinding.AccountPrivacyBinding;

public class AccountPrivacyFragment extends ProfileBaseFragment implements StatusView {

    private AccountPrivacyBinding binding;

    /**
     * Package-private for AccountPrivacyFragmentInjector; it stays null until injectDependencies
     * runs.
     */
    TermsPresenter presenter;

    @Override
    public void showSignUp() {
        replaceFragment(new AccountDownloadDataFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AccountPrivacyBinding.inflate(LayoutInflater.from(getContext()), container, false);

        // Each handler forwards to one presenter method: locationButton to onHomeClick,
        // downloadDataButton to onSignUpClick, and deleteAccountTextView to onLoginClick.
        binding.locationButton.setOnClickListener(this::onDownloadClicked);
        binding.downloadDataButton.setOnClickListener(this::onDeleteClicked);
        binding.deleteAccountTextView.setOnClickListener(this::onDataCollectionClicked);

        ScreenTracker.trackScreen(AccountScreens.privacy);
        injectDependencies();

        // Must follow injectDependencies, so that the presenter exists and has this view attached.
        presenter.openPrivacy();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();

        super.onDestroyView();
    }

    @Override
    public void setLoading(boolean value) {
        binding.locationButton.setEnabled(value);
        binding.downloadDataButton.setEnabled(value);

        binding.deleteAccountTextView.setEnabled(value);
        binding.deleteAccountTextView.setClickable(value);
    }

    @Override
    public void showLogin() {
        // The input is masked as a password, and the entered text is delivered to
        // passwordCallback.
        DialogUtils.showInputDialog(getActivity(),
                R.string.are_you_sure,
                R.string.youre_about_to_delete_your_account,
                R.string.account_password,
                R.string.ok,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                passwordCallback);
    }

    /**
     * Casts the host to AccountActivity, so this fragment must only be hosted there; any other
     * host makes the cast throw ClassCastException.
     */
    @Override
    public void finishWithSuccess() {
        ((AccountActivity) getActivity()).logoutAndFinish();
    }

    @Override
    public void showHome() {
        ScreenTracker.openHomeScreen(getActivity());
    }

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    /**
     * Created when the fragment is constructed, so it exists before any dialog uses it; it only
     * forwards the text to onPasswordConfirmed.
     */
    private DialogUtils.InputListener passwordCallback = text -> onPasswordConfirmed(text);

    private void onPasswordConfirmed(String password) {
        presenter.submitToken(password);
    }

    private void onDownloadClicked(View view) {
        presenter.onHomeClick();
    }

    private void onDeleteClicked(View view) {
        presenter.onSignUpClick();
    }

    private void onDataCollectionClicked(View view) {
        presenter.onLoginClick();
    }
}
