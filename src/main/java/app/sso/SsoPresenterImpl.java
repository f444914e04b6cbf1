/*
 * Implements the SSO presenter by forwarding each call to the view inherited from BasePresenter,
 * so a view must be attached first. The only decision is in openLoginScreen: it closes the view
 * for a logged-in session and otherwise shows the login list fragment.
 */
package app.sso;

import android.content.Context;
import android.content.Intent;

import com.google.android.material.snackbar.Snackbar;
import com.renrizo.app.ui.sso.list.LoginSSOListFragment;

import notification.NotificationParams;

import app.data.local.SessionRepository;

import mvp.BasePresenter;

public class SsoPresenterImpl extends BasePresenter<SsoView> implements SsoPresenter {

    private SessionRepository sessionManager;

    public SsoPresenterImpl(SessionRepository sessionManager) {
        this.sessionManager = sessionManager;
    }

    /**
     * The context argument is not read. The decision rests only on the session repository.
     */
    public void openLoginScreen(Context context) {
        if(sessionManager.isLoggedIn()){
            view.close();
        } else {
            LoginSSOListFragment  fragment =  new LoginSSOListFragment();
            view.replaceFragment(fragment);
        }
    }

    @Override
    public void showError(NotificationParams notificationParams) {
        view.showError(notificationParams);
    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }

    @Override
    public void close() {
        view.close();
    }

    @Override
    public void showMessage(String message) {
        // Every message is shown as a snackbar with Snackbar.LENGTH_LONG.
        view.showSnackbar(message, Snackbar.LENGTH_LONG);
    }

    @Override
    public void finishWithResult(int resultCode, Intent data) {
        view.finishWithResult(resultCode, data);
    }
}
