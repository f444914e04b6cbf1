package signedupinfo;

import app.data.local.SessionRepository;
import app.network.model.TokenUserCurrentRentals;
import app.user.UserRepository;
import app.util.AccountProvider;

import com.renrizo.app.uitopnotification.TopNotification;

import mvp.BasePresenter;

/**
 * Logs the user in with the OAuth token of the SSO login kept in AccountProvider, saves the
 * session and ends the sign-up with the user's current rentals.
 */
public class SignUpSSOSignedUpInfoPresenter extends BasePresenter<SignUpSSOSignedUpInfoView> {

    private UserRepository userRepository;
    private AccountProvider state;
    private SessionRepository session;

    public SignUpSSOSignedUpInfoPresenter(UserRepository userRepository, AccountProvider state,
                                          SessionRepository session) {
        this.userRepository = userRepository;
        this.state = state;
        this.session = session;
    }

    private void onLoggedIn(TokenUserCurrentRentals result) {
        session.saveSession(result.getToken(), result.getUser());
        view.showLoading();
        view.returnRentalResult(result.getCurrentRentals());
    }

    /**
     * A rejected token leaves no saved login; the button is enabled again for a retry. Exceptions
     * thrown by the view are printed, not rethrown.
     */
    private void onLoginFailed(Throwable error) {
        try {
            session.clearSession();
            view.setButtonEnabled(true);
            view.showOption(new TopNotification.Builder().setType(22).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The button stays disabled while the login runs.
     */
    public void onContinue() {
        view.setButtonEnabled(false);
        view.showOption(new TopNotification.Builder().setType(11).build());
        userRepository.getUserWithRentals(state.getToken())
                .subscribe(this::onLoggedIn, this::onLoginFailed);
    }
}
