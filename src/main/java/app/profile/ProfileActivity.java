/*
 * Abstract base screen for profile flows that inflates profile_activity through data binding,
 * styles the toolbar and hosts ProfileBaseFragments in content_frame_layout. showFragment swaps
 * fragments, with fade and optional shared-element transitions on Lollipop and above. A top
 * notification view is registered between onStart and onStop and forwards its actions to the
 * current fragment. Back presses go to the fragment first, and the activity finishes when one
 * back-stack entry remains.
 */
package app.profile;

import androidx.transition.Fade;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.profile.ProfileBaseFragment;
import com.renrizo.app.uitopnotification.TopNotification;

import databinding.TopNotificationBinding2;

import java.util.LinkedHashMap;
import java.util.Map;

import base.BaseActivity;
import notification.NotificationParams;
import app.ui.ActivityUtils;

public abstract class ProfileActivity extends BaseActivity {

    protected TopNotificationBinding2 binding;

    /**
     * A notification action reaches the fragment currently in the content frame as
     * onSelectionChanged(type); the value argument is ignored, and dismissal does nothing.
     */
    private TopNotification.Callback notificationCallback = new TopNotification.Callback() {
        @Override
        public void onDismissed() {}

        @Override
        public void onAction(int type, int value) {
            ProfileBaseFragment fragment = findProfileFragment();
            if (fragment != null) {
                fragment.onSelectionChanged(type);
            }
        }
    };

    /**
     * Returns null when the content frame is empty or holds a fragment that is not a
     * ProfileBaseFragment, so callers must check for null.
     */
    private ProfileBaseFragment findProfileFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame_layout);
        if (fragment instanceof ProfileBaseFragment) {
            return  (ProfileBaseFragment) fragment;
        }
        return null;
    }

    private void injectDependencies() {
        App.getAppComponent().inject(this);
    }

    /**
     * Reads binding, so it must run after setContentView in onCreate.
     */
    private void applyToolbarStyle() {
        binding.getRoot().setBackgroundColor(getResources().getColor(R.color.toolbar_profile_status_bar));
        binding.contentBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.toolbar_profile_background));
        binding.contentBinding.title.setTextColor(getResources().getColor(R.color.toolbar_profile_label));
        binding.contentBinding.backButton.setImageResource(R.drawable.toolbar_profile_back_icon);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    public void showTopNotification2(NotificationParams params) {
        binding.topNotification.show(params);
    }

    public void setToolbarTitle(int resId) {
        binding.contentBinding.title.setText(resId);
    }

    public void showSnackbar(int resId) {
        Snackbar.make(binding.getRoot(), resId, Snackbar.LENGTH_LONG)
                .show();
    }

    public void showSnackbarMessage(String message) {
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG)
                .show();
    }

    /**
     * sharedViews maps each transition name to the view that carries it, and null skips shared
     * elements. With addToBackStack false, Back cannot return to the replaced fragment.
     */
    public void showFragment(ProfileBaseFragment fragment, LinkedHashMap<String, View> sharedViews, boolean addToBackStack) {
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Fade fade = new Fade();

            fragment.setEnterTransition(fade);
            fragment.setExitTransition(fade);

            if (sharedViews != null) {
                ProfileTransition transition = new ProfileTransition();
                fragment.setSharedElementEnterTransition(transition);
                fragment.setSharedElementReturnTransition(transition);

                // Each view is registered under its key, the transition name the incoming
                // fragment's matching element must use.
                for (Map.Entry<String, View> entry : sharedViews.entrySet()) {
                    fragmentManager.addSharedElement(entry.getValue(), entry.getKey());
                }
            }
        } else {
            // no transition framework before Lollipop, fall back to plain animations
            ActivityUtils.setFragmentAnimation(this, fragmentManager, 1);
        }

        fragmentManager.replace(R.id.content_frame_layout, fragment);
        if (addToBackStack) {
            fragmentManager.addToBackStack(fragment.getClass().getName());
        }
        fragmentManager.commit();
    }

    /**
     * Returns early when the frame already holds a fragment, such as one the fragment manager
     * restored after the activity was recreated, so no second copy is stacked on top.
     */
    protected void showInitialFragment(ProfileBaseFragment fragment) {
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame_layout) != null) {
            return;
        }

        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        fragmentManager.replace(R.id.content_frame_layout, fragment);
        // The first fragment goes on the back stack too, which is why onBackPressed finishes the
        // activity at a count of one instead of popping it.
        fragmentManager.addToBackStack(fragment.getClass().getName());
        fragmentManager.commit();
    }

    /**
     * buttonTextColor is a color resource id resolved here, and buttonText is a string resource id
     * for the action label.
     */
    public void showSnackbarAction(String text, int buttonTextColor, int buttonText, View.OnClickListener onClickListener) {
        Snackbar.make(binding.getRoot(), text, Snackbar.LENGTH_LONG)
                .setAction(buttonText, onClickListener)
                .setActionTextColor(getResources().getColor(buttonTextColor))
                .show();
    }

    @Override
    public void finish() {
        super.finish();
        // No enter animation for the screen below; this one slides out to the right.
        overridePendingTransition(0, R.anim.activity_slide_out_to_right);
    }

    public void dismissNotification2() {
        binding.topNotification.hide();
    }

    @Override
    public void onBackPressed() {
        binding.topNotification.hide();
        ActivityUtils.hideKeyboard(this);

        ProfileBaseFragment profileFragment = findProfileFragment();
        if (profileFragment != null) {
            // The fragment is told first, but it cannot stop the finish or pop that follows.
            profileFragment.onBackPressed();
        }

        // last fragment on the back stack closes the whole screen
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (TopNotificationBinding2) DataBindingUtil.setContentView(this, R.layout.profile_activity);
        binding.contentBinding.backButton.setOnClickListener(this::onBackClicked);

        applyToolbarStyle();

        binding.topNotification.setCallback(notificationCallback);

        injectDependencies();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so the notification view is registered only while the
        // activity is started.
        binding.topNotification.register();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.topNotification.unregister();
    }

    public void setTitleText(String value) {
        binding.contentBinding.title.setText(value);
    }

}
