/*
 * Binds the SSO sign-up info screen. bind requires three children by id: a bottom label, a next
 * button and a top label. The holder keeps only the FragmentSlideFrameLayout root and the next
 * button. inflate builds the tree from login_sso_sign_up_info_fragment and passes it to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;
import androidx.viewbinding.ViewBindings;

public final class LoginSsoSignUpInfoBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final Button nextButton;

  /**
   * Receives every view that bind found, but stores only the root and nextButton. The two label
   * views must exist for binding to succeed, yet callers cannot reach them through this holder.
   */
  private LoginSsoSignUpInfoBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull TextView bottomLabelTextView, @NonNull Button nextButton,
      @NonNull TextView topLabelTextView) {
    this.rootView = rootView;
    this.nextButton = nextButton;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSsoSignUpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_sso_sign_up_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSsoSignUpInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is bottom label, next button, top label. The first one not found decides the id
    // reported below.
    missingId: {
      id = R.id.bottom_label_text_view;
      TextView bottomLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomLabelTextView == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.top_label_text_view;
      TextView topLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topLabelTextView == null) {
        break missingId;
      }

      return new LoginSsoSignUpInfoBinding((FragmentSlideFrameLayout) rootView,
          bottomLabelTextView, nextButton, topLabelTextView);
    }
    // If next_button is absent, the bottom label has already been found and the message names
    // next_button. The top label is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
