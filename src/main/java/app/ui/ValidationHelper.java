package app.ui;

import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Checks a text field against a pattern and shows the result in its background.
 */
public final class ValidationHelper {

    private ValidationHelper() {
    }

    /**
     * The whole text must match the pattern; a null pattern accepts any text.
     */
    public static boolean isValid(EditText editText, String pattern) {
        String text = editText.getText() == null ? "" : editText.getText().toString();
        return pattern == null || Pattern.compile(pattern).matcher(text).matches();
    }

    public static void applyBackground(EditText editText, ValidationBackgrounds background) {
        editText.setBackgroundResource(background.getBackgroundRes());
    }
}
