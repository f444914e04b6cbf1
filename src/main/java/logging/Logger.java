package logging;

import android.util.Log;

/**
 * The app's log: every line goes to Android's log under the tag last set.
 */
public final class Logger {

    private static String tag = "App";

    private Logger() {
    }

    public static void setTag(String newTag) {
        tag = newTag;
    }

    public static void log(String message) {
        Log.d(tag, message);
    }

    public static void info(String message) {
        Log.i(tag, message);
    }
}
