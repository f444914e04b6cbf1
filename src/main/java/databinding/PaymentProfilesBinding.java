/*
 * View binding for the payment profiles screen. It inflates the sign-up payment options layout and
 * requires one child, a RecyclerView with the payment_profiles_recycler_view id, under a root that
 * must be a FragmentSlideFrameLayout. If that child is missing, bind throws a NullPointerException
 * naming its resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class PaymentProfilesBinding {
    private final FragmentSlideFrameLayout rootView;
    
    public final RecyclerView paymentProfilesRecyclerView;
    
    private PaymentProfilesBinding(FragmentSlideFrameLayout rootView, RecyclerView paymentProfilesRecyclerView) {
        this.rootView = rootView;
        this.paymentProfilesRecyclerView = paymentProfilesRecyclerView;
    }
    
    public FragmentSlideFrameLayout getRoot() {
        return rootView;
    }
    
    public static PaymentProfilesBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout's own root is returned; a true attachToParent with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.sign_up_payment_options_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static PaymentProfilesBinding bind(View rootView) {
        // On a missing view, id holds the resource that was not found.
        int id;
        missingId: {
            id = R.id.payment_profiles_recycler_view;
            RecyclerView paymentProfilesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            // A break here leaves id set to the recycler view's id for the error message below.
            if (paymentProfilesRecyclerView == null) break missingId;
            
            // The root is cast, so a root of another type throws ClassCastException.
            return new PaymentProfilesBinding((FragmentSlideFrameLayout) rootView,
                    paymentProfilesRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
