package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.renrizo.app.R;
import com.renrizo.app.ui.menu.view.ProfileMembershipsRecyclerView;
import androidx.viewbinding.ViewBindings;

public final class ProfileMembershipsBinding {
  @NonNull
  private final ScrollView rootView;

  private ProfileMembershipsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llMembershipsContainer, @NonNull ScrollView profileMembershipScrollView,
      @NonNull ProfileMembershipsRecyclerView rvMemberships) {
    this.rootView = rootView;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMembershipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that a break reports the view that was missing.
      id = R.id.ll_memberships_container;
      LinearLayout llMembershipsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMembershipsContainer == null) {
        break missingId;
      }

      // The scroll view is the root itself. There is no lookup, so it cannot take the missing-view
      // path, but a root that is not a ScrollView throws ClassCastException.
      ScrollView profileMembershipScrollView = (ScrollView) rootView;

      id = R.id.rv_memberships;
      ProfileMembershipsRecyclerView rvMemberships = (ProfileMembershipsRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMemberships == null) {
        break missingId;
      }

      // The same ScrollView instance is passed both as the root and as
      // profileMembershipScrollView.
      return new ProfileMembershipsBinding(profileMembershipScrollView, llMembershipsContainer,
          profileMembershipScrollView, rvMemberships);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
