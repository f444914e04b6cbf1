/*
 * Assigns the given RideStatusPresenter to the base fragment's package-private field, which
 * SignUpSuccessFragment reads.
 */
package com.renrizo.app.ui.signup.success;

import app.ride.status.RideStatusPresenter;

public final class SignUpSuccessCoreInjector {
    public static void injectPresenter(SignUpSuccessCoreFragment target, RideStatusPresenter presenter) {
        target.presenter = presenter;
    }
}
