/*
 * View binding for the profile toolbar layout: inflate builds it, and bind resolves four required
 * children in order: background, back button, title and action button. It throws for the first one
 * missing. The root is kept as a plain View, so any root type is accepted.
 */
package app.sheets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrizo.app.R;

/**
 * A profile toolbar: back button, title and an action button on a background.
 */
public final class ToolbarBinding implements ViewBinding {
    private final View rootView;
    public final View backgroundView;
    public final ImageView backButton;
    public final TextView titleText;
    public final ImageView actionButton;

    private ToolbarBinding(View rootView, View backgroundView, ImageView backButton, TextView titleText, ImageView actionButton) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes root the toolbar's own top view; with attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolbarBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so after a break it still holds the failing id; with only
        // the title absent, the message names title_text.
        missingId: {
            id = R.id.background_view;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.action_button;
            ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Reaching this line means all four lookups found their views.
            return new ToolbarBinding((View) rootView, backgroundView, backButton, titleText, actionButton);
        }
        // getResourceName turns the failing id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
