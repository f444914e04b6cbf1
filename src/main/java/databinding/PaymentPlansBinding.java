/*
 * Binds the payment plan selection screen. inflate creates sign_up_select_payment_plan_fragment
 * against parent, attaches it only on request and hands it to bind. bind finds the empty-state
 * text and the plan list under a FragmentSlideFrameLayout root. The binding only holds references
 * and sets no visibility or adapter itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for sign_up_select_payment_plan_fragment: the list of a network's payment plans and the
 * text shown in its place when the network has none.
 */
public final class PaymentPlansBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final TextView noPlansText;

  @NonNull
  public final RecyclerView plansRecyclerView;

  private PaymentPlansBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull TextView noPlansText, @NonNull RecyclerView plansRecyclerView) {
    this.rootView = rootView;
    this.noPlansText = noPlansText;
    this.plansRecyclerView = plansRecyclerView;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.sign_up_select_payment_plan_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentPlansBinding bind(@NonNull View rootView) {
    // The first required child view that is missing ends the lookup and is reported by its ID.
    int id;
    missingId: {
      id = R.id.no_plans_text_view;
      // The generic lookup casts to the assigned type, so a view of another class under this id
      // throws ClassCastException here.
      TextView noPlansText = ViewBindings.findChildViewById(rootView, id);
      if (noPlansText == null) {
        break missingId;
      }

      id = R.id.plans_recycler_view;
      RecyclerView plansRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (plansRecyclerView == null) {
        break missingId;
      }

      // The root must be a FragmentSlideFrameLayout, or this cast throws ClassCastException.
      return new PaymentPlansBinding((FragmentSlideFrameLayout) rootView, noPlansText,
          plansRecyclerView);
    }
    // Reached only through a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
