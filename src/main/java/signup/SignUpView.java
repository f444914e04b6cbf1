/*
 * Calls a sign-up presenter makes on its view beyond BaseListView: showing, pushing and popping
 * SignUpFragment steps, step and progress display, field errors, dialogs, keyboard hiding, button
 * loading, back navigation and success.
 */
package signup;

import com.renrizo.app.ui.signup.base.SignUpFragment;

import mvp.BaseListView;

import notification.NotificationParams;

public interface SignUpView extends BaseListView {
        void showFragment(SignUpFragment fragment);

        void setButtonLoading(boolean isLoading);

        void goBack();

        void pushFragment(SignUpFragment fragment);

        void popFragment(SignUpFragment fragment);

        void showStep(int position);

        void hideKeyboard();

        void showProgress(int percent, int animatePercent);

        void showFieldError(String errorMessage, int paintResource);

        void showDialog(NotificationParams params);

        void showSuccess();
    }
