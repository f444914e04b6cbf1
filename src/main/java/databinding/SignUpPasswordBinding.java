/*
 * View binding for the sign-up password screen. inflate builds the layout, optionally attaches it,
 * then calls bind. bind requires a ButtonDescriptionView and an EditTextSignUp, found by id under
 * a root that must be a FragmentSlideFrameLayout. It throws a NullPointerException naming the
 * first of the two ids that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrizo.app.R;
import com.renrizo.app.ui.view.EditTextSignUp;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class SignUpPasswordBinding {
    private final FragmentSlideFrameLayout rootView;
    
    public final ButtonDescriptionView descriptionView;
    
    public final EditTextSignUp passwordEditText;
    
    private SignUpPasswordBinding(FragmentSlideFrameLayout rootView, ButtonDescriptionView descriptionView, EditTextSignUp passwordEditText) {
        this.rootView = rootView;
        this.descriptionView = descriptionView;
        this.passwordEditText = passwordEditText;
    }
    
    /**
     * Returns the cast root view; the two children are reached through the public fields.
     */
    public FragmentSlideFrameLayout getRoot() {
        return rootView;
    }
    
    public static SignUpPasswordBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout's own root for bind; addView below attaches it
        // only on request, and a null parent then fails.
        View root = inflater.inflate(R.layout.sign_up_password_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static SignUpPasswordBinding bind(View rootView) {
        // On a missing view, id holds the resource that was not found.
        int id;
        missingId: {
            // Setting id before each search lets a break report exactly which lookup failed. If
            // description_view is absent, password_edit_text is never searched.
            id = R.id.description_view;
            ButtonDescriptionView descriptionView = ViewBindings.findChildViewById(
					rootView, id);
            if (descriptionView == null) break missingId;
            
            id = R.id.password_edit_text;
            EditTextSignUp passwordEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) break missingId;
            
            // The cast throws ClassCastException if the root is not a FragmentSlideFrameLayout.
            return new SignUpPasswordBinding((FragmentSlideFrameLayout) rootView, descriptionView,
                    passwordEditText);
        }
        // Reached only through a break, with id still holding the failed lookup's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
