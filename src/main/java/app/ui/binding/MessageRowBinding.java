/*
 * Abstract data binding for a message row that exposes one text view, messageText. inflate uses
 * the default binding component and inflates LayoutIds.messageItem through inflateWithComponent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resourceids.LayoutIds;

public abstract class MessageRowBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageText;

    /**
     * messageText comes from the second view argument, which MessageRowBindingImpl fills with the
     * view at ViewIds.detail.
     */
    protected MessageRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
    }

    @NonNull
    public static MessageRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MessageRowBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (MessageRowBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.messageItem, root, attachToRoot, bindingComponent);
    }

}
