/*
 * Presents the change-PIN screen and sends a new PIN to the server. The view forwards each edit to
 * onPinTextChanged, which checks the PIN and updates the form, and submitPin starts the update
 * request. The request's outcome comes back through onPinChanged, which saves the returned user
 * and closes the screen, or through onPinChangeError, which picks a server-specific or a generic
 * error display.
 */
package pincode;

import app.api.ErrorHelper;
import mvp.BasePresenter;
import app.data.local.SessionRepository;
import app.error.ResponseCodeException;
import app.model.User;
import notification.NotificationParams;
import app.user.UserRepository;
import app.util.ScreenTracker;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.uitopnotification.TopNotification;

public class PinChangePresenter
        extends BasePresenter<PinChangeView> {

    private SessionRepository pinRepository;
    private UserRepository changePinUseCase;

    PinChangePresenter(UserRepository changePinUseCase,
                               SessionRepository pinRepository) {
        this.pinRepository = pinRepository;
        this.changePinUseCase = changePinUseCase;
    }

    /**
     * A PIN passes only when it has exactly four characters and neither ScreenTracker check flags
     * it. For example, "12345" fails on length before either check runs, and null fails at once.
     */
    private boolean isValidPin(String pinText) {
        if (pinText == null)
            return false;

        if (pinText.length() == 4) {
            char[] chars = pinText.toCharArray();
            boolean repeatingDigits = ScreenTracker.isRepeatingDigits(chars);
            boolean sequentialDigits = ScreenTracker.isSequentialDigits(chars);

            return !repeatingDigits && !sequentialDigits;
        } else {
            return false;
        }
    }

    /**
     * The returned user is saved to the session before the success snackbar and before the screen
     * finishes, so later screens read the updated user.
     */
    private void onPinChanged(User user) {
        pinRepository.saveLoggedUser(user);
        view.showSnackbar(R.string.your_pin_code_has_been_changed_successfully);
        view.finishScreen();
    }

    /**
     * The snackbar text comes from ErrorHelper's reading of the server exception, and a type 13
     * top notification is shown next to it.
     */
    private void showServerError(ResponseCodeException serverException) {
        view.setLoading(true);
        String message = ErrorHelper.getErrorMessage(App.getAppContext(), serverException);
        view.showSnackbarMessage(message);
        NotificationParams notification = new TopNotification.Builder()
                .setType(13)
                .build();
        view.showTopNotification(notification);
    }

    /**
     * Any exception thrown while showing the error is printed and swallowed here, so it never
     * reaches the subscriber's error path.
     */
    private void onPinChangeError(Throwable throwable) {
        try {
            if (throwable instanceof ResponseCodeException) {
                showServerError((ResponseCodeException) throwable);
            } else {
                showGenericError();
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    private void showGenericError() {
        view.setLoading(true);
        NotificationParams topNotification = new TopNotification.Builder()
                .setType(22)
                .build();
        view.showTopNotification(topNotification);
    }

    public void openChangePinScreen() {
        view.setToolbarTitle(R.string.change_pin_code);
        view.showChangePinForm();
    }

    /**
     * The type 11 notification goes up before the request starts. The result is routed to
     * onPinChanged on success and to onPinChangeError on failure.
     */
    public void submitPin(String inputText) {
        view.setLoading(false);
        view.dismissNotification();

        NotificationParams topNotification = new TopNotification.Builder()
                .setType(11)
                .build();
        view.showTopNotification(topNotification);

        changePinUseCase.updatePin(inputText)
                .subscribe(this::onPinChanged, this::onPinChangeError);
    }

    /**
     * The text is echoed to the view on every change, but the notification is dismissed or the
     * form error shown only once the text reaches four characters. Shorter input updates only the
     * valid flag.
     */
    public void onPinTextChanged(String pinText) {
        view.setPinText(pinText);
        boolean singlePin = isValidPin(pinText);
        int pinLength = pinText.length();
        view.setPinValid(singlePin);

        if (pinLength == 4) {
            if (singlePin) {
                view.dismissNotification();
            } else {
                view.showInvalidPin();
                view.showPinFormError();
            }
        }
    }
}
