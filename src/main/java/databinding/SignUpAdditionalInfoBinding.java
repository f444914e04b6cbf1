/*
 * Binds the sign-up additional info screen: a description view, a linear layout holding the
 * fields, and the root FragmentSlideFrameLayout. inflate builds the view tree and calls bind,
 * which requires the two children in order before wrapping the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class SignUpAdditionalInfoBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final ButtonDescriptionView descriptionView;

  @NonNull
  public final LinearLayout fieldsLayout;

  /**
   * This is the same object as rootView, exposed publicly under a second name; getRoot returns it
   * too.
   */
  @NonNull
  public final FragmentSlideFrameLayout rootLayout;

  private SignUpAdditionalInfoBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull ButtonDescriptionView descriptionView, @NonNull LinearLayout fieldsLayout,
      @NonNull FragmentSlideFrameLayout rootLayout) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.fieldsLayout = fieldsLayout;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching sizes the root for that parent. addView then
    // runs only when the caller asks for it.
    View root = inflater.inflate(R.layout.sign_up_additional_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpAdditionalInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing description view is reported ahead of a missing fields layout, because it is
      // looked up first.
      id = R.id.description_view;
      ButtonDescriptionView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.fields_linear_layout;
      LinearLayout fieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldsLayout == null) {
        break missingId;
      }

      // The root is not looked up, because findChildViewById searches only below rootView, so the
      // root's own id would never match. It is cast instead, and a root of any other type throws
      // ClassCastException.
      FragmentSlideFrameLayout rootLayout = (FragmentSlideFrameLayout) rootView;

      return new SignUpAdditionalInfoBinding((FragmentSlideFrameLayout) rootView, descriptionView,
          fieldsLayout, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
