/*
 * Binds the membership status details layout: a FragmentSlideFrameLayout root holding a
 * RecyclerView. inflate builds R.layout.memberships_details_status_fragment without attaching it
 * and adds it to the parent only when asked. It then passes the new root to bind, and getRoot
 * hands that same root back.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

@SuppressWarnings("unchecked")
public final class MembershipDetailsStatusBinding {
    @NonNull
    private final FragmentSlideFrameLayout rootView;

    @NonNull
    public final RecyclerView detailsRecyclerView;

    private MembershipDetailsStatusBinding(@NonNull FragmentSlideFrameLayout rootView,
                                           @NonNull RecyclerView detailsRecyclerView) {
        this.rootView = rootView;
        this.detailsRecyclerView = detailsRecyclerView;
    }

    @NonNull
    public FragmentSlideFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MembershipDetailsStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.memberships_details_status_fragment, parent, false);
        // parent is marked nullable, but attaching needs it: passing null with attachToParent true
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MembershipDetailsStatusBinding bind(@NonNull View rootView) {
        // The RecyclerView is the only required child. If it is absent, a NullPointerException
        // carries its resource name.
        RecyclerView detailsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.details_recycler_view);
        if (detailsRecyclerView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.details_recycler_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the root to be a FragmentSlideFrameLayout. Any other root class fails
        // with ClassCastException.
        return new MembershipDetailsStatusBinding((FragmentSlideFrameLayout) rootView, detailsRecyclerView);
    }
}
