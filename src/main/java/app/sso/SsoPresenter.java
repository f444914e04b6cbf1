/*
 * Declares what the SSO presenter can do over an SsoView: show errors, hide progress, show
 * messages, close, and finish with a result.
 */
package app.sso;

import android.content.Intent;

import mvp.MvpPresenter;

import notification.NotificationParams;

public interface SsoPresenter extends MvpPresenter<SsoView> {
    void showError(NotificationParams notificationParams);

    void hideProgress();

    void close();

    void showMessage(String message);

    void finishWithResult(int resultCode, Intent data);
}
