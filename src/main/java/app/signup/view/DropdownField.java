/*
 * Spinner-based sign-up field whose first entry is a hint built from the field name and whose
 * other entries are the model's options. A required field counts as unselected while the hint is
 * chosen. Its background switches between a valid and an error drawable, and it is refreshed on
 * setValue or when a caller invokes refreshBackground.
 */
package app.signup.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.renrizo.app.R;

import app.network4.CustomField;

public class DropdownField extends Spinner implements SignUpField {
    private CustomField fieldModel;

    public DropdownField(Context context, CustomField fieldModel) {
        super(context);
        this.fieldModel = fieldModel;
        setupSpinner(fieldModel);
    }

    private void setupSpinner(CustomField fieldModel) {
        OptionAdapter adapter = new OptionAdapter(getContext(), fieldModel);
        setAdapter(adapter);

        updateBackground();
        applyMargins();
    }

    private void updateBackground() {
        // valid and error background drawable resources
        setBackgroundResource(isValid() ? 2131230814 : 2131230815);
    }

    private void applyMargins() {
        // The same dimension is used for all four margins, in LinearLayout parameters with
        // wrap_content size.
        int dimensionPixelSize =
                (int) getResources().getDimension(R.dimen.sign_up_spinner_margin);

        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize,
                dimensionPixelSize);
        setLayoutParams(params);
    }

    @Override
    public boolean isValid() {
        // Invalid only when the field is required, at least one real option exists and the hint at
        // position 0 is selected. A required field whose model has no options has a count of 1 and
        // is valid.
        return !(fieldModel.isRequired() && getAdapter().getCount() >= 2 &&
                getSelectedItemPosition() == 0);
    }

    public void refreshBackground() {
        updateBackground();
    }

    @Override
    public String getKey() {
        return fieldModel.getKey();
    }

    @Override
    public String getValue() {
        int selectedItemPosition = getSelectedItemPosition();
        // Position 0 is the hint, so it reports an empty value.
        if (selectedItemPosition > 0) {
            return ((OptionAdapter) getAdapter()).getItem(selectedItemPosition);
        }
        return "";
    }

    @Override
    public void setValue(String value) {
        // An unknown value gives -1 and leaves the selection and background as they were. A value
        // equal to the hint text selects position 0, which getValue still reports as empty.
        int index = ((OptionAdapter) getAdapter()).indexOfOption(value);
        if (index != -1 && index < getAdapter().getCount()) {
            setSelection(index);
            updateBackground();
        }
    }
}
