/*
 * Abstract data binding for the end-ride bottom sheet layout. It holds the buttons view and two
 * texts, plus two bindable variables whose setters a concrete subclass implements. Both inflate
 * overloads end in inflateInternal with the same layout; the shorter one supplies the default
 * binding component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.R;
import com.renrizo.app.ui.ride.view.bottomsheet.RideBottomSheetEndRideView.Data;
import com.renrizo.app.uicore.view.bottomsheet.BottomSheetButtonsView;
import com.renrizo.app.uicore.view.bottomsheet.BottomSheetButtonsView.ButtonsListener;

public abstract class RideBottomSheetEndRideBinding extends ViewDataBinding {
  protected Data endRideListener;

  protected ButtonsListener buttonsListener;

  public final BottomSheetButtonsView buttons;

  public final TextView primaryText;

  public final TextView secondaryText;

  protected RideBottomSheetEndRideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomSheetButtonsView buttons, TextView primaryText,
      TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttons = buttons;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public static RideBottomSheetEndRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RideBottomSheetEndRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; either way, the binding
    // returned is for the inflated layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ride_bottom_sheet_end_ride, root, attachToRoot, component);
  }

  public abstract void setEndRideListener(@Nullable Data endRideListener);

  public abstract void setButtonsListener(@Nullable ButtonsListener buttonsListener);
}
