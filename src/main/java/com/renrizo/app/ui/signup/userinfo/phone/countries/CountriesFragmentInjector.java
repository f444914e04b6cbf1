/*
 * Stores a given SortedPlansPresenter into the presenter field of a SignUpPhoneCountriesFragment.
 */
package com.renrizo.app.ui.signup.userinfo.phone.countries;

import app.plans.SortedPlansPresenter;

public final class CountriesFragmentInjector {
  public static void injectPresenter(SignUpPhoneCountriesFragment target, SortedPlansPresenter presenter) {
    target.presenter = presenter;
  }
}
