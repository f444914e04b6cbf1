/*
 * Static setters that assign the payment plan fragment's package-private presenter and its
 * TimeFormatter and PlanFormatter fields. The two formatters are later passed to each
 * PricingAdapter, and each setter only stores the given object.
 */
package com.renrizo.app.ui.signup.selectpaymentplan;

import app.planselection.PlanSelectionPresenter;

import app.util.PlanFormatter;
import app.util.TimeFormatter;

public final class SignUpSelectPaymentPlanFragmentInjector {
  public static void injectInteractor(SignUpSelectPaymentPlanFragment target, TimeFormatter interactor) {
    target.interactor = interactor;
  }

  public static void injectDataSource(SignUpSelectPaymentPlanFragment target, PlanFormatter dataSource) {
    target.dataSource = dataSource;
  }

  public static void injectPresenter(SignUpSelectPaymentPlanFragment target, PlanSelectionPresenter presenter) {
    target.presenter = presenter;
  }
}
