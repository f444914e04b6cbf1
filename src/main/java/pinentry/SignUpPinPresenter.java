package pinentry;

import app.util.AccountProvider;
import app.util.ScreenTracker;

import mvp.BasePresenter;

/**
 * Checks the PIN as it is typed and stores an accepted one in AccountProvider. A PIN has four
 * digits that neither repeat one digit nor run in sequence.
 */
public class SignUpPinPresenter extends BasePresenter<SignUpPinView> {

    private static final int PIN_LENGTH = 4;

    private AccountProvider state;

    public SignUpPinPresenter(AccountProvider state) {
        this.state = state;
    }

    private boolean isValidPin(String pin) {
        if (pin == null || pin.length() != PIN_LENGTH) {
            return false;
        }
        char[] digits = pin.toCharArray();
        for (char digit : digits) {
            if (!Character.isDigit(digit)) {
                return false;
            }
        }
        return !ScreenTracker.isRepeatingDigits(digits) && !ScreenTracker.isSequentialDigits(digits);
    }

    /**
     * Rejects the PIN: the hint appears, the phone vibrates and the boxes are emptied.
     */
    private void rejectPin() {
        view.setButtonVisible(false);
        view.showPinInfo(true);
        view.vibrate();
        view.clearPin();
    }

    public void start() {
        view.focusPinInput();
    }

    /**
     * The button shows only for an accepted PIN. A complete PIN that is not accepted is rejected
     * at once.
     */
    public void onPinChanged(String pin) {
        view.updateDigits(pin.length());

        if (pin.length() < PIN_LENGTH) {
            view.setButtonVisible(false);
        } else if (isValidPin(pin)) {
            view.showPinInfo(false);
            view.setButtonVisible(true);
        } else {
            rejectPin();
        }
    }

    /**
     * Stores an accepted PIN, locks the input and moves on; any other PIN is rejected.
     */
    public void onPinEntered(String pin) {
        if (!isValidPin(pin)) {
            rejectPin();
            return;
        }
        state.setPinCode(pin);
        view.disableInput();
        view.showEmptyState();
    }

    /**
     * Leaving the step backwards forgets the PIN.
     */
    public void onBackPressed() {
        state.setPinCode(null);
    }
}
