/*
 * Wraps the SSO sign-up subscription info screen: a FragmentSlideFrameLayout root with one message
 * text view. inflate builds the sign_up_sso_new_subscription_info_fragment layout, optionally adds
 * it to a parent and calls bind. bind finds message_text_view or throws with that id in the
 * message.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Inflated binding class for a view construct of {@code sign_up_sso_new_subscription_info_fragment};.
 */
public final class SignUpSsoSubscriptionInfoBinding {
    private final FragmentSlideFrameLayout rootView;

    public final TextView messageText;

    private SignUpSsoSubscriptionInfoBinding(FragmentSlideFrameLayout rootView, TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    public FragmentSlideFrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, so the parent only lends layout parameters; attachToParent true
     * requires a non-null parent for addView.
     */
    public static SignUpSsoSubscriptionInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sign_up_sso_new_subscription_info_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SignUpSsoSubscriptionInfoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.message_text_view;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The root view must be a FragmentSlideFrameLayout, or this cast throws
            // ClassCastException.
            return new SignUpSsoSubscriptionInfoBinding((FragmentSlideFrameLayout) rootView, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
