package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Static helpers shared by the screens. initialize must run first (App.onCreate), since the
 * checks that need a Context use the application context kept there.
 */
public final class ScreenTracker {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private static Context appContext;

    private ScreenTracker() {
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * True while the device has a connected network.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager manager =
                (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager == null ? null : manager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Upper-case hex, two digits a byte: {0x04, (byte) 0xA1} gives "04A1".
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hex = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i] & 0xFF;
            hex[i * 2] = HEX_DIGITS[value >>> 4];
            hex[i * 2 + 1] = HEX_DIGITS[value & 0x0F];
        }
        return new String(hex);
    }

    /**
     * True when every digit is the same, as in "1111".
     */
    public static boolean isRepeatingDigits(char[] digits) {
        for (int i = 1; i < digits.length; i++) {
            if (digits[i] != digits[0]) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when each digit is one more than the one before ("1234") or each one less ("4321").
     */
    public static boolean isSequentialDigits(char[] digits) {
        boolean ascending = true;
        boolean descending = true;
        for (int i = 1; i < digits.length; i++) {
            ascending &= digits[i] == digits[i - 1] + 1;
            descending &= digits[i] == digits[i - 1] - 1;
        }
        return ascending || descending;
    }
}
