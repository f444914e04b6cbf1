/*
 * Abstract splash screen that binds the layout, injects the presenter, notification helper and
 * remote config, clears notifications and starts a remote config fetch. After the first layout
 * pass it checks Google Play Services and hands the result to the presenter. The presenter answers
 * through the SplashView callbacks, which open the main screen, a rental screen or an error
 * dialog. The presenter is attached in onCreate and detached in onDestroy, while its subscriptions
 * and the top notification banner follow onStart and onStop.
 */
package app.splash;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import base.BaseActivity;
import app.notify.NotificationHelper;
import app.remoteconfig.RemoteConfigManager;
import rentals.CurrentRentals;

import com.google.android.gms.common.GoogleApiAvailability;
import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.rental.RentalActivity;
import com.renrizo.app.ui.splash.SplashActivity;
import com.renrizo.app.ui.splash.SplashPresenter;
import com.renrizo.app.uitopnotification.TopNotification;

import databinding.TopNotificationIconsBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class SplashActivity2 extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener, SplashView {

    /**
     * Filled by injection and read only through getPresenter, which throws while it is null.
     */
    public SplashPresenter presenter;
    public NotificationHelper notificationHelper;

    public RemoteConfigManager remoteConfig;

    protected TopNotificationIconsBinding binding;

    private void injectDependencies() {
        // Because of the cast, injection only succeeds when the concrete instance is a
        // SplashActivity; otherwise a ClassCastException is thrown. attachView must follow inject
        // because getPresenter throws until the presenter field is set.
        App.getAppComponent().inject((SplashActivity) this);
        getPresenter().attachView(this);
    }

    private static final void onPlayServicesDialogDismissed(SplashActivity2 this$0,
                                                             DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    /**
     * finish drops the splash from the back stack, and overridePendingTransition(0, 0) after
     * startActivity turns off the transition animation.
     */
    private void startNextActivity(Intent intent) {
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    private void checkPlayServicesAvailability() {
        // On API 21 and above the check is skipped and Play Services are treated as available;
        // below that, 0 is ConnectionResult.SUCCESS.
        boolean isPlayServicesAvailable = Build.VERSION.SDK_INT >= 21 || GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == 0;

        getPresenter().onLoginResult(isPlayServicesAvailable);
    }

    @Override
    public void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class)
                .putExtra("IsMainActivityRiding", false);
        startNextActivity(intent);
    }

    @Override
    public void showPlayServicesError() {
        // 1298 is the request code that onActivityResult also matches, so a result from the
        // dialog's resolution flow finishes the splash; cancelling the dialog finishes it too.
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        GoogleApiAvailability.getInstance()
                .getErrorDialog(this, code, 1298,
                        dialogInterface -> onPlayServicesDialogDismissed(SplashActivity2.this, dialogInterface)
                );
    }

    /**
     * Each of these getters throws UninitializedPropertyAccessException while its field is still
     * null, for example before onCreate sets the binding or before injection runs.
     */
    protected final TopNotificationIconsBinding getBinding() {
        TopNotificationIconsBinding topNotificationIconsBinding = this.binding;
        if (topNotificationIconsBinding != null) {
            return topNotificationIconsBinding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final NotificationHelper getNotificationHelper() {
        NotificationHelper notificationHelper2 = this.notificationHelper;
        if (notificationHelper2 != null) {
            return notificationHelper2;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("notificationHelper");
            throw null;
        }
    }

    public final SplashPresenter getPresenter() {
        SplashPresenter splashPresenter = this.presenter;
        if (splashPresenter != null) {
            return splashPresenter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    public final RemoteConfigManager getRemoteConfig() {
        RemoteConfigManager remoteConfigManager = this.remoteConfig;
        if (remoteConfigManager != null) {
            return remoteConfigManager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            throw null;
        }
    }

    @Override
    public void openRentalsInProgress(CurrentRentals currentRentals) {
        Intrinsics.checkNotNullParameter(currentRentals, "currentRentals");
        Intent intent = new Intent(this, MainActivity.class)
                .putExtra("IsMainActivityRiding", true)
                .putExtra("CurrentRentals", currentRentals);
        startNextActivity(intent);
    }

    protected final void setBinding(TopNotificationIconsBinding topNotificationIconsBinding) {
        Intrinsics.checkNotNullParameter(topNotificationIconsBinding, "<set-?>");
        this.binding = topNotificationIconsBinding;
    }

    @Override
    public void openRentalActivity(CurrentRentals currentRentals) {
        Intrinsics.checkNotNullParameter(currentRentals, "currentRentals");
        Intent intent = new Intent(this, RentalActivity.class)
                .putExtra("CurrentRentals", currentRentals);
        startNextActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1298) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast throws ClassCastException unless the layout's generated binding is a
        // TopNotificationIconsBinding.
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.splash_activity);
        Intrinsics.checkNotNullExpressionValue(binding, "setContentView(this, R.layout.splash_activity)");

        setBinding((TopNotificationIconsBinding) binding);

        // Must run before the helper and remote config getters below, which throw until injection
        // has set their fields.
        injectDependencies();
        getNotificationHelper().cancelNotifications();

        getRemoteConfig().fetchRemoteConfig();

        // Defers the Play Services check until the root view has been laid out.
        getBinding().getRoot().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getPresenter().detachView();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registers the banner while the screen is visible; onStop unregisters it.
        getBinding().topNotification.register();

        getPresenter().resume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Subscriptions are cancelled on every stop, and onStart calls resume again when the
        // screen returns.
        this.getPresenter().cancelSubscriptions();
        getBinding().topNotification.unregister();
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first makes the check run once, not on every later layout pass.
        getBinding().getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        checkPlayServicesAvailability();
    }

    @Override
    public void showTopNotification() {
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(22);
        getBinding().topNotification.show(builder.build());
    }
}
