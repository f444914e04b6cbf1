/*
 * Abstract data-binding base for a tabbed screen. It holds a TabLayout, a ViewPager2, two included
 * sub-bindings and a container. The view model type is fixed here, while how and when it reaches
 * the views is left to the concrete subclass's setViewModel.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ride.CyneRoNetwork;
import app.sheets.ToolbarCloseBinding;

public abstract class TabsBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final AbstractRideInfoItemBinding tabContentInclude;
    public final LinearLayout container;
    public final ToolbarCloseBinding toolbarInclude;
    protected CyneRoNetwork mViewModel;
    
    /**
     * Only passes the binding component, root and local field count to ViewDataBinding and keeps
     * the views it is given.
     */
    protected TabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TabLayout tabLayout, ViewPager2 viewPager, AbstractRideInfoItemBinding tabContentInclude,
        LinearLayout container, ToolbarCloseBinding toolbarInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.tabContentInclude = tabContentInclude;
        this.container = container;
        this.toolbarInclude = toolbarInclude;
    }
    
    public abstract void setViewModel(CyneRoNetwork viewModel);
}
