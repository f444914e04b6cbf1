package localization;

import java.util.Locale;

/**
 * Something whose resources can be switched to another language.
 */
public interface Localized {
    void setLocale(Locale locale);
}
