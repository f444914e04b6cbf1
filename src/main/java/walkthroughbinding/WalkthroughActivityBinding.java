/*
 * Declares the walkthrough screen's binding type, with direct fields for its page pager and its
 * tab strip, filled once by the constructor. The static inflate method builds a binding from the
 * walkthrough_activity layout with the default binding component.
 */
package walkthroughbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.renrizo.app.R;

/**
 * The walkthrough: its pages and their tab indicator.
 */
public abstract class WalkthroughActivityBinding extends ViewDataBinding {
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;

    protected WalkthroughActivityBinding(Object bindingComponent, View root, int localFieldCount, ViewPager2 viewPager, TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    /**
     * With attachToRoot true the inflated views are added to root; with false, root only supplies
     * layout params.
     */
    public static WalkthroughActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.walkthrough_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
