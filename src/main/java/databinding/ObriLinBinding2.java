/*
 * Binds a map details layout whose root is a LinearLayout into typed fields. Only bind is offered,
 * so the caller inflates the layout elsewhere and passes its root in. bind resolves twelve
 * children by id in order, stops at the first absent one and throws with its resource name. It
 * also passes the root itself as the confirm-buttons layout, which the constructor does not keep.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;
import com.renrizo.app.ui.mainmap.view.details.MapDetailsConfirmInfoView;
import com.renrizo.app.ui.mainmap.view.details.MapVehicleObriLinInfoView;

/**
 * Every public field is non-null, since an instance exists only after bind has found each view.
 */
public final class ObriLinBinding2 {
  private final LinearLayout rootView;

  public final TextView address;

  /**
   * The same view type serves the available-bikes, distance and total-racks entries; they differ
   * only in the id each one was found under.
   */
  public final MapVehicleObriLinInfoView availableBikesInfo;

  public final MapDetailsConfirmInfoView confirmInfo;

  public final MapVehicleObriLinInfoView distanceInfo;

  public final FrameLayout learnMoreBackground;

  public final Button learnMoreButton;

  public final TextView name;

  public final ImageView networkAvatar;

  public final TextView networkName;

  public final FrameLayout rentBikeBackground;

  public final Button rentBikeButton;

  public final MapVehicleObriLinInfoView totalRacksInfo;

  /**
   * Receives layoutConfirmButtons, but that value is the root view itself and is not stored.
   */
  private ObriLinBinding2(LinearLayout rootView, TextView address,
      MapVehicleObriLinInfoView availableBikesInfo, MapDetailsConfirmInfoView confirmInfo,
      MapVehicleObriLinInfoView distanceInfo, LinearLayout layoutConfirmButtons,
      FrameLayout learnMoreBackground, Button learnMoreButton, TextView name,
      ImageView networkAvatar, TextView networkName, FrameLayout rentBikeBackground,
      Button rentBikeButton, MapVehicleObriLinInfoView totalRacksInfo) {
    this.rootView = rootView;
    this.address = address;
    this.availableBikesInfo = availableBikesInfo;
    this.confirmInfo = confirmInfo;
    this.distanceInfo = distanceInfo;
    this.learnMoreBackground = learnMoreBackground;
    this.learnMoreButton = learnMoreButton;
    this.name = name;
    this.networkAvatar = networkAvatar;
    this.networkName = networkName;
    this.rentBikeBackground = rentBikeBackground;
    this.rentBikeButton = rentBikeButton;
    this.totalRacksInfo = totalRacksInfo;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObriLinBinding2 bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each lookup's result type is inferred from the variable it is assigned to, so a view of the
    // wrong class fails with a ClassCastException at that assignment instead of returning null.
    missingId: {
      id = R.id.address_text_view;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.available_bikes_info_view;
      MapVehicleObriLinInfoView availableBikesInfo = ViewBindings.findChildViewById(rootView, id);
      if (availableBikesInfo == null) {
        break missingId;
      }

      id = R.id.confirm_info_view;
      MapDetailsConfirmInfoView confirmInfo = ViewBindings.findChildViewById(rootView, id);
      if (confirmInfo == null) {
        break missingId;
      }

      id = R.id.distance_info_view;
      MapVehicleObriLinInfoView distanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (distanceInfo == null) {
        break missingId;
      }

      // No lookup happens here: the root itself serves as the confirm-buttons layout, so this step
      // cannot fail and leaves id unchanged.
      LinearLayout layoutConfirmButtons = (LinearLayout) rootView;

      id = R.id.learn_more_btn_background_frame_layout;
      FrameLayout learnMoreBackground = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreBackground == null) {
        break missingId;
      }

      id = R.id.learn_more_button;
      Button learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.network_avatar_image_view;
      ImageView networkAvatar = ViewBindings.findChildViewById(rootView, id);
      if (networkAvatar == null) {
        break missingId;
      }

      id = R.id.network_name_text_view;
      TextView networkName = ViewBindings.findChildViewById(rootView, id);
      if (networkName == null) {
        break missingId;
      }

      id = R.id.rent_bike_btn_background_frame_layout;
      FrameLayout rentBikeBackground = ViewBindings.findChildViewById(rootView, id);
      if (rentBikeBackground == null) {
        break missingId;
      }

      id = R.id.rent_bike_button;
      Button rentBikeButton = ViewBindings.findChildViewById(rootView, id);
      if (rentBikeButton == null) {
        break missingId;
      }

      id = R.id.total_racks_info_view;
      MapVehicleObriLinInfoView totalRacksInfo = ViewBindings.findChildViewById(rootView, id);
      if (totalRacksInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout for getRoot; a root of another type throws here.
      return new ObriLinBinding2((LinearLayout) rootView, address, availableBikesInfo, confirmInfo,
          distanceInfo, layoutConfirmButtons, learnMoreBackground, learnMoreButton, name,
          networkAvatar, networkName, rentBikeBackground, rentBikeButton, totalRacksInfo);
    }
    // This point is reached only through a break, with id naming the first child not found, so the
    // message points at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
