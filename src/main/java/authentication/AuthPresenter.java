/*
 * Handles the web sign-in screen: onSsoStarted loads the auth page and clears a stored token,
 * onLoadingStarted shows progress, and onDeepLinkReceived reads the redirect's query parameters to
 * report an error or store a login or registration token. Every session write goes through
 * saveSession, and every view call uses the view inherited from BasePresenter.
 */
package authentication;

import android.net.Uri;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.uitopnotification.TopNotification;

import app.data.local.AuthUrls;
import app.util.AccountProvider;

import mvp.BasePresenter;

public class AuthPresenter extends BasePresenter<AuthView> {

    private AccountProvider session;

    public AuthPresenter(AccountProvider sessionManager) {
        this.session = sessionManager;
    }

    /**
     * Calls all four setters every time, passing nulls through as given.
     */
    private void saveSession(String userFirstName, String userLastName, String userEmail, String token, boolean paymentDetailsAdded) {
        session.setUserName(userFirstName, userLastName);
        session.setUserEmail(userEmail);
        session.setToken(token);
        session.setPaymentDetailsAdded(paymentDetailsAdded);
    }

    public void onSsoStarted() {
        view.loadUrl(AuthUrls.AUTH_URL);
        view.setProgressVisible(false);
        view.showOption(new TopNotification.Builder().setType(10).build());
        // An existing token is replaced with null and the payment flag is set false before content
        // is shown.
        if (session.getToken() != null) {
            saveSession(null, null, null, null, false);
            view.showContent();
        }
    }

    public void onConnectionError() {
        try {
            view.showMessage(App.getAppContext().getResources().getString(R.string.connection_error));
            view.showLoading();
            view.showContent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onLoadingStarted(String url) {
        try {
            view.showLoading();
            view.setProgressVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order, so sso_error beats any token and oauthToken beats a registration token.
     * Example: extra[oauthToken]=abc stores token abc with the payment flag true, while a URL with
     * none of the three keys only hides progress.
     */
    public void onDeepLinkReceived(String url) {
        try {
            view.setProgressVisible(false);
            view.showOption(new TopNotification.Builder().setType(10).build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Uri.parse throws on a null url and getQueryParameter throws on a non-hierarchical URI;
        // either case ends in the catch with the session unchanged.
        try {
            Uri redirectUri = Uri.parse(url);

            String errorResponse = redirectUri.getQueryParameter("extra[sso_error]");
            if (errorResponse != null) {
                view.showContent();
                view.showMessage(errorResponse);
                view.showLoading();
                return;
            }

            String userToken = redirectUri.getQueryParameter("extra[oauthToken]");
            if (userToken != null) {
                saveSession(null, null, null, userToken, true);
                view.showEmptyState();
                view.showLoading();
                return;
            }

            String registrationToken = redirectUri.getQueryParameter("extra[authentication_registration_token]");
            if (registrationToken != null) {
                String userFirstName = redirectUri.getQueryParameter("extra[first_name]");
                String userLastName = redirectUri.getQueryParameter("extra[last_name]");
                String userEmail = redirectUri.getQueryParameter("extra[email]");
                // Missing name or email parameters are stored as null.
                saveSession(userFirstName, userLastName, userEmail, registrationToken, false);

                view.showEmptyState();
                view.showLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
