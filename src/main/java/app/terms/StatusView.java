/*
 * View contract for status screens that adds navigation, loading and finish calls to ProfileView.
 */
package app.terms;

import app.profile.ProfileView;

public interface StatusView extends ProfileView {
    void showSignUp();
    void showLogin();
    void setLoading(boolean loading);
    void finishWithSuccess();
    void showHome();
}
