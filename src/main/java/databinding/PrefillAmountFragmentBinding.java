/*
 * Binds the sign-up prefill amount screen. inflate builds the tree from
 * sign_up_prefill_amount_fragment and bind requires six children under the
 * FragmentSlideFrameLayout root: a RecyclerView of amounts, a ButtonDescriptionView and four
 * TextViews. Only four of them are kept in the holder, together with the root. The header and
 * sub-header must be present for binding to succeed but cannot be reached through this class. The
 * first missing child aborts binding with an exception naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.R;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;
import androidx.viewbinding.ViewBindings;

public final class PrefillAmountFragmentBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final RecyclerView amountsRecyclerView;

  @NonNull
  public final ButtonDescriptionView descriptionView;

  @NonNull
  public final TextView paymentPlanNameTextView;

  @NonNull
  public final TextView paymentPlanTripFeeTextView;

  /**
   * Receives all six looked-up views. headerTextView and subHeaderTextView are not assigned to any
   * field.
   */
  private PrefillAmountFragmentBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull RecyclerView amountsRecyclerView, @NonNull ButtonDescriptionView descriptionView,
      @NonNull TextView headerTextView, @NonNull TextView paymentPlanNameTextView,
      @NonNull TextView paymentPlanTripFeeTextView, @NonNull TextView subHeaderTextView) {
    this.rootView = rootView;
    this.amountsRecyclerView = amountsRecyclerView;
    this.descriptionView = descriptionView;
    this.paymentPlanNameTextView = paymentPlanNameTextView;
    this.paymentPlanTripFeeTextView = paymentPlanTripFeeTextView;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrefillAmountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching afterwards on request gives bind a standalone root in both
    // cases.
    View root = inflater.inflate(R.layout.sign_up_prefill_amount_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrefillAmountFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves this block early, carrying the failing id to the exception below.
    missingId: {
      id = R.id.amounts_recycler_view;
      RecyclerView amountsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (amountsRecyclerView == null) {
        break missingId;
      }

      id = R.id.description_view;
      // The cast throws ClassCastException if the view found under description_view is not a
      // ButtonDescriptionView.
      ButtonDescriptionView descriptionView = (ButtonDescriptionView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.header_text_view;
      TextView headerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.payment_plan_name_text_view;
      TextView paymentPlanNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentPlanNameTextView == null) {
        break missingId;
      }

      id = R.id.payment_plan_trip_fee_text_view;
      TextView paymentPlanTripFeeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentPlanTripFeeTextView == null) {
        break missingId;
      }

      id = R.id.sub_header_text_view;
      TextView subHeaderTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subHeaderTextView == null) {
        break missingId;
      }

      // The root must be a FragmentSlideFrameLayout, or this cast fails after all six lookups have
      // succeeded.
      return new PrefillAmountFragmentBinding((FragmentSlideFrameLayout) rootView,
          amountsRecyclerView, descriptionView, headerTextView, paymentPlanNameTextView,
          paymentPlanTripFeeTextView, subHeaderTextView);
    }
    // If only sub_header_text_view is missing, the first five lookups succeed and the sixth breaks
    // out. The exception names sub_header_text_view even though no field ever holds that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
