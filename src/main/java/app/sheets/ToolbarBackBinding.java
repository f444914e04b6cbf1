/*
 * Abstract data-binding class for the back-toolbar layout, exposing its five views as final fields
 * that a subclass fills in its constructor.
 */
package app.sheets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrizo.app.R;

/**
 * The back toolbar: a back button, a title and an action on a coloured bar.
 */
public abstract class ToolbarBackBinding extends ViewDataBinding {
    public final LinearLayout toolbarContainer;
    public final LinearLayout toolbar;
    public final TextView title;
    public final ImageView backButton;
    public final View actionView;

    /**
     * localFieldCount is passed to ViewDataBinding as the number of observable fields the subclass
     * watches; ToolbarBackBindingImpl passes 0.
     */
    protected ToolbarBackBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout toolbarContainer, LinearLayout toolbar, TextView title, ImageView backButton, View actionView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarContainer = toolbarContainer;
        this.toolbar = toolbar;
        this.title = title;
        this.backButton = backButton;
        this.actionView = actionView;
    }

    public static ToolbarBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates toolbar_back with the default binding component and returns the
        // binding created for that layout, cast to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_back, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
