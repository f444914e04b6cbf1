/*
 * Holds the views of a drawer screen for a data-binding subclass: the content frame, the drawer
 * layout, bindings for the menu and profile parts, and the toolbar binding. The constructor passes
 * the binding component, root and count of observed fields to ViewDataBinding and stores the five
 * children, which the subclass resolves before calling it.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.sheets.ToolbarBinding2;

public abstract class AbstractMainDrawerBinding extends ViewDataBinding {

    public final FrameLayout contentFrameLayout;

    public final DrawerLayout drawerLayout;

    public final MenuBinding navigationMenu;

    public final ProfileMembershipsBinding navigationProfile;

    public final ToolbarBinding2 toolbarBinding;

    protected AbstractMainDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout contentFrameLayout, DrawerLayout drawerLayout, MenuBinding navigationMenu,
                                        ProfileMembershipsBinding navigationProfile, ToolbarBinding2 toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrameLayout = contentFrameLayout;
        this.drawerLayout = drawerLayout;
        this.navigationMenu = navigationMenu;
        this.navigationProfile = navigationProfile;
        this.toolbarBinding = toolbarBinding;
    }

}
