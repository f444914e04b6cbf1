package signupinfo;

import app.network4.CustomField;
import app.options.SettingsView;
import app.signup.view.SignUpField;

/**
 * The additional info step: one input per custom field of the network, plus the RFID card number
 * field when the plan collects it.
 */
public interface AdditionalInfoView extends SettingsView {

    /** Adds a free text or number field. */
    void addTextField(CustomField field);

    /** Adds a drop-down field for a field with options. */
    void addSpinnerField(CustomField field);

    /** Adds a date field. */
    void addChoiceField(CustomField field);

    /** Adds the RFID card number field. */
    void addCustomField();

    void setFieldValue(SignUpField field, String value);

    /** Puts a value into the RFID card number field. */
    void setCustomFieldValue(String value);

    /** Checks all fields again through the presenter. */
    void onValidate();

    void setButtonVisible(boolean visible);
}
