package card;

import app.payment2.CreditCard;

import java.util.regex.Pattern;

/**
 * Payment card number helpers: removing the display formatting, detecting the card type from the
 * leading digits and checking a whole number.
 */
public final class CardNumberUtils {

    private static final Pattern VISA = Pattern.compile("^4\\d*");
    private static final Pattern MASTERCARD = Pattern.compile("^(5[1-5]|222[1-9]|22[3-9]\\d|2[3-6]\\d{2}|27[01]\\d|2720)\\d*");
    private static final Pattern AMERICAN_EXPRESS = Pattern.compile("^3[47]\\d*");
    private static final Pattern DISCOVER = Pattern.compile("^(6011|65|64[4-9]|622)\\d*");
    private static final Pattern JCB = Pattern.compile("^35(2[89]|[3-8]\\d)\\d*");
    private static final Pattern DINERS_CLUB = Pattern.compile("^3(0[0-5]|[689])\\d*");

    private static final int MIN_LENGTH = 12;
    private static final int MAX_LENGTH = 19;

    private CardNumberUtils() {
    }

    /**
     * Removes every character that is not a digit, e.g. "4111 1111 1111 1111" gives
     * "4111111111111111".
     */
    public static String stripFormatting(String number) {
        return number.replaceAll("\\D", "");
    }

    /**
     * The digits of a formatted number as a long. Throws NumberFormatException when there are no
     * digits or too many for a long.
     */
    public static long parseNumber(String number) {
        return Long.parseLong(stripFormatting(number));
    }

    /**
     * The type that the leading digits of a formatted or plain number belong to, UNKNOWN while they
     * match none (also for an incomplete prefix).
     */
    public static CreditCard.CardType getCardType(String number) {
        String digits = stripFormatting(number);
        if (VISA.matcher(digits).matches()) {
            return CreditCard.CardType.VISA;
        }
        if (MASTERCARD.matcher(digits).matches()) {
            return CreditCard.CardType.MASTERCARD;
        }
        if (AMERICAN_EXPRESS.matcher(digits).matches()) {
            return CreditCard.CardType.AMERICAN_EXPRESS;
        }
        if (DISCOVER.matcher(digits).matches()) {
            return CreditCard.CardType.DISCOVER;
        }
        if (JCB.matcher(digits).matches()) {
            return CreditCard.CardType.JCB;
        }
        if (DINERS_CLUB.matcher(digits).matches()) {
            return CreditCard.CardType.DINERS_CLUB;
        }
        return CreditCard.CardType.UNKNOWN;
    }

    /**
     * True for 12 to 19 digits that pass the Luhn checksum: from the right, every second digit is
     * doubled (minus 9 above 9) and the sum of all digits must be a multiple of 10.
     */
    public static boolean isValidNumber(long number) {
        String digits = Long.toString(number);
        if (number <= 0 || digits.length() < MIN_LENGTH || digits.length() > MAX_LENGTH) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int digit = digits.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }
}
