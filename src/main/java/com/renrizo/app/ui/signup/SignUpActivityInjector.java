/*
 * Sets the @Inject presenter field of a SignUpActivity from outside the activity.
 */
package com.renrizo.app.ui.signup;

import signup.SignUpDelegate;

public final class SignUpActivityInjector {
  public static void injectPresenter(SignUpActivity instance, SignUpDelegate presenter) {
    instance.presenter = presenter;
  }
}
