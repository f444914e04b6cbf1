/*
 * A settings view that can also show an error by string resource id.
 */
package app.plan;

import app.options.SettingsView;

public interface SelectedPlanView extends SettingsView {
    void showErrorMessage(int messageRes);
}
