/*
 * Assigns the network fragment's package-private presenter field from outside the class.
 */
package com.renrizo.app.ui.signup.selectnetwork;

import bookings.BookingsPresenter;

public final class SignUpSelectNetworkFragmentInjector {
  public static void injectPresenter(SignUpSelectNetworkFragment target,
      BookingsPresenter presenter) {
    target.presenter = presenter;
  }
}
