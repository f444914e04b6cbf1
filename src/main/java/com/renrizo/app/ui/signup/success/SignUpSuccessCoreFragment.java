/*
 * Base class that holds the RideStatusPresenter for the sign-up success screen and attaches and
 * detaches it. injectDependencies casts this to SignUpSuccessFragment, so the cast throws for any
 * other subclass.
 */
package com.renrizo.app.ui.signup.success;

import com.renrizo.app.app.App;
import com.renrizo.app.ui.signup.base.SignUpFragment;

import app.ride.status.RideStatusPresenter;
import app.ride.status.RideStatusView;

public abstract class SignUpSuccessCoreFragment extends SignUpFragment implements RideStatusView {

    RideStatusPresenter presenter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    protected void injectDependencies() {
        App.getAppComponent().inject((SignUpSuccessFragment) this);
        presenter.attachView(this);
    }
}
