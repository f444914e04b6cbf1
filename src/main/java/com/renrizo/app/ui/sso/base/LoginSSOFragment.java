/*
 * Base fragment for the SSO login screens. Each ScreenView call is forwarded to the host
 * LoginSSOActivity, to its presenter, or to back navigation. When the fragment is detached and
 * getActivity returns null, the call is silently dropped. The casts require the host to be a
 * LoginSSOActivity.
 */
package com.renrizo.app.ui.sso.base;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.renrizo.app.ui.sso.LoginSSOActivity;

import notification.NotificationParams;

import screen.ScreenView;

import rentals.CurrentRentals;

public class LoginSSOFragment extends Fragment implements ScreenView {

    @Override
    public void hideProgress() {
        if (getActivity() != null) {
            ((LoginSSOActivity) getActivity()).getPresenter().hideProgress();
        }
    }

    /**
     * Empty hook for subclasses; LoginSSOLoginFragment overrides it to go back on its second call.
     */
    public void onResumed() {
    }

    @Override
    public void goBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    public void returnToPrevious() {
        if (getActivity() != null) {
            ((LoginSSOActivity) getActivity()).getPresenter().close();
        }
    }

    @Override
    public void showMessage(String url) {
        if (getActivity() != null) {
            ((LoginSSOActivity) getActivity()).getPresenter().showMessage(url);
        }
    }

    public void finishWithResult(int resultCode, Intent data) {
        if (getActivity() != null) {
            ((LoginSSOActivity) getActivity()).getPresenter().finishWithResult(resultCode, data);
        }
    }

    @Override
    public void showError(NotificationParams params) {
        if (getActivity() != null) {
            ((LoginSSOActivity) getActivity()).getPresenter().showError(params);
        }
    }

    @Override
    public void finishWithRentals(CurrentRentals currentRentals) {
        if (getActivity() != null) {
            Intent data = new Intent();
            // Hands the rentals back under the "CurrentRentals" key through the presenter's
            // finishWithResult path, with result code 401.
            data.putExtra("CurrentRentals", currentRentals);
            ((LoginSSOActivity) getActivity()).getPresenter().finishWithResult(401, data);
        }
    }

    @Override
    public void addFragmentWithAnimation(LoginSSOFragment fragment) {
        if (getActivity() != null) {
            ((LoginSSOActivity) getActivity()).addFragmentWithAnimation(fragment);
        }
    }
}
