package signup;

import app.data.local.SessionRepository;

import app.util.AccountProvider;

import com.renrizo.app.ui.signup.SignUpBasePresenter;

public class SignUpDelegate extends SignUpBasePresenter {

    public SignUpDelegate(SessionRepository data, AccountProvider accountProvider) {
        super(data, accountProvider);
    }

    /**
     * A step asks to leave, e.g. after a failed SSO login; the activity treats it as a back press.
     */
    @Override
    public void onSetContentView() {
        view.hideKeyboard();
    }
}
