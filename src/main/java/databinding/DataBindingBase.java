/*
 * Abstract data-binding base that holds an icon, a secondary icon and a container view, plus a
 * handler variable whose setter each subclass implements.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import rental.BookingTimerListener;

public abstract class DataBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView secondaryIcon;

    @NonNull
    public final LinearLayout container;

    /**
     * Null until a subclass stores a handler in it through setHandler.
     */
    protected BookingTimerListener handler;

    protected DataBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView icon, ImageView secondaryIcon, LinearLayout container) {
        // The local field count tells ViewDataBinding how many observable slots to reserve for
        // this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.secondaryIcon = secondaryIcon;
        this.container = container;
    }

    public abstract void setHandler(@Nullable BookingTimerListener handler);
}
