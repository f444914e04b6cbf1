/*
 * Abstract data-binding base for a layout that holds a container FrameLayout, an included
 * back-toolbar binding and a TopNotification view. The constructor takes these from the
 * data-binding runtime and exposes them as public fields.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.sheets.ToolbarBackBinding;

import com.renrizo.app.uitopnotification.TopNotification;

public abstract class TopNotificationLayoutBinding extends ViewDataBinding {

    /**
     * localFieldCount goes to ViewDataBinding. The toolbar arrives already bound as its own
     * ToolbarBackBinding rather than as a plain view.
     */
    protected TopNotificationLayoutBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, ToolbarBackBinding toolbar, TopNotification notification) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
        this.topNotification = notification;
    }

    public final FrameLayout container;

    public final ToolbarBackBinding toolbar;

    public final TopNotification topNotification;
}
