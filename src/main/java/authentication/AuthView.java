/*
 * Extends the settings view with a progress toggle and URL loading.
 */
package authentication;

import app.options.SettingsView;

public interface AuthView extends SettingsView {
    void setProgressVisible(boolean visible);
    void loadUrl(String url);
}
