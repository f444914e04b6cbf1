package signupname;

import app.options.SettingsView;

/**
 * The name step: the first and last name fields and the button that submits them.
 */
public interface NameView extends SettingsView {

    void setNames(String firstName, String lastName);

    void focusNameField();

    void setButtonVisible(boolean visible);
}
