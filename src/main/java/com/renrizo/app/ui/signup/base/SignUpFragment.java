/*
 * Abstract base for sign-up steps that implements the SettingsView callbacks by forwarding each
 * one to the hosting SignUpActivity or to its presenter. Most forwards check getActivity() for
 * null first, so a call that arrives after the fragment is detached is dropped. onCreateView sets
 * the title and enabled state before handing off to Fragment. Subclasses supply the title, screen
 * name, page-change handling and onAfterCreate. Every cast assumes the host activity is a
 * SignUpActivity.
 */
package com.renrizo.app.ui.signup.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.options.SettingsView;
import app.ui.ActivityUtils;

import com.renrizo.app.ui.signup.SignUpActivity;
import com.renrizo.app.ui.signup.terms.SignUpTermsFragment;

import notification.NotificationParams;

public abstract class SignUpFragment extends Fragment implements SettingsView {

    @Override
    public void hideEmptyState() {
        // The null guard makes this a no-op once the fragment is detached, and the same pattern
        // repeats below. A host that is not a SignUpActivity would throw ClassCastException at the
        // cast.
        if (getActivity() != null) {
            ((SignUpActivity) getActivity()).applyDefaultMargins();
        }
    }

    @Override
    public void showContent() {
        if (getActivity() != null) {
            ((SignUpActivity) getActivity()).getPresenter().onSetContentView();
        }
    }

    @Override
    public void showRetry() {
        if (getActivity() != null) {
            ((SignUpActivity) getActivity()).resetToolbarMargins();
        }
    }

    @Override
    public void showLoading() {
        // This only calls the host presenter's onBack; nothing here shows a loading indicator.
        if (getActivity() != null) {
            ((SignUpActivity) getActivity()).getPresenter().onBack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setupTitle runs before any view is inflated, so implementations must reach the activity,
        // as setTitleRes does, rather than view bindings.
        setupTitle();
        setEnabledState(true);
        // Fragment's default returns no view, so subclasses call this for its side effects and
        // return their own root.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void hideLoading() {
        // This only hides the soft keyboard, and unlike the other callbacks it passes
        // getActivity() on without a null check.
        ActivityUtils.hideKeyboard(getActivity());
    }

    @Override
    public void setEnabledState(boolean enabled) {
        if (getActivity() != null) {
            ((SignUpActivity) getActivity()).getPresenter().setLoading(enabled);
        }
    }

    @Override
    public void showEmptyState() {
        if (getActivity() != null) {
            ((SignUpActivity) getActivity()).submitCurrentFragment();
            // The keyboard is hidden after the current fragment is submitted.
            hideLoading();
        }
    }

    @Override
    public void showOption(NotificationParams params) {
        if (getActivity() != null) {
            ((SignUpActivity) getActivity()).getPresenter().bindDialog(params);
        }
    }

    @Override
    public void showMessage(String error) {
        if (getActivity() != null) {
            ((SignUpActivity) getActivity()).getPresenter().onEmailEntered(error);
        }
    }

    public abstract void onAfterCreate();

    public void onBackPressed() {
    }

    protected void focusTextField(EditText editText) {
        if (editText != null && getActivity() != null) {
            // Moves the cursor to the end of any existing text before focusing the field and
            // showing the keyboard.
            editText.setSelection(editText.getText().length());
            editText.requestFocus();
            ActivityUtils.showKeyboard(getActivity());
        }
    }

    public abstract void setupTitle();

    public abstract void onPageChanged(int index);

    public abstract String getScreenName();

    protected void openTermsScreen(Bundle bundle) {
        // Each call hands a fresh SignUpTermsFragment, together with the caller's bundle, to the
        // presenter's onFragmentCreated.
        if (getActivity() != null) {
            ((SignUpActivity) getActivity()).getPresenter().onFragmentCreated(new SignUpTermsFragment(), bundle);
        }
    }

    protected void setTitleRes(int titleRes) {
        if (getActivity() != null) {
            ((SignUpActivity) getActivity()).getPresenter().onStepChanged(titleRes);
        }
    }
}
