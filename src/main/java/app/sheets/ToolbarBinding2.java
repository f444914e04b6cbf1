/*
 * Abstract data-binding class for the main toolbar layout; ToolbarMainBindingImpl extends it and
 * fills the five view fields from the mapped layout.
 */
package app.sheets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrizo.app.R;

/**
 * The main screen's toolbar: navigation, back and menu buttons around the title.
 */
public abstract class ToolbarBinding2 extends ViewDataBinding {
    public final Toolbar toolbar;
    public final ImageView menuButton;
    public final ImageView backButton;
    public final ImageView navigationButton;
    public final TextView titleView;

    /**
     * The parameters must arrive in this order; ToolbarMainBindingImpl passes the root Toolbar and
     * then slots 1 to 4 of its mapped views.
     */
    protected ToolbarBinding2(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, ImageView menuButton, ImageView backButton, ImageView navigationButton, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.menuButton = menuButton;
        this.backButton = backButton;
        this.navigationButton = navigationButton;
        this.titleView = titleView;
    }

    public static ToolbarBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates toolbar_main through inflateInternal with the default component and returns the
        // binding made for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
