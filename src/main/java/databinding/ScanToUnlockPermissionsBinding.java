/*
 * Binds the scan-to-unlock permissions screen, a ConstraintLayout with a header, illustration,
 * message and two button groups, one for requesting the permission and one with a settings button
 * for when it is not granted. inflate creates the layout and hands it to bind, which looks up nine
 * children in a fixed order and builds the binding only when all are found; otherwise it throws
 * with the resource name of the first child it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.renrizo.app.R;

import androidx.viewbinding.ViewBindings;

public final class ScanToUnlockPermissionsBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Setting this Group's visibility applies to every view it references, per ConstraintLayout's
   * Group behaviour.
   */
  @NonNull
  public final Group noPermissionGroup;

  @NonNull
  public final Group requestPermissionGroup;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final ImageView illustrationImageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final Button noPermissionSettingsButton;

  @NonNull
  public final Button requestPermissionContinueButton;

  @NonNull
  public final Button requestPermissionNotNowButton;

  private ScanToUnlockPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier buttonsBarrier, @NonNull Group noPermissionGroup,
      @NonNull Group requestPermissionGroup, @NonNull TextView headerTextView,
      @NonNull ImageView illustrationImageView, @NonNull TextView messageTextView,
      @NonNull Button noPermissionSettingsButton, @NonNull Button requestPermissionContinueButton,
      @NonNull Button requestPermissionNotNowButton) {
    this.root = rootView;
    this.noPermissionGroup = noPermissionGroup;
    this.requestPermissionGroup = requestPermissionGroup;
    this.headerTextView = headerTextView;
    this.illustrationImageView = illustrationImageView;
    this.messageTextView = messageTextView;
    this.noPermissionSettingsButton = noPermissionSettingsButton;
    this.requestPermissionContinueButton = requestPermissionContinueButton;
    this.requestPermissionNotNowButton = requestPermissionNotNowButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScanToUnlockPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the returned view is the layout root, then added to parent
    // by hand if attachToParent is true; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.scan_to_unlock_permissions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanToUnlockPermissionsBinding bind(@NonNull View rootView) {
    // The first required child view that is missing ends the lookup and is reported by its ID.
    int id;
    // id is reassigned before each lookup, so after a break it holds the failed ID; the barrier is
    // checked first, so it is reported even if later buttons are missing too.
    missingId: {
      id = R.id.buttons_barrier;
      // findChildViewById looks only among rootView's descendants.
      Barrier buttonsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBarrier == null) {
        break missingId;
      }

      // Both Group lookups must succeed like any visible view; a layout without them fails here.
      id = R.id.buttons_no_permission_group;
      Group noPermissionGroup = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionGroup == null) {
        break missingId;
      }

      id = R.id.buttons_request_permission_group;
      Group requestPermissionGroup = ViewBindings.findChildViewById(rootView, id);
      if (requestPermissionGroup == null) {
        break missingId;
      }

      id = R.id.header_text_view;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.illustration_image_view;
      ImageView illustrationImageView = ViewBindings.findChildViewById(rootView, id);
      if (illustrationImageView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.no_permission_settings_button;
      Button noPermissionSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionSettingsButton == null) {
        break missingId;
      }

      id = R.id.request_permission_continue_button;
      Button requestPermissionContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (requestPermissionContinueButton == null) {
        break missingId;
      }

      id = R.id.request_permission_not_now_button;
      Button requestPermissionNotNowButton = ViewBindings.findChildViewById(rootView, id);
      if (requestPermissionNotNowButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ScanToUnlockPermissionsBinding((ConstraintLayout) rootView, buttonsBarrier,
          noPermissionGroup, requestPermissionGroup, headerTextView, illustrationImageView,
          messageTextView, noPermissionSettingsButton, requestPermissionContinueButton,
          requestPermissionNotNowButton);
    }
    // getResourceName converts the integer ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
