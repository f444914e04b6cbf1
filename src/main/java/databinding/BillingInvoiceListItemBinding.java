/*
 * Gives typed access to the eight child views of one invoice row: the arrow and status icons plus
 * the issue, date, id, paid date, status and total amount texts. inflate creates the row detached
 * from parent, attaches it only when asked, and passes it to bind. bind resolves each id in a
 * fixed order and builds the binding only if all eight exist. getRoot returns the row's
 * ConstraintLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrizo.app.R;
import androidx.viewbinding.ViewBindings;

public final class BillingInvoiceListItemBinding {
  private final ConstraintLayout rootView;

  public final ImageView arrowImageView;

  public final TextView billIssuedTextView;

  public final TextView dateTimeTextView;

  public final TextView invoiceIdTextView;

  public final TextView invoicePaidDateTextView;

  public final ImageView invoiceStatusImageView;

  public final TextView invoiceStatusTextView;

  public final TextView invoiceTotalAmountTextView;

  private BillingInvoiceListItemBinding(ConstraintLayout rootView,
      ImageView arrowImageView, TextView billIssuedTextView,
      TextView dateTimeTextView, TextView invoiceIdTextView,
      TextView invoicePaidDateTextView, ImageView invoiceStatusImageView,
      TextView invoiceStatusTextView, TextView invoiceTotalAmountTextView,
      ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.billIssuedTextView = billIssuedTextView;
    this.dateTimeTextView = dateTimeTextView;
    this.invoiceIdTextView = invoiceIdTextView;
    this.invoicePaidDateTextView = invoicePaidDateTextView;
    this.invoiceStatusImageView = invoiceStatusImageView;
    this.invoiceStatusTextView = invoiceStatusTextView;
    this.invoiceTotalAmountTextView = invoiceTotalAmountTextView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BillingInvoiceListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // while still returning the row itself. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.billing_invoice_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BillingInvoiceListItemBinding bind(View rootView) {
    int id;
    // Lookups run in this order and stop at the first null, so when several views are absent only
    // the first in this order is reported, starting with the arrow image.
    missingId: {
      id = R.id.arrow_image_view;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.bill_issued_text_view;
      TextView billIssuedTextView = ViewBindings.findChildViewById(rootView, id);
      if (billIssuedTextView == null) {
        break missingId;
      }

      id = R.id.date_time_text_view;
      TextView dateTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTextView == null) {
        break missingId;
      }

      id = R.id.invoice_id_text_view;
      TextView invoiceIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceIdTextView == null) {
        break missingId;
      }

      id = R.id.invoice_paid_date_text_view;
      TextView invoicePaidDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (invoicePaidDateTextView == null) {
        break missingId;
      }

      id = R.id.invoice_status_image_view;
      ImageView invoiceStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceStatusImageView == null) {
        break missingId;
      }

      id = R.id.invoice_status_text_view;
      TextView invoiceStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceStatusTextView == null) {
        break missingId;
      }

      id = R.id.invoice_total_amount_text_view;
      TextView invoiceTotalAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTotalAmountTextView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a layout whose root is any other type throws
      // ClassCastException here even after all eight lookups succeed.
      return new BillingInvoiceListItemBinding((ConstraintLayout) rootView, arrowImageView,
          billIssuedTextView, dateTimeTextView, invoiceIdTextView, invoicePaidDateTextView,
          invoiceStatusImageView, invoiceStatusTextView, invoiceTotalAmountTextView,
          (ConstraintLayout) rootView);
    }
    // getResourceName turns the integer id into its full name in package:type/entry form, so the
    // message shows which view is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
