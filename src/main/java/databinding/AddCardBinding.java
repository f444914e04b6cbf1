/*
 * Looks up the child views of the add-card screen by id and keeps them in typed fields, so callers
 * reach them without their own lookups. inflate builds the layout and hands its root to bind. bind
 * resolves every id in a fixed order, then either returns a filled instance or throws on the first
 * id it cannot find. Each instance holds references into one view tree and shares no state with
 * other instances.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class AddCardBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final Button addCardButton;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final LinearLayout cardViewsLayout;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView topLabel;

  private AddCardBinding(@NonNull FragmentSlideFrameLayout rootView, @NonNull Button addCardButton,
      @NonNull EditText nameEdit, @NonNull LinearLayout cardViewsLayout,
      @NonNull TextView infoText, @NonNull ImageView mainImage, @NonNull LinearLayout parentLayout,
      @NonNull TextView topLabel, @NonNull FrameLayout underscoreFrameLayout) {
    this.rootView = rootView;
    this.addCardButton = addCardButton;
    this.nameEdit = nameEdit;
    this.cardViewsLayout = cardViewsLayout;
    this.infoText = infoText;
    this.mainImage = mainImage;
    this.parentLayout = parentLayout;
    this.topLabel = topLabel;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id that was not found, so only a complete set of views reaches the return.
    missingId: {
      id = R.id.add_card_button;
      Button addCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardButton == null) {
        break missingId;
      }

      id = R.id.add_card_name_edit_text;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.add_card_views_linear_layout;
      LinearLayout cardViewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewsLayout == null) {
        break missingId;
      }

      id = R.id.info_text_view;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.main_image_view;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.parent_linear_layout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.top_label_text_view;
      TextView topLabel = ViewBindings.findChildViewById(rootView, id);
      if (topLabel == null) {
        break missingId;
      }

      // The underscore frame layout must be present too, or bind fails here just as it would for
      // any other required view.
      id = R.id.underscore_frame_layout;
      FrameLayout underscoreFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (underscoreFrameLayout == null) {
        break missingId;
      }

      // The cast assumes the root is a FragmentSlideFrameLayout; any other root type makes bind
      // throw ClassCastException, even after every lookup has succeeded.
      return new AddCardBinding((FragmentSlideFrameLayout) rootView, addCardButton, nameEdit,
          cardViewsLayout, infoText, mainImage, parentLayout, topLabel, underscoreFrameLayout);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so inflate returns the layout's own root rather
    // than parent, while parent still supplies layout parameters. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.account_rfid_add_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
