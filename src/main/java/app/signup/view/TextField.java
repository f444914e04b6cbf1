/*
 * Sign-up text field whose hint is the field name, starred when required, and whose input mode is
 * chosen from the model's field type. Its normal or error state is set at creation and on
 * setValue. Typing does not re-run that check, but isValid always reflects the current text.
 */
package app.signup.view;

import android.content.Context;
import android.view.View;

import com.renrizo.app.R;
import com.renrizo.app.ui.view.EditTextSignUp;

import app.network4.CustomField;

public class TextField extends EditTextSignUp implements SignUpField {
    private CustomField fieldModel;

    public TextField(Context context, CustomField fieldModel) {
        super(context);
        this.fieldModel = fieldModel;
        setType(fieldModel);
        refreshState();
    }

    private void refreshState() {
        // 1 is the normal state, 3 the error state
        setState(isValid() ? 1 : 3);
    }

    private void setType(CustomField fieldModel) {
        String fieldName = fieldModel.getName();

        // A required field always gets a non-null hint string, so the null check below matters
        // only for optional fields.
        fieldName = fieldModel.isRequired() ? fieldName + "*" : fieldName;

        CustomField.FieldType type = fieldModel.getType();
        if (fieldName != null) {
            setHint(fieldName);
        }
        int type1;
        // ALPHA_NUM maps to 0 and every other type maps to 1, which is passed to the parent's int
        // setType.
        switch (type) {
            case ALPHA_NUM:
                type1 = 0;
                break;
            default:
                type1 = 1;
        }
        setType(type1);
    }

    @Override
    public boolean isValid() {
        if (fieldModel == null) return true;

        String value = getText().toString();
        return !(fieldModel.isRequired() && value.length() <= 0);
    }

    @Override
    public String getKey() {
        return fieldModel.getKey();
    }

    @Override
    public String getValue() {
        return getText().toString();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The colour is set after the parent's handling, so it is the one left in effect after
        // every focus change.
        super.onFocusChange(v, hasFocus);
        setTextColor(getResources().getColor(R.color.default_edit_text_text));
    }

    @Override
    public void setValue(String value) {
        setText(value);
        refreshState();
    }
}
