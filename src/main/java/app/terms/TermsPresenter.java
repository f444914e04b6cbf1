/*
 * Drives a terms screen. The navigation clicks go straight to StatusView, and submitToken sends
 * the token to UserApi.deleteUser2. Before the request the view gets setLoading(false) and
 * notification type 11. Success calls finishWithSuccess; failure calls setLoading(true) and shows
 * a notification chosen by exception type.
 */
package app.terms;

import app.account.repository.UserApi;
import app.api.ErrorHelper;
import app.error.WebServiceException;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.uitopnotification.TopNotification;

import mvp.BasePresenter;

public class TermsPresenter extends BasePresenter<StatusView> {

    private UserApi authRepository;

    public TermsPresenter(UserApi authRepository) {
        this.authRepository = authRepository;
    }

    public void openPrivacy() {
        this.view.setToolbarTitle(R.string.privacy);
    }

    public void submitToken(String token) {
        this.view.setLoading(false);
        view.showTopNotification(new TopNotification.Builder().setType(11).build());

        this.authRepository.deleteUser2(token)
                .subscribe(this::handleSuccess,
                        this::handleError);
    }

    public void onLoginClick() {
        view.showLogin();
    }

    public void onSignUpClick() {
        view.showSignUp();
    }

    public void onHomeClick() {
        view.showHome();
    }

    /**
     * The emitted string is ignored.
     */
    private void handleSuccess(String token) {
        view.finishWithSuccess();
    }

    private void handleError(Throwable e) {
        try {
            view.setLoading(true);

            // A WebServiceException gets its text from ErrorHelper, shown as a snackbar along with
            // notification 13; any other error shows only notification 22.
            if (e instanceof WebServiceException) {
                String message = ErrorHelper.getErrorMessage(App.getAppContext(), (WebServiceException)e);

                view.showSnackbarMessage(message);
                view.showTopNotification(new TopNotification.Builder().setType(13).build());
            } else {
                view.showTopNotification(new TopNotification.Builder().setType(22).build());
            }
        } catch (Exception exception) {
            // Exceptions thrown by the view calls are printed here and not passed on.
            exception.printStackTrace();
        }
    }
}
