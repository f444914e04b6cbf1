/*
 * Contract for the card entry screen: SettingsView plus the callbacks CardEntryPresenter drives.
 */
package app.ui.cardentry;

import app.options.SettingsView;

public interface CardEntryView extends SettingsView {

    void setSaveEnabled(boolean saveEnabled);

    void showProcessing();

    void showCardType(int cardExpires);

    void showCardForm();
}
