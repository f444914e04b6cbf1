/*
 * Binds the four ButtonMenu rows of an existing settings view by id and keeps them, with the root,
 * as fields. bind looks each row up under the root in turn. It builds the binding only once every
 * row is found, and otherwise throws a NullPointerException that names the missing id. The private
 * constructor only stores what bind found, so there is no other way to get an instance.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.ButtonMenu;

/**
 * View binding for the account settings rows included in account_details_fragment. The root must
 * be a LinearLayout, and all four rows are required.
 */
public final class SettingsBinding {
    /**
     * Returned by getRoot. bind casts the view it is given to LinearLayout, so a root of any other
     * type throws ClassCastException, but only after all four rows have been found.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ButtonMenu secondRow;

    @NonNull
    public final ButtonMenu thirdRow;

    @NonNull
    public final ButtonMenu nfcRow;

    @NonNull
    public final ButtonMenu fourthRow;

    private SettingsBinding(@NonNull LinearLayout rootView, @NonNull ButtonMenu secondRow,
                            @NonNull ButtonMenu thirdRow, @NonNull ButtonMenu nfcRow,
                            @NonNull ButtonMenu fourthRow) {
        this.rootView = rootView;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.nfcRow = nfcRow;
        this.fourthRow = fourthRow;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // id follows each lookup, so the exception names the first missing row.
        int id = R.id.second_row;
        ButtonMenu secondRow = ViewBindings.findChildViewById(rootView, id);
        if (secondRow != null) {
            id = R.id.third_row;
            ButtonMenu thirdRow = ViewBindings.findChildViewById(rootView, id);
            if (thirdRow != null) {
                id = R.id.nfc_row;
                ButtonMenu nfcRow = ViewBindings.findChildViewById(rootView, id);
                if (nfcRow != null) {
                    id = R.id.fourth_row;
                    ButtonMenu fourthRow = ViewBindings.findChildViewById(rootView, id);
                    if (fourthRow != null) {
                        return new SettingsBinding((LinearLayout) rootView, secondRow, thirdRow,
                                nfcRow, fourthRow);
                    }
                }
            }
        }
        // getResourceName turns the id that was left in place into its full package:type/entry
        // name for the message, so the exception tells which row the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
