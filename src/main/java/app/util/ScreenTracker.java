package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Editable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.renrizo.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.mobility.model.Addressable;
import app.mobility.model.Hub;
import app.mobility.model.Station;
import app.mobility.model.Vehicle;
import app.network4.Network;
import app.sorting.LocationComparators;
import app.ui.ActivityUtils;
import appdi.AppComponentLocator;
import data.DataComponentProvider;
import logging.Logger;

/**
 * Static helpers shared by the screens. initialize must run first (App.onCreate), since the
 * checks that need a Context use the application context kept there.
 */
public final class ScreenTracker {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * The launcher (splash) and main (map) screens, named by class name as this class is built
     * before the screens.
     */
    private static final String START_ACTIVITY = "com.renrizo.app.ui.splash.SplashActivity";
    private static final String HOME_ACTIVITY = "com.renrizo.app.ui.main.MainActivity";

    private static final CurrencyFormatter CURRENCY_FORMATTER = new CurrencyFormatter();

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

    /**
     * Logs a screen view. screen is {key, title, group}, as in the app.screens constants.
     */
    public static void trackScreen(String[] screen) {
        Logger.info("Screen view: " + screen[1] + " (key " + screen[0] + ", group " + screen[2] + ")");
    }

    /**
     * Logs a tracking line with the given values joined, e.g. a screen's key, title and group.
     */
    public static void track(String... values) {
        Logger.info("Track: " + TextUtils.join(", ", values));
    }

    /**
     * The amount in the network's currency, e.g. 12.5 in EUR gives "€12.50" (layout from the
     * default locale).
     */
    public static String formatPrice(double amount, Network network) {
        return CURRENCY_FORMATTER.formatCurrency(amount, network.getDetails().getCurrency());
    }

    /**
     * A membership balance in the network's currency, formatted as formatPrice does.
     */
    public static String formatBalance(double balance, Network network) {
        return formatPrice(balance, network);
    }

    /**
     * The number with exactly fractionDigits decimals, e.g. 30 with 0 gives "30".
     */
    public static String formatNumber(double value, int fractionDigits) {
        return CURRENCY_FORMATTER.formatFractionDigits(value, fractionDigits);
    }

    /**
     * "MM:ss" below one hour (125 gives "02:05"), "HH:mm" from one hour (3661 gives "01:01"); the
     * caller adds the unit label.
     */
    public static String formatDuration(int seconds) {
        return new TimeFormatter(appContext).formatDuration(seconds, null, null);
    }

    /**
     * The bolt icon, in its low form at 25% or less, the level at which the battery counts as low.
     */
    public static int getBatteryIconResId(double level) {
        return level <= 25.0 ? R.drawable.ic_battery_level_low_bolt : R.drawable.ic_battery_level_bolt;
    }

    /**
     * Starts the activity with the given enter and exit animations (0 for none).
     */
    public static void startActivityWithAnimation(Activity activity, Intent intent, int enterAnim, int exitAnim) {
        ActivityUtils.startActivityWithAnimation(activity, intent, enterAnim, exitAnim);
    }

    /**
     * Starts the activity for a result with the given enter and exit animations (0 for none).
     */
    public static void startActivityForResultWithAnimation(Activity activity, Intent intent, int enterAnim,
                                                           int exitAnim, int requestCode) {
        ActivityUtils.startActivityForResultWithAnimation(activity, intent, enterAnim, exitAnim, requestCode);
    }

    /**
     * Hides the soft keyboard from the activity's focused view.
     */
    public static void hideKeyboard(Activity activity) {
        ActivityUtils.hideKeyboard(activity);
    }

    /**
     * Replaces the whole text of s with text.
     */
    public static void setTextSafely(Editable s, CharSequence text) {
        s.replace(0, s.length(), text);
    }

    /**
     * True when the app may read the location: coarse or fine location permission is granted.
     */
    public static boolean isLocationAvailable() {
        return ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when the location permission is granted, as isLocationAvailable.
     */
    public static boolean isLocationEnabled() {
        return isLocationAvailable();
    }

    /**
     * True when the location permission is granted, so the navigation may read the last location.
     */
    public static boolean isEnabled() {
        return isLocationAvailable();
    }

    /**
     * True while a network is connected, so a route request can be sent.
     */
    public static boolean isActive() {
        return isNetworkConnected();
    }

    /**
     * A new list of the items, nearest to location first; items without a position come last. A
     * null location keeps the given order. Items are networks, stations or search results.
     */
    public static <T> List<T> sortByDistance(Location location, List<T> items) {
        List<T> sorted = new ArrayList<>(items);
        if (location != null) {
            Collections.sort(sorted, (a, b) -> LocationComparators.DistanceHelper.compareByDistance(
                    LocationComparators.distanceHelper, location, positionOf(a), positionOf(b)));
        }
        return sorted;
    }

    /**
     * Where an item is: a network's own location, or a station's or search result's.
     */
    private static Location positionOf(Object item) {
        if (item instanceof Network) {
            return ((Network) item).getDetails().getLocation();
        }
        return item instanceof Station ? ((Station) item).getLocation() : ((Addressable) item).getLocation();
    }

    /**
     * Hubs and vehicles in one list, nearest to location first; the list may be changed.
     */
    public static List<Station> buildNearbyList(Location location, List<Hub> hubs, List<Vehicle> vehicles) {
        List<Station> stations = new ArrayList<>(hubs);
        stations.addAll(vehicles);
        return sortByDistance(location, stations);
    }

    /**
     * Ends the session (clears the stored token and user) and restarts the app from its launcher
     * screen in a fresh task. As the map's logout, the device's push token is first removed at the
     * server, with the token that is cleared; the result is not waited for.
     */
    public static void logout(Activity activity) {
        ((DataComponentProvider) appContext).getDataComponent().userRepository()
                .removeStoredFcmToken().subscribe(() -> { }, throwable -> { });
        AppComponentLocator.from(appContext).sessionRepository().clear();
        activity.startActivity(Intent.makeRestartActivityTask(new ComponentName(activity, START_ACTIVITY)));
    }

    /**
     * Goes back to the main screen, closing the screens opened above it.
     */
    public static void openHomeScreen(Activity activity) {
        Intent intent = new Intent().setClassName(activity, HOME_ACTIVITY)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
