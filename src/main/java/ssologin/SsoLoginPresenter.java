/*
 * Drives a web-based single sign-on screen. It opens the auth URL, handles HTTP auth challenges
 * from the web view, and parses the redirect URL to choose between an error message, a token login
 * and a sign-up step. A token triggers getUserWithRentals: success saves the session and finishes
 * with the user's current rentals, while failure clears the session and goes back. httpAuthHandler
 * is the state shared across calls; onHttpAuthRequest stores it and proceedWithCredentials uses it
 * later, so credentials submitted before a challenge are ignored.
 */
package ssologin;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.HttpAuthHandler;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.sso.signupinfo.LoginSSOSignUpInfoFragment;
import com.renrizo.app.uitopnotification.TopNotification;

import mvp.BasePresenter;
import app.data.local.AuthUrls;
import app.data.local.SessionRepository;
import app.network.model.TokenUserCurrentRentals;
import sso.SsoData;
import app.user.UserRepository;

public class SsoLoginPresenter extends BasePresenter<SsoLoginView> {
    private UserRepository ssoRepository;
    private SessionRepository ssoService;
    /**
     * Stays null until onHttpAuthRequest stores a handler. proceedWithCredentials reads it.
     */
    private HttpAuthHandler httpAuthHandler;

    public SsoLoginPresenter (UserRepository ssoRepository, SessionRepository ssoService) {
        this.ssoRepository = ssoRepository;
        this.ssoService = ssoService;
    }

    public void loadSsoLoginPage() {
        String url = AuthUrls.AUTH_URL;
        view.showLoginUrl(url);
        view.setProgressVisible(false);
        view.showError(new TopNotification.Builder().setType(10).build());
    }

    public void proceedWithCredentials(String user, String password) {
        // Does nothing unless a challenge handler is stored and both fields are non-null. Empty
        // strings still pass this check.
        if (httpAuthHandler != null && user != null && password != null) {
            view.onLoginSuccess();
            view.setWebViewVisible(false);
            view.showError(new TopNotification.Builder().setType(10).build());
            httpAuthHandler.proceed(user, password);
        }
    }

    public void onCancelled() {
        view.hideProgress();
    }

    public void updateSubmitState(boolean isUserNameFilled, boolean iArePasswordFilled) {
        // Submit is enabled only when both fields report being filled.
        view.setSubmitEnabled(isUserNameFilled && iArePasswordFilled);
    }

    public void onConnectionError() {
        // Any exception here, and in each handler below that uses try, is only printed. The screen
        // then stays in whatever state the earlier view calls left it.
        try {
            view.showMessage(App.getAppContext().getResources().getString(R.string.connection_error));
            view.hideProgress();
            view.goBack();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void onPageStarted(String url) {
        try {
            view.hideProgress();
            view.showLoading(false);
            view.setProgressVisible(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void handleUrlRedirect(String url) {
        try {
            view.setProgressVisible(false);
            view.showError(new TopNotification.Builder().setType(10).build());
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // the redirect carries either an error, an OAuth token or sign-up data
        try {
            // Parameters are checked in priority order: error beats extra[sso_error], which beats
            // extra[oauthToken], which beats the registration token. For example, a URL carrying
            // both extra[sso_error]=X and extra[oauthToken]=T shows X and goes back without using
            // T. A URL with none of these does nothing beyond the first block.
            Uri uri = Uri.parse(url);
            String errorString = uri.getQueryParameter("error");
            String ssoError = uri.getQueryParameter("extra[sso_error]");
            if (errorString != null) {
                view.goBack();
                view.showMessage(App.getAppContext().getResources().getString(R.string.an_error_has_occurred));
                view.hideProgress();
            } else if (ssoError != null) {
                view.goBack();
                // The sso error text is shown to the user exactly as it arrives in the URL.
                view.showMessage(ssoError);
                view.hideProgress();
            } else {
                String token = uri.getQueryParameter("extra[oauthToken]");
                if (token != null) {
                    // Progress is not hidden at this point. handleTokenResponse and
                    // handleTokenError update the view once the lookup completes.
                    ssoRepository.getUserWithRentals(token).subscribe(this::handleTokenResponse, this::handleTokenError);
                } else {
                    String registrationToken = uri.getQueryParameter("extra[authentication_registration_token]");
                    if (registrationToken != null) {
                        // First name, last name, email and affiliation are null when missing from
                        // the URL. Only the registration token is required to take this path.
                        String firstName = uri.getQueryParameter("extra[first_name]");
                        String lastName = uri.getQueryParameter("extra[last_name]");
                        String email = uri.getQueryParameter("extra[email]");
                        String facebookId = uri.getQueryParameter("extra[authentication_registration_token]");
                        String affiliation = uri.getQueryParameter("extra[affiliation]");

                        SsoData ssoData = new SsoData(firstName, lastName, email, facebookId, affiliation, 48);
                        // Sign-up continues in a new fragment that receives the parsed SsoData in
                        // its arguments under the key SSOData.
                        LoginSSOSignUpInfoFragment nextFragment = new LoginSSOSignUpInfoFragment();
                        Bundle args = new Bundle();
                        args.putParcelable("SSOData", ssoData);
                        nextFragment.setArguments(args);
                        view.addFragmentWithAnimation(nextFragment);
                        view.hideProgress();
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void onHttpAuthRequest(HttpAuthHandler handler) {
        try {
            view.hideProgress();
            view.showLoading(true);
            view.setProgressVisible(false);
            view.setWebViewVisible(true);
            // The handler is stored last, after the view updates. If any of those updates throws,
            // the handler is not kept and proceedWithCredentials stays a no-op.
            SsoLoginPresenter.this.httpAuthHandler = handler;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void handleTokenResponse(TokenUserCurrentRentals tokenUserRentals) {
        try {
            // The session is saved before the view finishes, so the stored token and user already
            // exist when finishWithRentals runs.
            ssoService.saveSession(tokenUserRentals.getToken(), tokenUserRentals.getUser());
            view.hideLoading();
            view.hideProgress();
            view.finishWithRentals(tokenUserRentals.getCurrentRentals());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void handleTokenError(Throwable throwable) {
        try {
            // Any failure of the token lookup clears the session before the error is shown.
            ssoService.clearSession();
            view.showError(new TopNotification.Builder().setType(22).build());
            view.goBack();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
