/*
 * Assigns the activity's package-private presenter field directly from the same package.
 */
package com.renrizo.app.ui.account.rfid;

import app.cards.CardsPresenterImpl;

public final class AccountRfidActivityInjector {
  public static void injectPresenter(AccountRfidActivity instance, CardsPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
