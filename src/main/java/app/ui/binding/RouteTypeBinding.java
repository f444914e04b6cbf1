/*
 * Data binding for the route type layout. inflate inflates set_route_type_activity through
 * ViewDataBinding and returns a concrete subclass, whose constructor hands over the layout's views
 * as the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.sheets.ToolbarBackBinding;
import com.renrizo.app.R;
import com.renrizo.app.uitopnotification.TopNotification;

/**
 * The route type screen: a list of route types under the back toolbar.
 */
public abstract class RouteTypeBinding extends ViewDataBinding {
    /**
     * Each field is set once in the constructor. toolbar is the binding of the included back
     * toolbar, not a view itself.
     */
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final TopNotification topNotification;
    public final ToolbarBackBinding toolbar;

    /**
     * localFieldCount is passed unchanged to ViewDataBinding.
     */
    protected RouteTypeBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, RecyclerView recyclerView, TopNotification topNotification, ToolbarBackBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.topNotification = topNotification;
        this.toolbar = toolbar;
    }

    /**
     * root and attachToRoot act as in LayoutInflater.inflate. The default binding component set on
     * DataBindingUtil is used.
     */
    public static RouteTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.set_route_type_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
