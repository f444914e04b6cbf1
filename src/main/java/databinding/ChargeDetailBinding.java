/*
 * Abstract data binding for a row with an icon plus title, subtitle and value texts; it keeps
 * these four views as final fields and declares a presenter setter that a concrete subclass
 * implements.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ride.CyneRoNetwork;

public abstract class ChargeDetailBinding extends ViewDataBinding {
  protected CyneRoNetwork mPresenter;

  public final ImageView icon;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  protected ChargeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleText, TextView subtitleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  public abstract void setPresenter(@Nullable CyneRoNetwork presenter);
}
