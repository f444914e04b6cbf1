package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ride.CyneRoNetwork;

/**
 * Base of the ride help row that shows a network's contact: its icon, name, email and phone.
 * The concrete subclass binds the presenter to the views.
 */
public abstract class AbstractRideInfoItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;
    /**
     * The last presenter passed to setPresenter, or null.
     */
    protected CyneRoNetwork presenter;

    protected AbstractRideInfoItemBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView icon, TextView subtitleText, TextView titleText, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public abstract void setPresenter(CyneRoNetwork presenter);
}
