/*
 * Number-to-string helpers built on java.text formats for the default locale. They render a
 * currency amount with at most two fraction digits, a value through a DecimalFormat pattern, a
 * value with a fixed number of fraction digits, and a whole number padded to a minimum digit count
 * without grouping.
 */
package app.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;

public final class CurrencyFormatter {

  public final String formatCurrency(double currencyValue, String currencyCode) {
    try {
      NumberFormat formatter = NumberFormat.getCurrencyInstance();
      formatter.setMaximumFractionDigits(2);
      // Currency.getInstance throws for a null or unknown ISO 4217 code. The catch then returns
      // the plain double, so 12.5 gives "12.5".
      formatter.setCurrency(Currency.getInstance(currencyCode));
      return formatter.format(currencyValue);
    } catch (Exception e) {
      e.printStackTrace();
      return "" + currencyValue;
    }
  }

  public final String formatWithPattern(long value, String pattern) {
    String stringValue = new DecimalFormat(pattern).format(value);
    return stringValue;
  }

  public final String formatFractionDigits(double value, int fractionDigits) {
    NumberFormat formatter = NumberFormat.getNumberInstance();
    formatter.setMinimumFractionDigits(fractionDigits);
    formatter.setMaximumFractionDigits(fractionDigits);

    return formatter.format(value);
  }

  public final String formatIntegerDigits(double value, int minIntegerDigits) {
    NumberFormat formatter = NumberFormat.getNumberInstance();
    // With the default HALF_EVEN rounding, 7.6 and a minimum of 2 digits gives "08".
    formatter.setMinimumIntegerDigits(minIntegerDigits);
    formatter.setMaximumFractionDigits(0);
    formatter.setGroupingUsed(false);
    return formatter.format(value);
  }

}
