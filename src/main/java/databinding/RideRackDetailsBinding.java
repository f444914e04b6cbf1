/*
 * Declares the views of the ride rack details panel: name, status and capacity texts, an icon, and
 * three MapVehicleObriLinInfoView blocks for reservation, departure and return. It also has a
 * RideRackDetails model field and an abstract setModel for concrete bindings to implement. inflate
 * uses the default binding component and inflateInternal to build ride_rack_details, then returns
 * its binding cast to this type.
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
import com.renrizo.app.ui.mainmap.view.details.MapVehicleObriLinInfoView;
import ride.RideRackDetails;

public abstract class RideRackDetailsBinding extends ViewDataBinding {
  public final TextView capacityTextView;

  public final MapVehicleObriLinInfoView departureInfoView;

  public final ImageView iconImageView;

  public final TextView nameTextView;

  public final MapVehicleObriLinInfoView reservationInfoView;

  public final MapVehicleObriLinInfoView returnInfoView;

  public final TextView statusTextView;

  protected RideRackDetails model;

  /**
   * The parameter order differs from the field order: capacity, departure, return, status, icon,
   * name, reservation. Subclasses must pass views in this constructor order, because views of the
   * same type passed in swapped positions would still compile but be bound to the wrong fields.
   */
  protected RideRackDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView capacityTextView, MapVehicleObriLinInfoView departureInfoView,
                                   MapVehicleObriLinInfoView returnInfoView, TextView statusTextView,
                                   ImageView iconImageView, TextView nameTextView,
                                   MapVehicleObriLinInfoView reservationInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.capacityTextView = capacityTextView;
    this.departureInfoView = departureInfoView;
    this.returnInfoView = returnInfoView;
    this.statusTextView = statusTextView;
    this.iconImageView = iconImageView;
    this.nameTextView = nameTextView;
    this.reservationInfoView = reservationInfoView;
  }

  public static RideRackDetailsBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RideRackDetailsBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object _bindingComponent) {
    // Throws ClassCastException if the binding created for ride_rack_details is not a
    // RideRackDetailsBinding.
    return (RideRackDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ride_rack_details, parent, attachToParent, _bindingComponent);
  }

  public abstract void setModel(RideRackDetails Model);
}
