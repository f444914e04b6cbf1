/*
 * Adds screen closing, URL display and link loading toggles to the settings view.
 */
package webpage;

import app.options.SettingsView;

public interface LinkView extends SettingsView {
    void closeScreen();

    void showUrl(String url);

    void showLinkLoading();

    void hideLinkLoading();
}
