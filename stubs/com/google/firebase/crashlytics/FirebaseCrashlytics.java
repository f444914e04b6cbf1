// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics), which no registry serves here.
package com.google.firebase.crashlytics;

import android.util.Log;

/** Writes what it is given to Android's log instead of sending it. */
public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "Non-fatal exception", throwable);
    }
}
