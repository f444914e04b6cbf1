/*
 * Presenter contract bound to SignUpView for a stepped sign-up flow: it receives fragment
 * creation, email entry, step changes, back presses and loading changes, and binds dialogs.
 */
package signup;

import android.os.Bundle;

import com.renrizo.app.ui.signup.base.SignUpFragment;

import mvp.MvpPresenter;

import notification.NotificationParams;

public interface SignUpPresenter extends MvpPresenter<SignUpView> {
    void bindDialog(NotificationParams params);

    void onSetContentView();

    void onFragmentCreated(SignUpFragment fragment, Bundle saved);

    void onEmailEntered(String email);

    void setLoading(boolean isLoading);

    void onBack();

    void onStepChanged(int currentStep);
}
