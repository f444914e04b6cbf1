/*
 * Change-password view contract: ProfileView plus enabling submit, error messages by resource id,
 * and a progress indicator.
 */
package app.password;

import app.profile.ProfileView;

public interface PasswordView extends ProfileView {

    void setSubmitEnabled(boolean enabled);

    void showError(int des);

    void setProgressVisible(boolean visible);
}
