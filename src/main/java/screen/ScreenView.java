package screen;

import com.renrizo.app.ui.sso.base.LoginSSOFragment;

import notification.NotificationParams;

import rentals.CurrentRentals;

/**
 * A screen of the SSO login flow. LoginSSOFragment implements it by forwarding to its host
 * activity's presenter.
 */
public interface ScreenView {

    void hideProgress();

    void goBack();

    void showMessage(String message);

    void showError(NotificationParams params);

    void finishWithRentals(CurrentRentals currentRentals);

    void addFragmentWithAnimation(LoginSSOFragment fragment);
}
