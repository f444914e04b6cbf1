/*
 * Stores a given SignUpPhonePresenter into the presenter field of a SignUpPhoneFragment.
 */
package com.renrizo.app.ui.signup.userinfo.phone;

import phone.SignUpPhonePresenter;

public final class PhoneFragmentInjector {
  public static void injectPresenter(SignUpPhoneFragment target, SignUpPhonePresenter presenter) {
    target.presenter = presenter;
  }
}
