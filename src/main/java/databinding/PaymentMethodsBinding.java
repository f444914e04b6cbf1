/*
 * Binds the payment method selection screen, a FragmentSlideFrameLayout holding one RecyclerView
 * of payment methods. inflate creates it detached, adds it to parent only when asked and passes it
 * to bind. bind fails with a NullPointerException naming the id if the list is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;
import androidx.viewbinding.ViewBindings;

public final class PaymentMethodsBinding {
  private final FragmentSlideFrameLayout rootView;

  public final RecyclerView paymentMethodsRecyclerView;

  private PaymentMethodsBinding(FragmentSlideFrameLayout rootView,
      RecyclerView paymentMethodsRecyclerView) {
    this.rootView = rootView;
    this.paymentMethodsRecyclerView = paymentMethodsRecyclerView;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  public static PaymentMethodsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, and the later addView keeps that
    // view as the one passed to bind.
    View root = inflater.inflate(R.layout.payments_select_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentMethodsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.payment_methods_recycler_view;
      RecyclerView paymentMethodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FragmentSlideFrameLayout.
      return new PaymentMethodsBinding((FragmentSlideFrameLayout) rootView,
          paymentMethodsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
