/*
 * Binds the add-funds payment layout, whose root is a FragmentSlideFrameLayout, exposing two
 * payment option layouts, the credit card one and a second one, as public fields. inflate creates
 * the tree and passes it to bind; bind requires all four child views, including the credit card
 * image and text, before it builds the binding, and otherwise throws naming the first missing ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class AddFundsPaymentFragmentBinding {
  @NonNull
  private final FragmentSlideFrameLayout root;

  @NonNull
  public final LinearLayout creditCardLayout;

  @NonNull
  public final LinearLayout payULayout;

  private AddFundsPaymentFragmentBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull ImageView creditCardImageView, @NonNull LinearLayout creditCardLayout,
      @NonNull TextView creditCardTextView, @NonNull LinearLayout payULayout,
      @NonNull FragmentSlideFrameLayout rootView_) {
    this.root = rootView;
    this.creditCardLayout = creditCardLayout;
    this.payULayout = payULayout;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddFundsPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root itself, which bind needs; attaching is
    // done afterward with addView.
    View root = inflater.inflate(R.layout.memberships_add_funds_payment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFundsPaymentFragmentBinding bind(@NonNull View rootView) {
    // The first required child view that is missing ends the lookup and is reported by its ID.
    int id;
    // id is set before each lookup, so on a break it names the failed lookup; image, credit card
    // layout, text and the second layout are checked in that order.
    missingId: {
      id = R.id.credit_card_image_view;
      ImageView creditCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (creditCardImageView == null) {
        break missingId;
      }

      id = R.id.credit_card_linear_layout;
      LinearLayout creditCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditCardLayout == null) {
        break missingId;
      }

      id = R.id.credit_card_text_view;
      TextView creditCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (creditCardTextView == null) {
        break missingId;
      }

      id = R.id.pay_u_linear_layout;
      LinearLayout payULayout = ViewBindings.findChildViewById(rootView, id);
      if (payULayout == null) {
        break missingId;
      }

      // Casting here fails with ClassCastException if the root is of another type, before any
      // binding is built.
      FragmentSlideFrameLayout rootView_ = (FragmentSlideFrameLayout) rootView;

      return new AddFundsPaymentFragmentBinding((FragmentSlideFrameLayout) rootView,
          creditCardImageView, creditCardLayout, creditCardTextView, payULayout, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
