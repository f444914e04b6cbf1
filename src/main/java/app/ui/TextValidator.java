package app.ui;

import java.util.regex.Pattern;

/**
 * Checks a text against a pattern, as ValidationHelper does for a text field.
 */
public final class TextValidator {

    private TextValidator() {
    }

    /**
     * The whole text must match the pattern; a null pattern accepts any text.
     */
    public static boolean matches(String text, String pattern) {
        return pattern == null || Pattern.compile(pattern).matcher(text).matches();
    }
}
