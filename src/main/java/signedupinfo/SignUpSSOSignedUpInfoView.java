package signedupinfo;

import app.options.SettingsView;

import rentals.CurrentRentals;

/**
 * Shown when the SSO login found an account that already exists, so there is nothing to sign up.
 */
public interface SignUpSSOSignedUpInfoView extends SettingsView {

    /** Ends the flow, handing the user's current rentals to the screen that opened it. */
    void returnRentalResult(CurrentRentals currentRentals);

    /** Ends the flow where it runs as a dialog over the main screen. */
    void goToMainScreen();

    void setButtonEnabled(boolean enabled);
}
