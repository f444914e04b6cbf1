/*
 * Abstract data binding for the report toolbar. It keeps direct references to the toolbar row and
 * its two buttons. Its static inflate builds the concrete binding from the toolbar_report layout
 * with the default binding component.
 */
package reportbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renrizo.app.R;

/**
 * The report screen's toolbar with its submit and send buttons.
 */
public abstract class ToolbarReportBinding extends ViewDataBinding {
    public final LinearLayout toolbar;
    public final Button submitButton;
    public final Button sendButton;

    /**
     * The view arguments arrive already resolved by the subclass, so the fields are final and set
     * once here.
     */
    protected ToolbarReportBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout toolbar, Button submitButton, Button sendButton) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.submitButton = submitButton;
        this.sendButton = sendButton;
    }

    public static ToolbarReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_report, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
