/*
 * Adds to SettingsView the progress, refresh, button-state and error-text callbacks that
 * AccountPresenter invokes.
 */
package account;

import app.options.SettingsView;

public interface AccountView extends SettingsView {

    void showProgress();

    void setRefreshing(boolean refreshing);

    void setButtonEnabled(boolean enabled);

    void showError(String value);

    void showErrorMessage(String value);

}
