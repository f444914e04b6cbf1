/*
 * Writes the presenter into the fragment's package-private field, so that field must stay
 * non-private.
 */
package com.renrizo.app.ui.account.rfid.details;

import payment.card.CardDetailsPresenter;

public final class AccountRfidDetailsInjector {
  public static void injectPresenter(AccountRfidDetailsFragment target,
      CardDetailsPresenter presenter) {
    target.presenter = presenter;
  }
}
