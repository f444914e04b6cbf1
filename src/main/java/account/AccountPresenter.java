/*
 * Drives an account form. onSubmit saves the entered account id in AccountProvider, then calls
 * AppRepository.checkEmail with the stored user id, and the subscription sends the outcome to
 * onSuccess or onFailure. The submit button is disabled while the request runs and both outcomes
 * enable it again, so the button cannot start a second check until the previous one has answered.
 */
package account;

import app.api.ErrorHelper;

import mvp.BasePresenter;

import com.renrizo.app.app.App;
import com.renrizo.app.uitopnotification.TopNotification;

import app.error.MultiFieldException;

import app.repository.AppRepository;

import app.util.AccountProvider;

public class AccountPresenter extends BasePresenter<AccountView> {

    private AppRepository api;
    private AccountProvider session;

    public AccountPresenter(AppRepository api, AccountProvider session) {
        this.api = api;
        this.session = session;
    }

    public void onLoad() {
        String account = session.getAccountId();
        view.showError(account);
        view.showProgress();
    }

    public void onSubmit(String accountId) {

        // A null id stops here and leaves the session, notification and button untouched.
        if (accountId == null) return;

        session.setAccountId(accountId);
        int userId = session.getUserId();

        view.showOption(new TopNotification.Builder().setType(11).build());
        view.setButtonEnabled(false);

        api
                .checkEmail(userId, accountId)
                .subscribe(response -> onSuccess(response), error -> onFailure(error));
    }

    public void onToggle(boolean refreshing) {
        view.setRefreshing(refreshing);
    }

    private void onSuccess(Object response) {
        view.showLoading();
        view.setButtonEnabled(true);
        view.showEmptyState();
    }

    private void onFailure(Throwable error) {
        // The whole failure path is wrapped so that an exception thrown by the view or by
        // ErrorHelper is printed instead of escaping the error callback.
        try {
            view.setButtonEnabled(true);

            // Only a MultiFieldException yields a message text for the form. Any other error shows
            // just a notification of a different type.
            if (error instanceof MultiFieldException) {
                view.showOption(new TopNotification.Builder().setType(13).build());

                String message = ErrorHelper.getErrorMessage(App.getAppContext(), (MultiFieldException) error);
                view.showErrorMessage(message);
            } else {
                view.showOption(new TopNotification.Builder().setType(22).build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
