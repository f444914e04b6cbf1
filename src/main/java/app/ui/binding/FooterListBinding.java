/*
 * Abstract data binding for a list screen with a back toolbar include, a top notification and a
 * footer container. Fields are final and set once in the constructor. contentContainer is filled
 * from the backArea argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.sheets.ToolbarBackBinding;

import com.renrizo.app.uitopnotification.TopNotification;

@SuppressWarnings("unchecked")
public abstract class FooterListBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout contentContainer;
	@NonNull
	public final RecyclerView recyclerView;
	/**
	 * Binding of the included toolbar layout. FooterListBindingImpl registers it as a contained
	 * binding so that it rebinds along with this one.
	 */
	@NonNull
	public final ToolbarBackBinding toolbarBack;
	@NonNull
	public final TopNotification topNotification;
	@NonNull
	public final LinearLayout footerContainer;

	protected FooterListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
								ImageView backImage, LinearLayout backArea, TextView sideMenuText,
								RecyclerView recyclerView, ToolbarBackBinding toolbarBack,
								TopNotification topNotification, LinearLayout footerContainer) {
		super(_bindingComponent, _root, _localFieldCount);
		this.contentContainer = backArea;
		this.recyclerView = recyclerView;
		this.toolbarBack = toolbarBack;
		this.topNotification = topNotification;
		this.footerContainer = footerContainer;
	}

}
