/*
 * Abstract binding for one row of the route type list. The layout exposes no views, so it keeps no
 * fields. inflate builds it from route_type_list_item with the default binding component.
 */
package routebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrizo.app.R;

/**
 * One route type of the route type list.
 */
public abstract class RouteTypeListItemBinding extends ViewDataBinding {

    protected RouteTypeListItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static RouteTypeListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.route_type_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
