/*
 * Writes the fragment's package-private presenter field directly from outside the class.
 */
package com.renrizo.app.ui.payment.addcard.number;

import app.card.add.AddCardPresenter;

public final class PaymentAddCardNumberInjector {
  public static void injectPresenter(PaymentAddCardNumberFragment instance, AddCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
