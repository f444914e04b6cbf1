/*
 * Ride status screen contract: text and flag setters plus dismiss, on top of SettingsView.
 */
package app.ride.status;

import app.options.SettingsView;

public interface RideStatusView extends SettingsView {
    void setUserName(String name);

    void setUserEmail(String email);

    void setNetworkName(String name);

    void setNotificationsEnabled(boolean status);

    void setAccentColor(String accentColor);

    void setSummary(String summary);

    void dismiss();
}
