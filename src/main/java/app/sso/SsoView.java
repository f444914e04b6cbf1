/*
 * Declares the screen operations the SSO presenter drives: swapping login fragments, showing
 * snackbars and top notifications, hiding progress, closing, and finishing with a result.
 */
package app.sso;

import android.content.Intent;

import com.renrizo.app.ui.sso.base.LoginSSOFragment;

import notification.NotificationParams;

import mvp.BaseListView;

public interface SsoView extends BaseListView {

    void replaceFragment(LoginSSOFragment fragment);

    void showSnackbar(String message, int length);

    void showError(NotificationParams notificationParams);

    void hideProgress();

    void close();

    void finishWithResult(int resultCode, Intent data);
}
