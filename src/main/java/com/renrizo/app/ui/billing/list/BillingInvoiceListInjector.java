/*
 * Static setters write the presenter and the two formatters into BillingInvoiceListFragment's
 * package-private fields. The formatters must be in place before setupList builds the adapter,
 * which onCreateView ensures by injecting first.
 */
package com.renrizo.app.ui.billing.list;

import app.invoicelist.InvoiceListPresenter;

import app.util.CurrencyFormatter;
import app.util.TimeFormatter;

public final class BillingInvoiceListInjector {
  public static void injectPresenter(BillingInvoiceListFragment target,
      InvoiceListPresenter presenter) {
    target.presenter = presenter;
  }

  public static void injectMoneyFormatter(BillingInvoiceListFragment target,
      CurrencyFormatter moneyFormatter) {
    target.moneyFormatter = moneyFormatter;
  }

  public static void injectDateFormatter(BillingInvoiceListFragment target,
      TimeFormatter dateFormatter) {
    target.dateFormatter = dateFormatter;
  }
}
