/*
 * Static setters that write the fragment's four package-private injected fields directly. Context,
 * config and tracker are passed on to startPayment, so they must hold values by the time
 * initPresenter runs.
 */
package com.renrizo.app.ui.payment.selectmethod;

import android.content.Context;

import app.invoices.InvoiceRepository;
import app.payment.ui.PaymentPresenter;
import app.repository.AppRepository;

public final class PaymentSelectMethodInjector {
  public static void injectContext(PaymentSelectMethodFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectTracker(PaymentSelectMethodFragment instance, InvoiceRepository tracker) {
    instance.tracker = tracker;
  }

  public static void injectPresenter(PaymentSelectMethodFragment instance, PaymentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectConfig(PaymentSelectMethodFragment instance, AppRepository config) {
    instance.config = config;
  }
}
