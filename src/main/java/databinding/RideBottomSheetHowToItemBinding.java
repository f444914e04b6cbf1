/*
 * Declares the views of one how-to step row, namely a title, a description and an icon, plus a
 * StepData model. inflate defers to inflateWithComponent with the default binding component.
 * ViewDataBinding.inflateInternal then inflates ride_bottom_sheet_how_to_item and returns the
 * binding for that layout, cast to this type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.R;
import bottomsheet.HowToStepView.StepData;

/**
 * Abstract binding for a how-to step row. model holds the StepData passed to setModel.
 */
public abstract class RideBottomSheetHowToItemBinding extends ViewDataBinding {
  public final TextView descriptionTextView;

  public final ImageView iconImageView;

  public final TextView titleTextView;

  protected StepData model;

  protected RideBottomSheetHowToItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            TextView descriptionTextView, ImageView iconImageView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
  }

  public static RideBottomSheetHowToItemBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent, boolean attachToParent) {
    // Taking the default component from DataBindingUtil means callers need not supply one; the
    // deprecated overload stays available for passing a specific component.
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RideBottomSheetHowToItemBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object _bindingComponent) {
    // The cast assumes the binding created for this layout is a subclass of this type; otherwise
    // it throws ClassCastException.
    return (RideBottomSheetHowToItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ride_bottom_sheet_how_to_item, parent, attachToParent, _bindingComponent);
  }

  public abstract void setModel(StepData Model);
}
