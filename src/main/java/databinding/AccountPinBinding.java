/*
 * Binds an already inflated layout with a LinearLayout root. It looks up five required child views
 * by resource id and keeps three of them as public fields. The constructor is private and no
 * inflate helper exists, so bind is the only way to get an instance. If any child is absent,
 * binding stops with a NullPointerException that names that child's resource.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;

@SuppressWarnings("unchecked")
public final class AccountPinBinding {
    @NonNull
    public final TextView accountNumberValueTextView;

    @NonNull
    public final LinearLayout pinLinearLayout;

    @NonNull
    public final TextView pinCodeValueTextView;

    /**
     * Receives every view that was found, including both label views, but stores only the account
     * number value, the pin row layout and the pin code value. The labels only have to exist for
     * binding to succeed.
     */
    private AccountPinBinding(@NonNull LinearLayout rootView, @NonNull TextView accountNumberLabelTextView,
                              @NonNull TextView accountNumberValueTextView, @NonNull LinearLayout pinLinearLayout,
                              @NonNull TextView pinCodeLabelTextView, @NonNull TextView pinCodeValueTextView) {
        this.accountNumberValueTextView = accountNumberValueTextView;
        this.pinLinearLayout = pinLinearLayout;
        this.pinCodeValueTextView = pinCodeValueTextView;
    }

    @NonNull
    public static AccountPinBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the error after the nested checks names exactly
        // the view that failed. For example, a missing pin row leaves id at
        // R.id.header_pin_linear_layout.
        int id = R.id.account_number_label_text_view;
        TextView accountNumberLabelTextView = ViewBindings.findChildViewById(rootView, id);
        if (accountNumberLabelTextView != null) {
            id = R.id.account_number_value_text_view;
            TextView accountNumberValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (accountNumberValueTextView != null) {
                id = R.id.header_pin_linear_layout;
                LinearLayout pinLinearLayout = ViewBindings.findChildViewById(rootView, id);
                if (pinLinearLayout != null) {
                    id = R.id.pin_code_label_text_view;
                    TextView pinCodeLabelTextView = ViewBindings.findChildViewById(rootView, id);
                    if (pinCodeLabelTextView != null) {
                        id = R.id.pin_code_value_text_view;
                        TextView pinCodeValueTextView = ViewBindings.findChildViewById(rootView, id);
                        if (pinCodeValueTextView != null) {
                            // Casting the root means a view of another class fails with
                            // ClassCastException even when all five children exist.
                            return new AccountPinBinding((LinearLayout) rootView, accountNumberLabelTextView, accountNumberValueTextView,
                                    pinLinearLayout, pinCodeLabelTextView, pinCodeValueTextView);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
