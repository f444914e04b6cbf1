/*
 * Hosts the SSO login flow as a fragment container. onCreate binds the layout, injects and
 * attaches the presenter, styles the toolbar, lets the subclass build its layout, watches the back
 * stack and asks the presenter for the first screen. The presenter calls back through the SsoView
 * methods to swap fragments, show notifications or finish. The top notification view is registered
 * between onStart and onStop and hidden on back presses. Finishing always plays a
 * slide-out-to-bottom animation.
 */
package app.sso;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.sso.LoginSSOActivity;
import com.renrizo.app.ui.sso.base.LoginSSOFragment;

import databinding.BaseTopNotificationBinding;

import app.ui.ActivityUtils;

import base.BaseActivity;

import notification.NotificationParams;

public abstract class SsoBaseActivity extends BaseActivity implements SsoView {

    /**
     * This field is package-private so SsoPresenterInjector can assign it. It must be non-null by
     * the time injectDependencies calls attachView.
     */
    SsoPresenterImpl presenter;

    protected BaseTopNotificationBinding binding;

    FragmentManager.OnBackStackChangedListener backStackListener = this::onBackStackEmpty;

    abstract protected void initLayout();

    private void injectDependencies() {
        // Casts this activity to LoginSSOActivity, so any subclass of another type fails here with
        // a ClassCastException.
        App.getAppComponent().inject((LoginSSOActivity) this);
        presenter.attachView(this);
    }

    /**
     * Runs after the binding is created because it writes into the toolbar views.
     */
    private void applyLoginTheme() {
        binding.toolbarBack.title.setText(R.string.login_via);
        binding.getRoot().setBackgroundColor(getResources().getColor(R.color.toolbar_sign_up_status_bar));
        binding.toolbarBack.toolbar.setBackgroundColor(getResources().getColor(R.color.toolbar_sign_up_background));
        binding.toolbarBack.title.setTextColor(getResources().getColor(R.color.toolbar_sign_up_label));
    }

    /**
     * Called when the back stack changes.
     * If there is no fragment in the content frame, the login activity is finished;
     * if the current fragment is a LoginSSOFragment, it is notified via onResumed.
     */
    private void onBackStackEmpty() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame_layout);
        if (currentFragment == null) {
            finish();
        }
        // finish() does not return early, so this check still runs. A null fragment simply fails
        // the instanceof test.
        if (currentFragment instanceof LoginSSOFragment) {
            ((LoginSSOFragment) currentFragment).onResumed();
        }
    }

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    /**
     * Each replacement is added to the back stack, so back restores the previous fragment. Popping
     * the first replacement empties the frame, and onBackStackEmpty then finishes the activity.
     */
    @Override
    public void replaceFragment(LoginSSOFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content_frame_layout, fragment
                , fragment.getClass().getName());
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public void showSnackbar(String message, int length) {
        Snackbar.make(binding.contentFrameLayout, message, length).show();
    }

    public SsoPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showError(NotificationParams notificationParams) {
        binding.topNotification.show(notificationParams);
    }

    @Override
    public void finish() {
        super.finish();
        // This must follow super.finish() to change the exit transition: no enter animation, and
        // the activity slides out to the bottom.
        overridePendingTransition(0, R.anim.activity_slide_out_to_bottom);
    }

    @Override
    public void hideProgress() {
        binding.topNotification.hide();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // The superclass pops a fragment or finishes the activity. Afterwards any visible
        // notification is hidden and the keyboard is closed.
        super.onBackPressed();
        binding.topNotification.hide();
        ActivityUtils.hideKeyboard(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any of the steps below touch its views.
        binding = DataBindingUtil.setContentView(this,
                R.layout.login_sso_activity);
        binding.toolbarBack.backButton.setOnClickListener(this::onBackButtonClick);
        // Injection comes before initLayout and openLoginScreen, which both rely on the attached
        // presenter.
        injectDependencies();
        applyLoginTheme();
        initLayout();
        // Registered before the presenter opens the first screen, so that screen's transaction is
        // tracked like later ones.
        getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
        // When a session already exists, the presenter closes this activity instead of showing the
        // login list.
        presenter.openLoginScreen(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view so the presenter stops calling into the destroyed activity.
        presenter.detachView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so the notification view listens only while
        // the activity is started.
        binding.topNotification.register();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.topNotification.unregister();
    }

    @Override
    public void finishWithResult(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }

    public void addFragmentWithAnimation(LoginSSOFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The four animators cover enter, exit, pop-enter and pop-exit, so the slide reverses when
        // back pops this fragment.
        ft.setCustomAnimations(R.animator.fragment_slide_in_from_right, R.animator.fragment_slide_out_to_left,
                R.animator.fragment_slide_in_from_left, R.animator.fragment_slide_out_to_right);
        // Unlike replaceFragment, this adds on top, so the fragment underneath stays in the
        // container.
        ft.add(R.id.content_frame_layout, fragment, fragment.getClass().getName());
        ft.addToBackStack(null);
        ft.commit();
    }

}
