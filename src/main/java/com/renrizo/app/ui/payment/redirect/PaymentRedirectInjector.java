/*
 * Writes the fragment's package-private presenter field from outside the class.
 */
package com.renrizo.app.ui.payment.redirect;

public final class PaymentRedirectInjector {
  public static void injectPresenter(PaymentRedirectFragment instance, PaymentRedirectPresenter presenter) {
    instance.presenter = presenter;
  }
}
