/*
 * Binds the memberships screen: a list of memberships and a join-other-networks row, under a
 * FragmentSlideFrameLayout root. inflate produces the view tree and passes it to bind, which
 * verifies four children in order before building the holder. The arrow image and the row's text
 * view must be present but are not kept, so callers reach only the row container and the list.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class MembershipsListBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final ConstraintLayout joinOtherNetworksLayout;

  @NonNull
  public final RecyclerView membershipsRecyclerView;

  /**
   * arrowImageView and joinOtherNetworksTextView are received but dropped; no field holds them
   * afterwards.
   */
  private MembershipsListBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull ImageView arrowImageView,
      @NonNull ConstraintLayout joinOtherNetworksLayout,
      @NonNull TextView joinOtherNetworksTextView,
      @NonNull RecyclerView membershipsRecyclerView) {
    this.rootView = rootView;
    this.joinOtherNetworksLayout = joinOtherNetworksLayout;
    this.membershipsRecyclerView = membershipsRecyclerView;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.memberships_list_fragment, parent, false);
    // With attachToParent true the parent is used directly, so it must not be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The arrow is checked first, so a layout missing both the arrow and the list reports the
      // arrow's id, not the list's.
      id = R.id.arrow_image_view;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.join_other_networks_constraint_layout;
      ConstraintLayout joinOtherNetworksLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinOtherNetworksLayout == null) {
        break missingId;
      }

      id = R.id.join_other_networks_text_view;
      TextView joinOtherNetworksTextView = ViewBindings.findChildViewById(rootView, id);
      if (joinOtherNetworksTextView == null) {
        break missingId;
      }

      id = R.id.memberships_recycler_view;
      RecyclerView membershipsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (membershipsRecyclerView == null) {
        break missingId;
      }

      // rootView is cast rather than searched for, because findChildViewById looks only among
      // descendants. A root that is not a FragmentSlideFrameLayout throws ClassCastException here.
      return new MembershipsListBinding((FragmentSlideFrameLayout) rootView, arrowImageView,
          joinOtherNetworksLayout, joinOtherNetworksTextView, membershipsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
