/*
 * Abstract data binding for a one-line title layout that exposes titleText. inflate inflates
 * LayoutIds.titleItem with the default binding component.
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

public abstract class TitleTextBinding extends ViewDataBinding {
	@NonNull
	public final TextView titleText;

	protected TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
	}

	@NonNull
	public static TitleTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static TitleTextBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		return (TitleTextBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.titleItem, root, attachToRoot, bindingComponent);
	}

}
