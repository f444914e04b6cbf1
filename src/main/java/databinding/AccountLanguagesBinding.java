/*
 * Holds typed references to the languages list and the overlay frame of the account languages
 * screen, under a FragmentSlideFrameLayout root. inflate creates the layout and delegates to bind,
 * which resolves the two children in order and throws on the first one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class AccountLanguagesBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final RecyclerView languagesRecyclerView;

  @NonNull
  public final FrameLayout overlayFrameLayout;

  private AccountLanguagesBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull RecyclerView languagesRecyclerView, @NonNull FrameLayout overlayFrameLayout) {
    this.rootView = rootView;
    this.languagesRecyclerView = languagesRecyclerView;
    this.overlayFrameLayout = overlayFrameLayout;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent. The caller's flag then decides whether addView runs.
    View root = inflater.inflate(R.layout.account_languages_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLanguagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.languages_recycler_view;
      RecyclerView languagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (languagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.overlay_frame_layout;
      FrameLayout overlayFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrameLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up. A layout whose top view is another type therefore fails
      // here with a ClassCastException, even when both children exist.
      return new AccountLanguagesBinding((FragmentSlideFrameLayout) rootView, languagesRecyclerView,
          overlayFrameLayout);
    }
    // getResourceName turns the stored integer id into its readable resource name. When the list
    // is absent, for example, the name ends in languages_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
