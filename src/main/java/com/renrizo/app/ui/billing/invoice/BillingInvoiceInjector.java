/*
 * Writes the presenter into the fragment's package-private field, so that field must stay
 * non-private.
 */
package com.renrizo.app.ui.billing.invoice;

import app.billing.InvoicePresenter;

public final class BillingInvoiceInjector {
  public static void injectPresenter(BillingInvoiceFragment target, InvoicePresenter presenter) {
    target.presenter = presenter;
  }
}
