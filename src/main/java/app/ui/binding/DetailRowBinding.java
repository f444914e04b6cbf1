/*
 * Data binding class for a detail row layout that exposes five text views, an icon and the root
 * container as final fields. inflate uses the default binding component and delegates to
 * inflateWithComponent. That method inflates LayoutIds.detailItem through
 * ViewDataBinding.inflateInternal and casts the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resourceids.LayoutIds;

public abstract class DetailRowBinding extends ViewDataBinding {
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final TextView valueText;
	@NonNull
	public final TextView captionText;
	@NonNull
	public final TextView footerText;
	@NonNull
	public final LinearLayout rootContainer;
	@NonNull
	public final ImageView iconImage;

	/**
	 * Stores each view argument in the field of the same name; a subclass supplies them from the
	 * inflated layout.
	 */
	protected DetailRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView subtitleText, TextView valueText, TextView captionText, TextView footerText, LinearLayout rootContainer, ImageView iconImage) {
		super(_bindingComponent, _root, _localFieldCount);

		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.valueText = valueText;
		this.captionText = captionText;
		this.footerText = footerText;
		this.rootContainer = rootContainer;
		this.iconImage = iconImage;
	}

	@NonNull
	public static DetailRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DetailRowBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		return (DetailRowBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.detailItem, root, attachToRoot, bindingComponent);
	}
}
