/*
 * Abstract base for the header-panel data binding. The constructor passes the binding component,
 * the root and the count of observed fields to ViewDataBinding. It keeps direct references to the
 * body and root layouts, the top frame, and the nested header and panel bindings, all supplied by
 * the concrete class.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderPanelBinding extends ViewDataBinding {

    public final LinearLayout bodyLayout;
    public final ArrowLabelItemBinding header;
    public final ItemSwitcherBinding panel;
    public final LinearLayout rootLayout;
    public final FrameLayout topFrameLayout;

    protected HeaderPanelBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout bodyLayout, ArrowLabelItemBinding header, ItemSwitcherBinding panel, LinearLayout rootLayout, FrameLayout topFrameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.bodyLayout = bodyLayout;
        this.header = header;
        this.panel = panel;
        this.rootLayout = rootLayout;
        this.topFrameLayout = topFrameLayout;
    }

}
