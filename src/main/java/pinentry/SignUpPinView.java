package pinentry;

import app.options.SettingsView;

/**
 * The PIN step: four digit boxes over a hidden input, a hint on PIN rules and the submit button.
 */
public interface SignUpPinView extends SettingsView {

    /** Marks as many boxes as digits were typed. */
    void updateDigits(int count);

    void clearPin();

    void focusPinInput();

    void disableInput();

    /** Shows or hides the hint that explains which PINs are not accepted. */
    void showPinInfo(boolean visible);

    void vibrate();

    void setButtonVisible(boolean visible);
}
