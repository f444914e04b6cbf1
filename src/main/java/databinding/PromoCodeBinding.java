/*
 * Binds the promo code screen. inflate creates promo_code against parent, attaches it only on
 * request and hands the view to bind. bind finds the code field, its info text and the apply
 * button in that order. The binding holds only these references and the root, and adds no
 * listeners or text of its own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Inflated binding class for a view construct of {@code promo_code}: the code field, its info or
 * error text and the apply button.
 */
public final class PromoCodeBinding {
    private final FragmentSlideFrameLayout rootView;

    public final EditText promoCodeEditText;

    public final TextView promoCodeInfoText;

    public final Button applyButton;

    private PromoCodeBinding(FragmentSlideFrameLayout rootView, EditText promoCodeEditText,
            TextView promoCodeInfoText, Button applyButton) {
        this.rootView = rootView;
        this.promoCodeEditText = promoCodeEditText;
        this.promoCodeInfoText = promoCodeInfoText;
        this.applyButton = applyButton;
    }

    public FragmentSlideFrameLayout getRoot() {
        return rootView;
    }

    public static PromoCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root, which bind needs for its cast; addView then
        // attaches it, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.promo_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a FragmentSlideFrameLayout. A missing view throws NullPointerException
     * naming its resource.
     */
    public static PromoCodeBinding bind(View rootView) {
        int id;
        // id is updated before each lookup so that a break reports the view that was not found;
        // for example, a missing apply button reports apply_button.
        missingId: {
            id = R.id.promo_code_edit_text;
            EditText promoCodeEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (promoCodeEditText == null) {
                break missingId;
            }

            id = R.id.promo_code_info_text;
            TextView promoCodeInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (promoCodeInfoText == null) {
                break missingId;
            }

            id = R.id.apply_button;
            Button applyButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            // Reached only when all three views were found.
            return new PromoCodeBinding((FragmentSlideFrameLayout) rootView, promoCodeEditText,
                    promoCodeInfoText, applyButton);
        }
        // getResourceName turns the int id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
