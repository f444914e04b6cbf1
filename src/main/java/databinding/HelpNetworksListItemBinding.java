/*
 * Abstract data binding for a list row that shows an icon, a title and a subtitle. It has two
 * bindable variables: a NetworkDetails model and a ClickCommand holder. Subclasses implement the
 * two setters. Both inflate forms go through ViewDataBinding.inflateInternal with this row's
 * layout, and the short form supplies DataBindingUtil's default component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.network4.NetworkDetails;
import rx.serialized.ClickCommand;

import com.renrizo.app.R;

public abstract class HelpNetworksListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Bindable variables are written by the subclass setters and are protected so the implementation
   * can read them when it rebinds.
   */
  @Bindable
  protected NetworkDetails model;

  @Bindable
  protected ClickCommand<NetworkDetails> modelHolder;

  /**
   * The container FrameLayout is accepted but not kept in a field.
   */
  protected HelpNetworksListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView icon, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setModel(@Nullable NetworkDetails Model);

  public abstract void setModelHolder(@Nullable ClickCommand<NetworkDetails> ModelHolder);

  @NonNull
  public static HelpNetworksListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent() );
  }

  @Deprecated
  @NonNull
  public static HelpNetworksListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes beside it, this passes attachToParent straight to the
    // library, which performs the attach itself.
    return ViewDataBinding.<HelpNetworksListItemBinding>inflateInternal(inflater, R.layout.help_networks_list_item, parent, attachToParent, component);
  }
}
