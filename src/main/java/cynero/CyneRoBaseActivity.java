/*
 * Builds the ride help screen: onCreate inflates the layout through data binding, styles the close
 * toolbar, fills the pager from HelpPagerAdapter and links it to the tab layout. It then reads the
 * network passed in the intent and hands its details to the subclass's createHelpViewModel,
 * binding the result as the screen's view model.
 */
package cynero;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayoutMediator;
import com.renrizo.app.R;

import app.network4.Network;
import app.network4.NetworkDetails;
import app.ui.ActivityUtils;
import app.sheets.ToolbarCloseBinding;

import databinding.TabsBinding;

import kotlin.jvm.internal.Intrinsics;

import base.BaseActivity;

import ride.CyneRoNetwork;

/**
 * Help screen shown during an active bike ride.
 */

public abstract class CyneRoBaseActivity extends BaseActivity {

    private final void bindToolbar(ToolbarCloseBinding toolbarBinding) {
        toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.toolbar_ride_help_background));
        toolbarBinding.toolbarTitle.setTextColor(getResources().getColor(R.color.toolbar_ride_help_label));
        toolbarBinding.toolbarTitle.setText(R.string.need_help_contact_us);
        // The close button behaves like the back key.
        toolbarBinding.closeButton.setOnClickListener(view -> {
            onNavigateUpClick(this, view);
        });
    }

    /**
     * Throws if activity is null, then delegates to onBackPressed.
     */
    private static final void onNavigateUpClick(CyneRoBaseActivity activity, View it) {
        Intrinsics.checkParameterIsNotNull(activity, "this$0");
        activity.onBackPressed();
    }

    /**
     * Subclasses build the view model here; networkDetails is null when the intent carries no
     * Network extra.
     */
    public abstract CyneRoNetwork createHelpViewModel(NetworkDetails networkDetails);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TabsBinding binding = (TabsBinding) DataBindingUtil.setContentView(this, R.layout.ride_help_activity);
        ToolbarCloseBinding toolbarInclude = binding.toolbarInclude;
        Intrinsics.checkNotNullExpressionValue(toolbarInclude, "binding.toolbar");
        ToolbarCloseBinding toolbarBinding = toolbarInclude;
        this.bindToolbar(toolbarBinding);
        binding.container.setBackgroundColor(this.getResources().getColor(R.color.toolbar_ride_help_status_bar));
        // Page count and order come from the CyneRoPage enum.
        binding.viewPager.setAdapter(new HelpPagerAdapter());
        // Tabs are left unconfigured
        TabLayoutMediator.TabConfigurationStrategy tabConfigurationStrategy = (tab, position) -> {
        };

        (new TabLayoutMediator(binding.tabLayout, binding.viewPager, tabConfigurationStrategy)).attach();
        ActivityUtils.setNavigationBarColor(this, R.color.navigation_bar_ride_help);
        // The cast throws ClassCastException if a different Parcelable type is stored under the
        // Network key.
        Parcelable parcelableExtra = this.getIntent().getParcelableExtra("Network");
        Network network = (Network) parcelableExtra;
        NetworkDetails networkDetails = network == null ? null : network.getDetails();
        binding.setViewModel(this.createHelpViewModel(networkDetails));
    }

}
