/*
 * Wraps SharedPreferences to read and write boolean values by key; each method rejects a null key
 * through a Kotlin not-null check.
 */
package app.sorting;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesStore {

    private final SharedPreferences preferences;

    public PreferencesStore(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        preferences = sharedPreferences;
    }

    public final void putBoolean2(String value, boolean z) {
        Intrinsics.checkNotNullParameter(value, "valueName");
        // apply() writes to disk in the background but updates memory at once, so getBoolean sees
        // the value immediately.
        preferences.edit().putBoolean(value, z).apply();
    }

    public final boolean getBoolean(String value, boolean z) {
        Intrinsics.checkNotNullParameter(value, "valueName");
        return preferences.getBoolean(value, z);
    }
}
