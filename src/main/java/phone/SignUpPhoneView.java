package phone;

import app.options.SettingsView;

import country.Country;

/**
 * The phone step: a country with its calling code, the number and the submit button.
 */
public interface SignUpPhoneView extends SettingsView {

    void setCountryAndPhone(Country country, String number);

    void focusPhoneField();

    void showCountrySelection();

    void setButtonVisible(boolean visible);

    /** Enables or disables the submit button, e.g. while the number is being checked. */
    void setLoading(boolean enabled);

    /** Brings back the step's description in place of an earlier error. */
    void refreshButton();

    void showError(String error);
}
