/*
 * Binds the views of the billing invoice layout to typed fields, so callers can reach them without
 * doing their own lookups. inflate creates the layout and hands its root to bind. bind looks up
 * each required child by id in a fixed order, stops at the first one that is absent, and throws
 * with that id's resource name. Only some views are kept as fields: the label texts and the
 * summary container must be present, but the constructor then drops them. The nested item layout
 * gets its own binding, built from the child found under layout_item.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

/**
 * An instance is created only by bind after every lookup has succeeded, so each public field holds
 * a non-null view.
 */
public final class BillingInvoiceBinding {
  private final FragmentSlideFrameLayout rootView;

  public final TextView chargesValueTextView;

  public final View dashDivider;

  public final View divider;

  public final BillingInvoiceListItemBinding layoutItem;

  public final Button paymentButton;

  public final TextView taxValueTextView;

  public final TextView totalAmountValueTextView;

  /**
   * Takes every view that was looked up so that bind can pass all of them in one call, but it
   * stores only seven of them plus the root.
   */
  private BillingInvoiceBinding(FragmentSlideFrameLayout rootView, TextView chargesTextView,
      TextView chargesValueTextView, View dashDivider, View divider,
      BillingInvoiceListItemBinding layoutItem, Button paymentButton,
      ConstraintLayout summaryLayout, TextView summaryTextView, TextView taxTextView,
      TextView taxValueTextView, TextView totalAmountTextView, TextView totalAmountValueTextView) {
    this.rootView = rootView;
    this.chargesValueTextView = chargesValueTextView;
    this.dashDivider = dashDivider;
    this.divider = divider;
    this.layoutItem = layoutItem;
    this.paymentButton = paymentButton;
    this.taxValueTextView = taxValueTextView;
    this.totalAmountValueTextView = totalAmountValueTextView;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the call returns the new layout root rather than
    // the parent; attaching afterwards with addView means bind still receives the right view to
    // search.
    View root = inflater.inflate(R.layout.billing_invoice_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingInvoiceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id being searched, so the
    // code after the block knows which view was missing; reaching the return inside means all
    // twelve lookups found a view.
    missingId: {
      id = R.id.charges_text_view;
      TextView chargesTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chargesTextView == null) {
        break missingId;
      }

      id = R.id.charges_value_text_view;
      TextView chargesValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chargesValueTextView == null) {
        break missingId;
      }

      id = R.id.dash_divider;
      View dashDivider = ViewBindings.findChildViewById(rootView, id);
      if (dashDivider == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_item;
      View layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }
      // The child found under layout_item is passed to the nested layout's own binding, so its
      // views are resolved here, before the remaining lookups run.
      BillingInvoiceListItemBinding binding_layoutItem = BillingInvoiceListItemBinding.bind(layoutItem);

      id = R.id.payment_button;
      Button paymentButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      ConstraintLayout summaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.summary_text_view;
      TextView summaryTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryTextView == null) {
        break missingId;
      }

      id = R.id.tax_text_view;
      TextView taxTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (taxTextView == null) {
        break missingId;
      }

      id = R.id.tax_value_text_view;
      TextView taxValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (taxValueTextView == null) {
        break missingId;
      }

      id = R.id.total_amount_text_view;
      TextView totalAmountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTextView == null) {
        break missingId;
      }

      id = R.id.total_amount_value_text_view;
      TextView totalAmountValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalAmountValueTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FragmentSlideFrameLayout; a root of any other type
      // fails here with a ClassCastException.
      return new BillingInvoiceBinding((FragmentSlideFrameLayout) rootView, chargesTextView,
          chargesValueTextView, dashDivider, divider, binding_layoutItem, paymentButton,
          summaryLayout, summaryTextView, taxTextView, taxValueTextView, totalAmountTextView,
          totalAmountValueTextView);
    }
    // Turns the numeric id into its full resource name, for example one ending in
    // id/payment_button when that button is absent, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
