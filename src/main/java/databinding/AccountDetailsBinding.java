/*
 * Gives typed access to the views of the account details layout, whose root is a
 * FragmentSlideFrameLayout. inflate creates the layout and passes its root to bind. bind looks up
 * each required child by id, wraps the three included sections (buttons, header, units) in their
 * own binding objects, and returns the holder. If any required id is absent, bind throws instead
 * of returning a partly filled binding, so every public field is set once an instance exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;
import com.renrizo.app.uicore.view.floatingedittext.FloatingEditTextView;
import com.renrizo.app.uicore.view.floatingedittext.FloatingPhoneNumberEditTextView;
import androidx.viewbinding.ViewBindings;

public final class AccountDetailsBinding {

    @NonNull
    private final FragmentSlideFrameLayout root;

    /**
     * Binding for the included view with id buttons. Its children are reached through this object,
     * not through fields of this class; header and units work the same way.
     */
    @NonNull
    public final SettingsBinding buttons;

    @NonNull
    public final FloatingEditTextView emailEditText;

    @NonNull
    public final FloatingEditTextView firstNameEditText;

    @NonNull
    public final AccountPinBinding header;

    @NonNull
    public final FloatingEditTextView lastNameEditText;

    @NonNull
    public final TextView logoutTextView;

    @NonNull
    public final FloatingPhoneNumberEditTextView phoneNumberEditText;

    @NonNull
    public final Button saveButton;

    @NonNull

    public final UnitsSwitchBinding units;

    /**
     * Only bind calls this private constructor, and only after every lookup has succeeded, so none
     * of the arguments is null here.
     */
    private AccountDetailsBinding(@NonNull FragmentSlideFrameLayout root, @NonNull SettingsBinding buttons, @NonNull FloatingEditTextView emailEditText, @NonNull FloatingEditTextView firstNameEditText, @NonNull AccountPinBinding header, @NonNull FloatingEditTextView lastNameEditText, @NonNull TextView logoutTextView, @NonNull FloatingPhoneNumberEditTextView phoneNumberEditText, @NonNull Button saveButton, @NonNull UnitsSwitchBinding units) {
        this.root = root;
        this.buttons = buttons;
        this.emailEditText = emailEditText;
        this.firstNameEditText = firstNameEditText;
        this.header = header;
        this.lastNameEditText = lastNameEditText;
        this.logoutTextView = logoutTextView;
        this.phoneNumberEditText = phoneNumberEditText;
        this.saveButton = saveButton;
        this.units = units;
    }

    @NonNull
    public FragmentSlideFrameLayout getRoot() {
        return root;
    }

    /**
     * Resolves the nine child ids in a fixed order and stops at the first one that is missing.
     * ViewBindings.findChildViewById searches beneath rootView, so rootView must be the inflated
     * root of this layout and not its parent.
     */
    @NonNull
    public static AccountDetailsBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error path below through
        // break. Only a complete set of views reaches the return inside it.
        missingId:
        {
            // id is updated before each lookup, so after a break it still holds the id that was
            // not found. For example, if email_edit_text is absent, id equals R.id.email_edit_text
            // when the message is built.
            id = R.id.buttons;
            View buttons = ViewBindings.findChildViewById(rootView, id);
            if (buttons == null) {
                break missingId;
            }
            // The included layout's root goes to its own binding's bind, so that nested lookup
            // runs before the remaining ids of this layout are checked.
            SettingsBinding buttons_ = SettingsBinding.bind(buttons);
            id = R.id.email_edit_text;
            FloatingEditTextView emailEditText = (FloatingEditTextView) ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }
            id = R.id.first_name_edit_text;
            FloatingEditTextView firstNameEditText = (FloatingEditTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstNameEditText == null) {
                break missingId;
            }
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            AccountPinBinding header_ = AccountPinBinding.bind(header);
            id = R.id.last_name_edit_text;
            FloatingEditTextView lastNameEditText = (FloatingEditTextView) ViewBindings.findChildViewById(rootView, id);
            if (lastNameEditText == null) {
                break missingId;
            }
            id = R.id.logout_text_view;
            TextView logoutTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (logoutTextView == null) {
                break missingId;
            }
            id = R.id.phone_number_edit_text;
            FloatingPhoneNumberEditTextView phoneNumberEditText = (FloatingPhoneNumberEditTextView) ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberEditText == null) {
                break missingId;
            }
            id = R.id.save_button;
            Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.units;
            View units = ViewBindings.findChildViewById(rootView, id);
            if (units == null) {
                break missingId;
            }
            UnitsSwitchBinding units_ = UnitsSwitchBinding.bind(units);
            // The cast requires the bound view itself to be a FragmentSlideFrameLayout. Any other
            // root type fails here with a ClassCastException, and only after all nine children
            // were found.
            return new AccountDetailsBinding((FragmentSlideFrameLayout) rootView, buttons_, emailEditText, firstNameEditText, header_, lastNameEditText, logoutTextView, phoneNumberEditText, saveButton, units_);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the exception
        // message names the missing view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with attachToRoot false so that bind always receives the new layout's root and not
     * the parent. The root is added to parent by hand only when asked. parent is still passed so
     * the root gets layout params from it, and a null parent with attachToParent true throws at
     * addView.
     */
    @NonNull
    public static AccountDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull
        View root = inflater.inflate(R.layout.account_details_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
