/*
 * Declares the data-binding contract for one help pager page: an icon and title and subtitle texts
 * fixed at construction, plus a bindable item of type HelpPagerAdapter.CyneRoPage. setItem and the
 * view updates are left to a subclass. Callers obtain an instance through inflate, which delegates
 * to ViewDataBinding.inflateInternal with the ride_help_page_item layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.R;
import cynero.HelpPagerAdapter;

public abstract class CyneRoPageItemBinding extends ViewDataBinding {

	@NonNull
	public final ImageView	icon;

	@NonNull
	public final TextView	subtitleText;

	@NonNull
	public final TextView	titleText;

	@Bindable
	protected HelpPagerAdapter.CyneRoPage	item;

	protected CyneRoPageItemBinding( Object _bindingComponent, View _root,
		int _localFieldCount, ImageView icon, TextView titleText, TextView subtitleText )
	{
		super( _bindingComponent, _root, _localFieldCount );
		this.icon = icon;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

	public abstract void setItem( @Nullable HelpPagerAdapter.CyneRoPage item );

	@NonNull
	public static CyneRoPageItemBinding inflate( @NonNull LayoutInflater inflater,
		@Nullable ViewGroup root, boolean attachToRoot )
	{
		// Passes the default binding component from DataBindingUtil, so callers that need no
		// custom component can skip the deprecated overload.
		return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
	}

	@NonNull
	@Deprecated
	public static CyneRoPageItemBinding inflate( @NonNull LayoutInflater inflater,
		@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component )
	{
		return ViewDataBinding
			.<CyneRoPageItemBinding>inflateInternal( inflater, R.layout.ride_help_page_item,
				root, attachToRoot, component );
	}
}
