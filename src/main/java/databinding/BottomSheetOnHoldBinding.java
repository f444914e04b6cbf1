/*
 * Declares the data-binding contract for the on-hold bottom sheet. It holds the bound label and
 * buttons views and the variable fields that a subclass reads when it applies bindings; the
 * setters are left to that subclass. Both inflate overloads end in ViewDataBinding.inflateInternal
 * for the ride_bottom_sheet_on_hold layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.bottomsheet.BottomSheetButtonsView;
import com.renrizo.app.uicore.view.bottomsheet.BottomSheetLabelView;

import interaction.ClickListener;

public abstract class BottomSheetOnHoldBinding extends ViewDataBinding {
  @NonNull
  public final BottomSheetButtonsView buttonsView;

  @NonNull
  public final BottomSheetLabelView labelView;

  /**
   * The variables are kept in protected fields so the implementing subclass can read the latest
   * values during its binding pass.
   */
  protected BottomSheetLabelView.LabelModel mLabels;

  protected BottomSheetButtonsView.ButtonsListener mButtons;

  protected Boolean mButtonsEnabled;

  protected ClickListener mClickListener;

  protected BottomSheetOnHoldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomSheetButtonsView buttonsView, BottomSheetLabelView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsView = buttonsView;
    this.labelView = labelView;
  }

  public abstract void setLabels(@Nullable BottomSheetLabelView.LabelModel labels);

  public abstract void setButtons(@Nullable BottomSheetButtonsView.ButtonsListener buttons);

  public abstract void setClickListener(@Nullable ClickListener clickListener);

  @NonNull
  public static BottomSheetOnHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil when the caller supplies none.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetOnHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the binding registered for this layout extends this class. The new
    // tree is attached to root only when attachToRoot is true.
    return (BottomSheetOnHoldBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ride_bottom_sheet_on_hold, root, attachToRoot, component);
  }
}
