/*
 * View contract for payment selection: NFC prompt, NFC state and card icon.
 */
package app.payment.select;

import app.options.SettingsView;

public interface PaymentSelectionView extends SettingsView {

  void showNfcPrompt();

  void setNfcEnabled(boolean enabled);

  void showCardIcon(int resId);

}
