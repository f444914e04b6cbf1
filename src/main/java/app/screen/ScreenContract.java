/*
 * View contract for MainScreenFragment. It declares no members beyond those it inherits from
 * SettingsView.
 */
package app.screen;

import app.options.SettingsView;

public interface ScreenContract extends SettingsView {
}
