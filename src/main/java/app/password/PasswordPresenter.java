/*
 * Drives the change-password screen through the view field inherited from BasePresenter. reset
 * prepares the toolbar and disables submit. validatePasswords turns submit on only when all three
 * fields are filled and the new password matches its confirmation. changePassword sends both
 * passwords through UserRepository.updatePassword2, and the result reaches onPasswordChanged on
 * success or onPasswordChangeError on failure.
 */
package app.password;

import app.api.ErrorHelper;
import mvp.BasePresenter;
import app.error.ResponseCodeException;
import app.model.User;
import notification.NotificationParams;
import app.user.UserRepository;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.uitopnotification.TopNotification;

public class PasswordPresenter extends BasePresenter<PasswordView> {

    private UserRepository repository;

    public PasswordPresenter(UserRepository repository) {
        this.repository = repository;
    }

    /**
     * The returned user is not read; a confirmation snackbar is shown and the screen closes.
     */
    private void onPasswordChanged(User user) {
        view.showSnackbar(R.string.your_password_has_been_changed_successfully);
        view.finishScreen();
    }

    /**
     * A ResponseCodeException gets a readable message from ErrorHelper in a snackbar plus a top
     * notification of type 13; any other throwable gets only a type 22 notification. Exceptions
     * thrown by these view calls are printed, not rethrown.
     */
    private void onPasswordChangeError(Throwable throwable) {
        try {
            view.setProgressVisible(true);

            NotificationParams notificationParams;
            if (throwable instanceof ResponseCodeException) {
                String errorMessage = ErrorHelper.getErrorMessage(App.getAppContext(), (ResponseCodeException) throwable);
                view.showSnackbarMessage(errorMessage);
                notificationParams = new TopNotification.Builder()
                        .setType(13)
                        .build();
            } else {
                notificationParams = new TopNotification.Builder()
                        .setType(22)
                        .build();
            }
            view.showTopNotification(notificationParams);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reset() {
        view.setSubmitEnabled(false);
        view.setToolbarTitle(R.string.change_password);
    }

    /**
     * The subscription is not kept, so nothing here cancels the request once it is sent.
     */
    public void changePassword(String currentPassword, String newPassword) {
        view.setProgressVisible(false);
        NotificationParams notificationParams = new TopNotification.Builder()
                .setType(11)
                .build();

        view.showTopNotification(notificationParams);
        view.dismissNotification();
        repository.updatePassword2(currentPassword, newPassword)
                .subscribe(this::onPasswordChanged,
                        this::onPasswordChangeError);
    }

    public void validatePasswords(boolean isCurrentPasswordEntered, boolean isNewPasswordEntered,
            boolean isConfirmPasswordEntered, String password, String confirmPassword) {

        // Any unfilled field disables submit before the passwords are compared, so password and
        // confirmPassword need to be non-null only once all three flags are true.
        if (!isCurrentPasswordEntered || !isNewPasswordEntered || !isConfirmPasswordEntered) {
            view.showError(R.string.enter_your_current_and_new_password);
            view.setSubmitEnabled(false);
            return;
        }

        // This is an exact, case-sensitive comparison: "abc" against "abC" shows the mismatch
        // error and keeps submit disabled.
        if (password.equals(confirmPassword)) {
            view.setSubmitEnabled(true);
        } else {
            view.showError(R.string.new_password_doesnt_match);
            view.setSubmitEnabled(false);
        }
    }

}
