/*
 * Assigns the PIN fragment's package-private presenter field from outside the class.
 */
package com.renrizo.app.ui.signup.pin;

import pinentry.SignUpPinPresenter;

public final class SignUpPinFragmentInjector {
  public static void injectPresenter(SignUpPinFragment target, SignUpPinPresenter presenter) {
    target.presenter = presenter;
  }
}
