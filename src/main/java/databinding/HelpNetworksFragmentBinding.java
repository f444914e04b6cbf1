/*
 * Wraps the help-networks screen, whose ConstraintLayout root holds a RecyclerView of networks.
 * inflate builds the layout, optionally adds it to a parent and calls bind, which finds the list
 * by networks_recycler_view or throws with that id in the message.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.R;
import androidx.viewbinding.ViewBindings;

/**
 * Inflated binding class for a view construct of {@code help_networks_fragment};.
 */
public final class HelpNetworksFragmentBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView networksList;

    private HelpNetworksFragmentBinding(ConstraintLayout rootView, RecyclerView networksList) {
        this.rootView = rootView;
        this.networksList = networksList;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, so the parent only supplies layout parameters. With
     * attachToParent true, parent must be non-null for addView.
     */
    public static HelpNetworksFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.help_networks_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HelpNetworksFragmentBinding bind(View rootView) {
        int id;
        missingId: {
        id = R.id.networks_recycler_view;
            RecyclerView networksList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (networksList == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new HelpNetworksFragmentBinding((ConstraintLayout) rootView, networksList);
        }
        String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }}
