/*
 * Hosts a multi-step sign-up flow whose screens are SignUpFragment instances stacked in the
 * content frame, while an injected presenter decides which screen comes next. onCreate binds the
 * layout, injects and attaches the presenter, then hands the launch intent's extras to
 * presenter.startSignUp, which picks the first screen. The presenter calls back through the
 * SignUpView methods to add or replace screens and to set titles, snackbars and top notifications.
 * Back presses, notification actions and dismissals are forwarded to whichever SignUpFragment is
 * on top. Finishing the activity clears the presenter's sign-up state, and onDestroy detaches the
 * view.
 */
package com.renrizo.app.ui.signup;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import base.BaseActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.signup.payment.redirect.SignUpPaymentRedirectFragment;
import com.renrizo.app.uitopnotification.TopNotification;
import databinding.TopNotificationLayoutBinding;
import javax.inject.Inject;
import notification.NotificationParams;
import signup.SignUpDelegate;
import signup.SignUpPresenter;
import signup.SignUpView;
import app.ui.ActivityUtils;

public class SignUpActivity extends BaseActivity implements SignUpView, TopNotification.Callback {

    /**
     * Filled by the app component in injectDependencies or by SignUpActivityInjector; it is
     * package-private so that injector can assign it.
     */
    @Inject
    SignUpDelegate presenter;

    private TopNotificationLayoutBinding binding;
    /**
     * Kept in a field so a single listener instance is registered; it re-runs setupTitle on the
     * top screen whenever the back stack changes.
     */
    FragmentManager.OnBackStackChangedListener backStackListener = this::onBackStackChanged;

