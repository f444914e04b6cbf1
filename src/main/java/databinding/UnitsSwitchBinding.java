/*
 * Binds a units row: a LinearLayout root whose required children are a ButtonSwitcher, a hint text
 * view and a value text view, checked in that order. Only the switcher and the value text are kept
 * as fields. The hint view must exist but is not exposed. A missing child raises a
 * NullPointerException with its resource name.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.ButtonSwitcher;

@SuppressWarnings("unchecked")
public final class UnitsSwitchBinding {
    @NonNull
    public final ButtonSwitcher switchUnitsButton;

    @NonNull
    public final TextView unitsValueTextView;

    private UnitsSwitchBinding(@NonNull LinearLayout rootView, @NonNull ButtonSwitcher switchUnitsButton,
                               @NonNull TextView unitsHintTextView, @NonNull TextView unitsValueTextView) {
        this.switchUnitsButton = switchUnitsButton;
        this.unitsValueTextView = unitsValueTextView;
    }

    @NonNull
    public static UnitsSwitchBinding bind(@NonNull View rootView) {
        // Reassigning id before each lookup makes the error name the exact missing view. For
        // example, it gives R.id.units_hint_text_view when only the hint is absent.
        int id = R.id.switch_units_button;
        ButtonSwitcher switchUnitsButton = ViewBindings.findChildViewById(rootView, id);
        if (switchUnitsButton != null) {
            id = R.id.units_hint_text_view;
            TextView unitsHintTextView = ViewBindings.findChildViewById(rootView, id);
            if (unitsHintTextView != null) {
                id = R.id.units_value_text_view;
                TextView unitsValueTextView = ViewBindings.findChildViewById(rootView, id);
                if (unitsValueTextView != null) {
                    return new UnitsSwitchBinding((LinearLayout) rootView, switchUnitsButton, unitsHintTextView,
                            unitsValueTextView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
