/*
 * Binds the button_description layout. inflate builds the view tree without attaching it, adds it
 * to the parent if asked, and hands it to bind. bind looks up the continue button and the
 * description text and wraps them in a holder with final fields. The lookups run in a fixed order,
 * and the first missing ID ends the search with a NullPointerException naming that resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;

public final class ButtonDescriptionBinding {
  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView descriptionTextView;

  private ButtonDescriptionBinding(@NonNull FrameLayout rootView, @NonNull Button continueButton,
      @NonNull TextView descriptionTextView) {
    this.continueButton = continueButton;
    this.descriptionTextView = descriptionTextView;
  }

  @NonNull
  public static ButtonDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent, so bind always receives the
    // layout itself; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.button_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the resource that
    // was not found.
    missingId: {
      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ButtonDescriptionBinding((FrameLayout) rootView, continueButton,
          descriptionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
