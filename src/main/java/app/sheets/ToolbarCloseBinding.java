/*
 * Abstract data-binding class for the close toolbar layout, holding its bar, title and close
 * button as final fields set by a subclass.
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
 * The close toolbar: a title and a close button.
 */
public abstract class ToolbarCloseBinding extends ViewDataBinding {
    public final LinearLayout toolbar;
    public final TextView toolbarTitle;
    public final ImageView closeButton;

    /**
     * ToolbarCloseBindingImpl passes 0 for localFieldCount.
     */
    protected ToolbarCloseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout toolbar, TextView toolbarTitle, ImageView closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.closeButton = closeButton;
    }

    public static ToolbarCloseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates toolbar_close with the default binding component; the result is the binding
        // created for that layout, cast to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_close, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
