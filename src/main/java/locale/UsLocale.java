/*
 * Exposes Locale.US as a shared constant, assigned once when the class loads.
 */
package locale;

import java.util.Locale;

public class UsLocale {

    public static final Locale usLocale;

    static{
        usLocale = Locale.US;
    }
}
