/*
 * View contract for a screen that shows converted HTML, loading state, a status icon and a save
 * toggle.
 */
package markdown;

import app.options.SettingsView;

public interface MarkdownView extends SettingsView {

    void setLoading(boolean isLoading);

    void setStatusIcon(int iconId);

    void showHtml(String value);

    void setSaveEnabled(boolean isEnabled);
}
