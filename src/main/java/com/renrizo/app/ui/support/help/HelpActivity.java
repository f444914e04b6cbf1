/*
 * Hosts the help flow: a toolbar, a top notification area and a content container where help
 * fragments replace each other on the back stack. onCreate binds the layout, wires the
 * notification callback, styles the toolbar, sets its label and shows the networks fragment with
 * the intent's Location. Fragments go in through showHelpFragment, which stamps the toolbar label
 * into their arguments and can add slide and shared-element transitions. Back presses and
 * notification actions are forwarded to whichever HelpBaseFragment sits in the container. The
 * notification view is registered between onStart and onStop.
 */
package com.renrizo.app.ui.support.help;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Slide;

import com.renrizo.app.R;
import com.renrizo.app.ui.support.help.networks.HelpNetworksFragment;
import com.renrizo.app.uitopnotification.TopNotification;

import databinding.ToolbarContentBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import notification.NotificationParams;

import base.BaseActivity;

import ui2.CompositeTransition;

public final class HelpActivity extends BaseActivity {

    private ToolbarContentBinding binding;

    private void showInitialFragment() {
        showNetworksFragment();
    }

    private void styleToolbar() {
        binding.contentLayout.setBackgroundColor(getResources().getColor(R.color.toolbar_help_status_bar));
        binding.toolbar.toolbar.setBackgroundColor(getResources().getColor(R.color.toolbar_help_background));
        binding.toolbar.title.setTextColor(getResources().getColor(R.color.toolbar_help_label));
        final ImageView backButton = binding.toolbar.backButton;
        backButton.setImageResource(R.drawable.toolbar_help_back_icon);
        backButton.setOnClickListener(this::onBackButtonClicked);
    }

    private void onBackButtonClicked(final View view) {
        onBackPressed();
    }

    private void setupNotifications() {
        binding.topNotification.setCallback(new TopNotification.Callback() {
            @Override
            public void onDismissed() {

            }

            @Override
            public void onAction(final int type, final int error) {
                // An empty back stack means no help fragment is showing, so the action is dropped.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) return;

                Fragment fragment = getSupportFragmentManager()
                        .findFragmentById(R.id.content_layout);
                HelpBaseFragment helpFragment = null;
                if (fragment instanceof HelpBaseFragment) {
                    helpFragment = (HelpBaseFragment) fragment;
                }
                if (helpFragment != null) {
                    // Only a HelpBaseFragment in content_layout receives the action; any other
                    // fragment, or none, is ignored.
                    helpFragment.onLayoutChanged(type, error);
                }
            }
        });
    }

    private void showNetworksFragment() {
        Location location = null;
        if (getIntent() != null) {
            location = getIntent().getParcelableExtra("Location");
        }
        // The flags value 12 sets bit 4 and bit 8 (12 & 4 = 4, 12 & 8 = 8). The null map and false
        // passed here are therefore kept either way, which means no shared elements and no
        // transitions.
        showHelpFragmentByLabelResWithDefaults(this, HelpNetworksFragment.FACTORY.newInstance(location), R.string.support, null, false, 12, null);
    }

    public final void showHelpFragmentByLabelRes(HelpBaseFragment helpFragment, int toolbarLabelResId, LinkedHashMap<String, View> sharedElements, boolean transitios) {
        // Resolves the string resource and delegates, so both entry points share one transaction
        // path.
        String s = getString(toolbarLabelResId);
        showHelpFragment(helpFragment, s, sharedElements, transitios);
    }

    // Default-argument bridge: bit 4 drops sharedElements, bit 8 drops transitions
    public static void showHelpFragmentByLabelResWithDefaults(HelpActivity helpActivity, HelpBaseFragment helpBaseFragment, int i, LinkedHashMap linkedHashMap, boolean z, int i2, Object obj) {
        if ((i2 & 4) != 0) {
            linkedHashMap = null;
        }
        if ((i2 & 8) != 0) {
            z = false;
        }
        helpActivity.showHelpFragmentByLabelRes(helpBaseFragment, i, linkedHashMap, z);
    }

    public final void showHelpFragment(HelpBaseFragment helpFragment, String toolbarLabel, LinkedHashMap<String, View> sharedElements, boolean transitios) {
        // Existing arguments are reused, so values the fragment was created with survive; only
        // ToolbarLabel is added or overwritten.
        Bundle bundle = helpFragment.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("ToolbarLabel", toolbarLabel);
        helpFragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        if (transitios) {
            helpFragment.setEnterTransition(new Slide(GravityCompat.END));
            helpFragment.setReturnTransition(new Slide(GravityCompat.END));
            // Shared elements are applied only when transitions are on and the map is non-null.
            // One CompositeTransition instance serves for both enter and return.
            if (sharedElements != null) {
                CompositeTransition transition = new CompositeTransition();
                helpFragment.setSharedElementEnterTransition(transition);
                helpFragment.setSharedElementReturnTransition(transition);

                // Each map key becomes the transition name the incoming fragment must use for the
                // matching view, and the LinkedHashMap keeps insertion order.
                for (Map.Entry<String, View> entry : sharedElements.entrySet()) {
                    String key = entry.getKey();
                    fragmentTransaction.addSharedElement(entry.getValue(), key);
                }
            }
        }
        fragmentTransaction.replace(R.id.content_layout, helpFragment);
        // Every fragment, the first included, goes on the back stack under its class name, and
        // onBackPressed relies on this when it counts entries.
        fragmentTransaction.addToBackStack(helpFragment.getClass().getName());
        fragmentTransaction.commit();
    }

    public final void showNotification(NotificationParams notificationParams) {
        binding.topNotification.show(notificationParams);
    }

    // Default-argument bridge: bit 4 drops sharedElements, bit 8 drops transitions
    public static void showHelpFragmentWithDefaults(HelpActivity helpActivity, HelpBaseFragment helpBaseFragment, String str, LinkedHashMap linkedHashMap, boolean z, int i2, Object obj) {
        if ((i2 & 4) != 0) {
            linkedHashMap = null;
        }
        if ((i2 & 8) != 0) {
            z = false;
        }
        helpActivity.showHelpFragment(helpBaseFragment, str, linkedHashMap, z);
    }

    public final void hideNotification() {
        binding.topNotification.hide();
    }

    public final void setToolbarLabel(String label) {
        binding.toolbar.title.setText(label);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager()
                .findFragmentById(R.id.content_layout);
        HelpBaseFragment helpFragment = null;
        if (fragment instanceof HelpBaseFragment) {
            helpFragment = (HelpBaseFragment) fragment;
        }
        if (helpFragment != null) {
            // The fragment gets its own onBackPressed first, and the notification is hidden,
            // before the stack is popped.
            helpFragment.onBackPressed();
        }
        binding.topNotification.hide();
        // A count of 1 means only the first transaction, the networks fragment, remains. Popping
        // it would leave an empty container, so the activity finishes instead. With two entries,
        // for example, super pops back to the networks fragment.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.help_activity);
        // The help_activity layout must produce a ToolbarContentBinding, or this cast throws
        // ClassCastException.
        binding = (ToolbarContentBinding) contentView;
        setupNotifications();
        styleToolbar();
        String string = getString(R.string.support);
        setToolbarLabel(string);
        // The initial fragment is added last, after the binding, notification callback and toolbar
        // exist.
        showInitialFragment();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so the notification listens only while
        // the activity is started.
        binding.topNotification.register();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.topNotification.unregister();
    }
}
