/*
 * Wraps the inflated billing invoice list layout so callers reach its divider, invoice
 * RecyclerView and last-bills Group as typed fields instead of repeated lookups. Callers either
 * use inflate, which hands the new view to bind, or pass an existing root straight to bind. bind
 * resolves each required child in a fixed order and builds the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class BillingInvoiceListBinding {
  private final FragmentSlideFrameLayout rootView;

  public final View divider;

  public final RecyclerView invoicesRecyclerView;

  public final Group lastBillsGroup;

  private BillingInvoiceListBinding(FragmentSlideFrameLayout rootView, View divider,
      RecyclerView invoicesRecyclerView, Group lastBillsGroup, TextView lastBillsTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.invoicesRecyclerView = invoicesRecyclerView;
    this.lastBillsGroup = lastBillsGroup;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  public static BillingInvoiceListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies layout parameters without
    // attaching. The addView below attaches only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.billing_invoice_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BillingInvoiceListBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view just
    // searched for. If both the recycler view and the group were absent, the message names only
    // invoices_recycler_view.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.invoices_recycler_view;
      RecyclerView invoicesRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (invoicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.last_bills_group;
      Group lastBillsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (lastBillsGroup == null) {
        break missingId;
      }

      id = R.id.last_bills_text_view;
      TextView lastBillsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastBillsTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FragmentSlideFrameLayout.
      return new BillingInvoiceListBinding((FragmentSlideFrameLayout) rootView, divider,
          invoicesRecyclerView, lastBillsGroup, lastBillsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
