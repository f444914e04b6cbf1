/*
 * Abstract data binding for a value row with a title, a detail text and a divider view. inflate
 * inflates LayoutIds.valueItem using the default binding component.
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

public abstract class ValueRowBinding extends ViewDataBinding {
	@NonNull
	public final View divider;
	@NonNull
	public final TextView detailText;
	@NonNull
	public final TextView titleText;

	/**
	 * Parameter order is divider, title, detail, which differs from the field order.
	 * ValueRowBindingImpl passes slots 3, 1 and 2 to match.
	 */
	protected ValueRowBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider,
							  TextView titleText, TextView detailText) {
		super(_bindingComponent, _root, _localFieldCount);

		this.divider = divider;
		this.titleText = titleText;
		this.detailText = detailText;
	}

	@NonNull
	public static ValueRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ValueRowBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		// Delegates to ViewDataBinding.inflateInternal, which inflates the layout and returns its
		// binding, cast here to this type.
		return (ValueRowBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.valueItem, root, attachToRoot, bindingComponent);
	}
}
