/*
 * Holds the typed views of one report_item layout and inflates them through data binding.
 */
package reportbinding;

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
 * One problem of the report: its icon and name.
 */
public abstract class ReportItemBinding extends ViewDataBinding {
    /**
     * The layout's root view, a LinearLayout.
     */
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView label;

    protected ReportItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, ImageView icon, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.label = label;
    }

    /**
     * Inflates report_item with the default binding component; attachToRoot decides whether the
     * row is added to root.
     */
    public static ReportItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.report_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
