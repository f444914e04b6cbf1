/*
 * Binds the support how-it-works screen. inflate builds the tree from
 * support_how_it_works_fragment and hands it to bind. bind finds five ButtonMenu children by id
 * and returns them with the FragmentSlideFrameLayout root in a holder that cannot change after
 * construction. The lookups run in a fixed order, and the first absent id ends the search with an
 * exception, so a partly filled binding is never returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.ButtonMenu;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;
import androidx.viewbinding.ViewBindings;

public final class HowItWorksFragmentBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final ButtonMenu aboutBikeShareButton;

  @NonNull
  public final ButtonMenu howToSignUpButton;

  @NonNull
  public final ButtonMenu lockingABikeButton;

  @NonNull
  public final ButtonMenu reservingABikeButton;

  @NonNull
  public final ButtonMenu ridingSafelyButton;

  private HowItWorksFragmentBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull ButtonMenu aboutBikeShareButton, @NonNull ButtonMenu howToSignUpButton,
      @NonNull ButtonMenu lockingABikeButton, @NonNull ButtonMenu reservingABikeButton,
      @NonNull ButtonMenu ridingSafelyButton) {
    this.rootView = rootView;
    this.aboutBikeShareButton = aboutBikeShareButton;
    this.howToSignUpButton = howToSignUpButton;
    this.lockingABikeButton = lockingABikeButton;
    this.reservingABikeButton = reservingABikeButton;
    this.ridingSafelyButton = ridingSafelyButton;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowItWorksFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached afterwards only on request, so bind sees the same
    // standalone root in both cases.
    View root = inflater.inflate(R.layout.support_how_it_works_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowItWorksFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor call and reaches the error path with
    // id set to the lookup that failed.
    missingId: {
      id = R.id.about_bike_share_button;
      // findChildViewById searches only below rootView. If the view found under this id is not a
      // ButtonMenu, the cast throws ClassCastException, which is a separate failure from a missing
      // view.
      ButtonMenu aboutBikeShareButton = (ButtonMenu) ViewBindings.findChildViewById(rootView, id);
      if (aboutBikeShareButton == null) {
        break missingId;
      }

      id = R.id.how_to_sign_up_button;
      ButtonMenu howToSignUpButton = (ButtonMenu) ViewBindings.findChildViewById(rootView, id);
      if (howToSignUpButton == null) {
        break missingId;
      }

      id = R.id.locking_a_bike_button;
      ButtonMenu lockingABikeButton = (ButtonMenu) ViewBindings.findChildViewById(rootView, id);
      if (lockingABikeButton == null) {
        break missingId;
      }

      id = R.id.reserving_a_bike_button;
      ButtonMenu reservingABikeButton = (ButtonMenu) ViewBindings.findChildViewById(rootView, id);
      if (reservingABikeButton == null) {
        break missingId;
      }

      id = R.id.riding_safely_button;
      ButtonMenu ridingSafelyButton = (ButtonMenu) ViewBindings.findChildViewById(rootView, id);
      if (ridingSafelyButton == null) {
        break missingId;
      }

      // The root must be a FragmentSlideFrameLayout, or this cast fails even when all five buttons
      // were found.
      return new HowItWorksFragmentBinding((FragmentSlideFrameLayout) rootView,
          aboutBikeShareButton, howToSignUpButton, lockingABikeButton, reservingABikeButton,
          ridingSafelyButton);
    }
    // If locking_a_bike_button is missing, the first two lookups succeed and the third breaks out.
    // The message names that id, and the last two buttons are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
