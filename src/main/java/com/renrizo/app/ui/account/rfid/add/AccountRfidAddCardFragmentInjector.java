/*
 * Sets the add-card fragment's package-private presenter2 field directly from the same package.
 */
package com.renrizo.app.ui.account.rfid.add;

import rfidadd.RfidAddCardPresenter;

public final class AccountRfidAddCardFragmentInjector {
  public static void injectPresenter(AccountRfidAddCardFragment instance, RfidAddCardPresenter presenter) {
    instance.presenter2 = presenter;
  }
}
