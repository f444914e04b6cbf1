/*
 * Wraps the memberships rates screen, whose root is a FragmentSlideFrameLayout containing the
 * rates RecyclerView. inflate builds the layout and optionally attaches it to a parent. bind finds
 * the list by rates_recycler_view or throws with that id in the message.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Inflated binding class for a view construct of {@code memberships_rates_fragment};.
 */
public final class MembershipsRatesFragmentBinding {
    private final FragmentSlideFrameLayout rootView;

    public final RecyclerView ratesList;

    private MembershipsRatesFragmentBinding(FragmentSlideFrameLayout rootView, RecyclerView ratesList) {
        this.rootView = rootView;
        this.ratesList = ratesList;
    }

    public FragmentSlideFrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, so the parent only lends layout parameters; attachToParent true
     * then requires a non-null parent for addView.
     */
    public static MembershipsRatesFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.memberships_rates_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MembershipsRatesFragmentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rates_recycler_view;
            RecyclerView ratesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (ratesList == null) {
                break missingId;
            }

            // The root view must be a FragmentSlideFrameLayout, or this cast throws
            // ClassCastException.
            return new MembershipsRatesFragmentBinding((FragmentSlideFrameLayout) rootView, ratesList);
        }
        String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }}
