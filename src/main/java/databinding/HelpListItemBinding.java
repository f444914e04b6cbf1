/*
 * Gives callers the inflate entry points for a help row. Both route through
 * ViewDataBinding.inflateInternal, which creates the layout's binding and returns it as this type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.R;

import app.help.list.HelpListItem;
import app.help.list.ItemSelectionListener;

/**
 * Data-binding base for help_list_item. A generated subclass implements the two setters and fills
 * listener and item.
 */
public abstract class HelpListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView helpText;

  protected ItemSelectionListener listener;

  protected HelpListItem item;

  /**
   * The helpList layout is accepted but not stored, so helpText is the only view reachable from
   * this class.
   */
  protected HelpListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout helpList, TextView helpText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpText = helpText;
  }

  public abstract void setListener(@Nullable ItemSelectionListener listener);

  public abstract void setItem(@Nullable HelpListItem item);

  public static HelpListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default binding component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.help_list_item, attaches it when attachToParent is true,
    // and returns the binding tied to the new view.
    return ViewDataBinding.<HelpListItemBinding>inflateInternal(inflater, R.layout.help_list_item, parent, attachToParent, component);
  }
}
