/*
 * Abstract data binding for a toggle row that exposes a label and a SwitchCompat. inflate uses the
 * default binding component and inflates LayoutIds.toggleItem through inflateWithComponent. That
 * method casts the result of ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resourceids.LayoutIds;

public abstract class ToggleRowBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelText;
    @NonNull
    public final SwitchCompat toggleSwitch;

    /**
     * The label comes first and the switch second. ToggleRowBindingImpl passes the views mapped
     * from ViewIds.label and ViewIds.toggle in that order.
     */
    protected ToggleRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelText, SwitchCompat toggleSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.toggleSwitch = toggleSwitch;
    }

    @NonNull
    public static ToggleRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToggleRowBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ToggleRowBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.toggleItem, root, attachToRoot, bindingComponent);
    }

}
