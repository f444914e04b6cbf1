/*
 * Screen contract for single sign-on. It adds web view, loading and submit-button controls to the
 * ScreenView calls the presenter also uses.
 */
package ssologin;

import screen.ScreenView;

public interface SsoLoginView extends ScreenView {
    void showLoading(boolean show);
    void setSubmitEnabled(boolean isEnabled);
    void showLoginUrl(String loginUrl);
    void hideLoading();
    void setProgressVisible(boolean visible);
    void onLoginSuccess();
    void setWebViewVisible(boolean visible);
}
