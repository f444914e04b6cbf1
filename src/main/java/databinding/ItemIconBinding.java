/*
 * Abstract data binding for a row with an icon inside a LinearLayout container, driven by a
 * bindable RentalViewModel item. It declares no inflate or bind method, so instances must be
 * created elsewhere, and subclasses implement setItem.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.rental.RentalViewModel;

public abstract class ItemIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @Bindable
  protected RentalViewModel item;

  protected ItemIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
  }

  public abstract void setItem(@Nullable RentalViewModel Item);
}