    /**
     * Returns null when the frame is empty or holds a fragment that is not a SignUpFragment, so
     * every caller null-checks before forwarding.
     */
    @Nullable
    private SignUpFragment getCurrentFragment() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame_layout);

        if (currentFragment instanceof SignUpFragment) {
            return (SignUpFragment) currentFragment;
        }

        return null;
    }

    /**
     * Must run after the binding exists and before readIntentExtras, because startSignUp calls
     * straight back into this view.
     */
    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        presenter.startSignUp(extras);
    }

    private void applyToolbarStyle() {
        // The dimension resource is already converted to pixels, so it is applied as
        // COMPLEX_UNIT_PX to avoid scaling it a second time as sp.
        binding.toolbar.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sign_up_toolbar_label));
        binding.getRoot().setBackgroundColor(getResources().getColor(R.color.toolbar_sign_up_status_bar));
        binding.toolbar.toolbar.setBackgroundColor(getResources().getColor(R.color.toolbar_sign_up_background));
        binding.toolbar.title.setTextColor(getResources().getColor(R.color.toolbar_sign_up_label));
    }

    private boolean isPaymentRedirectShown() {
        Fragment fragment = getCurrentFragment();
        return fragment instanceof SignUpPaymentRedirectFragment;
    }

    private void onBackStackChanged() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame_layout);
        if (currentFragment instanceof SignUpFragment) {
            SignUpFragment fragment = (SignUpFragment) currentFragment;
            fragment.setupTitle();
        }
    }

    private void onToolbarBackClicked(View v) {
        onBackPressed();
    }

    private void dispatchBackToFragment() {
        SignUpFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.onBackPressed();
        }
    }

    /**
     * Passes the top screen's name to presenter.joinNetwork, which hands it to the router's goTo.
     * Nothing happens when no SignUpFragment is shown.
     */
    public void submitCurrentFragment() {
        SignUpFragment fragment = getCurrentFragment();
        if (fragment != null) {
            String message = fragment.getScreenName();
            presenter.joinNetwork(message);
        }
    }

    @Override
    public void showFragment(SignUpFragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(
                R.animator.fragment_slide_in_from_right, R.animator.fragment_slide_out_to_left,
                R.animator.fragment_slide_in_from_left, R.animator.fragment_slide_out_to_right);
        fragmentTransaction.replace(R.id.content_frame_layout, fragment, fragment.getScreenName());
        fragmentTransaction.addToBackStack(fragment.getScreenName());
        fragmentTransaction.commit();
    }

    @Override
    public void showFieldError(final String message, final int duration) {
        Snackbar.make(binding.container, message, duration).show();
    }

    @Override
    public void showDialog(NotificationParams params) {
        binding.topNotification.show(params);
    }

    @Override
    public void showSuccess() {
        finish();
    }

    /**
     * Sets the container's left and right margins from default_padding, truncated to whole pixels.
     * The cast assumes the container's parent uses margin layout params.
     */
    public void applyDefaultMargins() {
        float padding = getResources().getDimension(R.dimen.default_padding);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.container.getLayoutParams();
        layoutParams.setMargins((int) padding, 0, (int) padding, 0);
    }

    /**
     * Pops back-stack entries one at a time until the fragment tagged "Summary" is in the content
     * frame again, then asks the presenter to show the summary. A missing summary fragment, or any
     * exception from popping or from the presenter, is only recorded to Crashlytics.
     */
    public void popToSummary() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment fragment = fragmentManager.findFragmentByTag("Summary");
            if (fragment == null) {
                throw new NullPointerException("SignUpSummaryFragment wasn't found");
            }
            // Pop entries until the summary screen is on top again
            int backStackCount = fragmentManager.getBackStackEntryCount();
            // The loop runs at most as many times as there were entries at the start. For example,
            // with three entries and the summary under the top two, two pops put it back on top
            // and the loop stops before the third.
            for (int i = 0; i < backStackCount; i++) {
                fragmentManager.popBackStackImmediate();
                Fragment currentFragment = fragmentManager.findFragmentById(R.id.content_frame_layout);
                if (currentFragment == fragment) {
                    presenter.showSummary();
                    break;
                }
            }
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    public SignUpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showStep(final int title) {
        binding.toolbar.title.setText(title);
    }

    /**
     * The presenter call declares ApiException, so failures are recorded rather than propagated to
     * the caller.
     */
    public void showInvalidAdditionalInfo() {
        try {
            presenter.showInvalidAdditionalInfo();
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * Passing 0 as the enter animation means nothing animates in while this screen slides down
     * out. Sign-up data is cleared on every finish, including the one triggered by showSuccess and
     * the one from backing out of the first step.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_slide_out_to_bottom);
        presenter.clearSignUpState();
    }

    @Override
    public void hideKeyboard() {
        onBackPressed();
    }

    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }

    @Override
    public void showProgress(final int message, final int duration) {
        String text = getResources().getString(message);
        showFieldError(text, duration);
    }

    @Override
    public void goBack() {
        binding.topNotification.hide();
    }

    /**
     * Unlike showFragment, this adds the new screen on top without removing the current one.
     */
    @Override
    public void pushFragment(SignUpFragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.animator.fragment_slide_in_from_right, R.animator.fragment_slide_out_to_left,
                R.animator.fragment_slide_in_from_left, R.animator.fragment_slide_out_to_right);
        fragmentTransaction.add(R.id.content_frame_layout, fragment, fragment.getScreenName());
        fragmentTransaction.addToBackStack(fragment.getScreenName());
        fragmentTransaction.commit();
    }

    /**
     * When the top notification is dismissed, the current screen re-runs its onAfterCreate.
     */
    @Override
    public void onDismissed() {
        SignUpFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.onAfterCreate();
        }
    }

    /**
     * The keyboard and notification are hidden and the screen is told about the press before the
     * stack is touched. With one entry left, the activity finishes instead of popping to an empty
     * frame. While the payment redirect screen is on top, the default handling is skipped, so the
     * stack stays as it is.
     */
    @Override
    public void onBackPressed() {
        ActivityUtils.hideKeyboard(this);

        binding.topNotification.hide();

        dispatchBackToFragment();

        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else if (!isPaymentRedirectShown()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.sign_up_activity);
        binding.toolbar.backButton.setOnClickListener(this::onToolbarBackClicked);

        injectDependencies();
        applyToolbarStyle();

        binding.topNotification.setCallback(this);
        // Registered before readIntentExtras, so the commit of the first screen also triggers
        // setupTitle.
        getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);

        readIntentExtras();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // register here is paired with unregister in onStop, so it spans the visible lifetime of
        // the activity.
        binding.topNotification.register();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.topNotification.unregister();
    }

    /**
     * Forwards the notification's action code to the current screen's onPageChanged; the
     * notification id is not used.
     */
    @Override
    public void onAction(int action, int notificationId) {
        SignUpFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.onPageChanged(action);
        }
    }

    /**
     * Replaces the screen without custom animations. startSignUp uses this to place the first
     * step, which becomes the single back-stack entry that onBackPressed checks for.
     */
    @Override
    public void popFragment(SignUpFragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_frame_layout, fragment, fragment.getScreenName());
        fragmentTransaction.addToBackStack(fragment.getScreenName());
        fragmentTransaction.commit();
    }

    public void resetToolbarMargins() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.container.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
    }

    @Override
    public void setButtonLoading(boolean isLoading) {
        binding.toolbar.backButton.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
}
