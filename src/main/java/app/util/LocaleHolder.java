/*
 * Caches the default locale's language code when the class first loads.
 */
package app.util;

import java.util.Locale;

public final class LocaleHolder {
  private LocaleHolder() {}

  public static String language;

  static {
    language = Locale.getDefault().getLanguage();
  }
}
