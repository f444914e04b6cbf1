/*
 * View binding for a row of legal texts. bind requires five text views and a root that must be a
 * LinearLayout, and it keeps only the root, the privacy policy text and the terms text. The
 * agreement, "and" and dot views are looked up and passed to the constructor but not stored. There
 * is no inflate method, so callers must bind a view that already exists.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrizo.app.R;

import androidx.viewbinding.ViewBindings;

public final class TermsAgreementBinding {
    private final LinearLayout rootView;
    
    public final TextView privacyPolicyTextView;
    
    public final TextView termsTextView;
    
    /**
     * The agreement, and, dot and layout parameters are accepted but not kept. Only the root and
     * two text views are available afterwards.
     */
    private TermsAgreementBinding(LinearLayout rootView, TextView agreementTextView, TextView andTextView, TextView dotTextView, LinearLayout legalTextsLinLayout, TextView privacyPolicyTextView, TextView termsTextView) {
        this.rootView = rootView;
        this.privacyPolicyTextView = privacyPolicyTextView;
        this.termsTextView = termsTextView;
    }
    
    public LinearLayout getRoot() {
        return rootView;
    }
    
    /**
     * All five lookups must succeed even though only two results are kept. A layout without
     * dot_text_view throws here.
     */
    public static TermsAgreementBinding bind(View rootView) {
        // On a missing view, id holds the resource that was not found.
        int id;
        missingId: {
            // id is set before each lookup, so the exception names the first view in this order
            // that is missing.
            id = R.id.agreement_text_view;
            TextView agreementTextView = ViewBindings.findChildViewById(rootView, id);
            if (agreementTextView == null) break missingId;
            
            id = R.id.and_text_view;
            TextView andTextView = ViewBindings.findChildViewById(rootView, id);
            if (andTextView == null) break missingId;
            
            id = R.id.dot_text_view;
            TextView dotTextView = ViewBindings.findChildViewById(rootView, id);
            if (dotTextView == null) break missingId;
            
            // The root is cast rather than found by id and serves as both the root and the legal
            // texts layout. A root of another type throws ClassCastException.
            LinearLayout legalTextsLinLayout = (LinearLayout) rootView;
            
            id = R.id.privacy_policy_text_view;
            TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyTextView == null) break missingId;
            
            id = R.id.terms_text_view;
            TextView termsTextView = ViewBindings.findChildViewById(rootView, id);
            if (termsTextView == null) break missingId;
            
            return new TermsAgreementBinding(legalTextsLinLayout, agreementTextView, andTextView,
                    dotTextView, legalTextsLinLayout, privacyPolicyTextView, termsTextView);
        }
        // Reached only by a break; the message carries the full resource name of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
