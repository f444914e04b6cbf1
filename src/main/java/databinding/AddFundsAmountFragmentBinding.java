/*
 * Binds the add-funds amount layout, whose root is a FragmentSlideFrameLayout, to typed fields for
 * the currency and balance texts, the amount EditText, two dividers and the payment button.
 * inflate builds the view tree and hands it to bind, which finds each required child by ID and
 * either builds the binding or throws naming the first missing ID. Callers then use the public
 * fields and getRoot; every field is final, so a binding never changes once built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, since the constructor is private, and bind checks that every
 * view it passes in is non-null first.
 */
public final class AddFundsAmountFragmentBinding {
  @NonNull
  private final FragmentSlideFrameLayout root;

  @NonNull
  public final TextView currencyTextView;

  @NonNull
  public final EditText valueEditText;

  @NonNull
  public final TextView currentBalanceLabelTextView;

  @NonNull
  public final TextView currentBalanceValueTextView;

  @NonNull
  public final View dividerI;

  @NonNull
  public final View dividerII;

  @NonNull
  public final Button paymentButton;

  private AddFundsAmountFragmentBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull TextView currencyTextView, @NonNull TextView labelTextView,
      @NonNull EditText valueEditText, @NonNull TextView currentBalanceLabelTextView,
      @NonNull TextView currentBalanceValueTextView, @NonNull View dividerI,
      @NonNull View dividerII, @NonNull Guideline guideline, @NonNull Button paymentButton,
      @NonNull ConstraintLayout valuesConstraintLayout) {
    this.root = rootView;
    this.currencyTextView = currencyTextView;
    this.valueEditText = valueEditText;
    this.currentBalanceLabelTextView = currentBalanceLabelTextView;
    this.currentBalanceValueTextView = currentBalanceValueTextView;
    this.dividerI = dividerI;
    this.dividerII = dividerII;
    this.paymentButton = paymentButton;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddFundsAmountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the inflated root rather than parent,
    // while parent still supplies layout parameters; the root is then added by hand only when
    // requested.
    View root = inflater.inflate(R.layout.memberships_add_funds_amount_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFundsAmountFragmentBinding bind(@NonNull View rootView) {
    // The first required child view that is missing ends the lookup and is reported by its ID.
    int id;
    // Each lookup assigns id before searching so that, after a break, id holds the ID that failed;
    // lookup order decides which ID is reported, e.g. with both divider_II and payment_button
    // missing, divider_II is named.
    missingId: {
      id = R.id.add_funds_currency_text_view;
      // findChildViewById searches only the descendants of rootView, not rootView itself.
      TextView currencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (currencyTextView == null) {
        break missingId;
      }

      id = R.id.add_funds_label_text_view;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.add_funds_value_edit_text;
      EditText valueEditText = ViewBindings.findChildViewById(rootView, id);
      if (valueEditText == null) {
        break missingId;
      }

      id = R.id.current_balance_label_text_view;
      TextView currentBalanceLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceLabelTextView == null) {
        break missingId;
      }

      id = R.id.current_balance_value_text_view;
      TextView currentBalanceValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceValueTextView == null) {
        break missingId;
      }

      id = R.id.divider_I;
      View dividerI = ViewBindings.findChildViewById(rootView, id);
      if (dividerI == null) {
        break missingId;
      }

      id = R.id.divider_II;
      View dividerII = ViewBindings.findChildViewById(rootView, id);
      if (dividerII == null) {
        break missingId;
      }

      id = R.id.label_value_guideline;
      Guideline labelValueGuideline = ViewBindings.findChildViewById(rootView, id);
      if (labelValueGuideline == null) {
        break missingId;
      }

      id = R.id.payment_button;
      Button paymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.values_constraint_layout;
      ConstraintLayout valuesConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (valuesConstraintLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FragmentSlideFrameLayout.
      return new AddFundsAmountFragmentBinding((FragmentSlideFrameLayout) rootView, currencyTextView,
          labelTextView, valueEditText, currentBalanceLabelTextView, currentBalanceValueTextView,
          dividerI, dividerII, labelValueGuideline, paymentButton, valuesConstraintLayout);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, such as
    // one ending in id/payment_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
