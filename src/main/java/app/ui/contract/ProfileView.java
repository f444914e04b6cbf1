/*
 * Adds profile-screen callbacks to SettingsView: messages, loading, saving and enabled states,
 * keyboard hiding, typed dialogs and closing the view.
 */
package app.ui.contract;

import app.options.SettingsView;

public interface ProfileView extends SettingsView {

    void showMessage2(String message);

    void setLoadingVisible(boolean visible);

    void showContent2();

    void setButtonEnabled(boolean enabled);

    void hideKeyboard();

    void setSaving(boolean saving);

    void setEnabled(boolean enabled);

    void showDialog(String message, String type);

    void finishView();

}
