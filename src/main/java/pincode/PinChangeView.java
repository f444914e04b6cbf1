/*
 * Lists the screen operations that PinChangePresenter calls, on top of those in ProfileView.
 */
package pincode;

import app.profile.ProfileView;

public interface PinChangeView extends ProfileView {
    void showInvalidPin();
    void showPinFormError();
    void setPinValid(boolean valid);
    void setPinText(String pin);
    void showChangePinForm();
    void setLoading(boolean loading);
}
