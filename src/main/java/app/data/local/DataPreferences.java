/*
 * Stores session data in the given SharedPreferences. The token and user are kept as Gson JSON
 * strings through read and write, while the push token and device id are plain strings. Writes use
 * apply, which updates the in-memory values at once and saves to disk later. getToken,
 * getUserToken and isLoggedUser all derive from the saved token, and clearSession removes only the
 * token and user keys.
 */
package app.data.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import app.model.User;
import app.util.LocaleHolder;
import auth.Token;

import com.google.gson.Gson;

import java.util.UUID;

/**
 * What the app keeps between runs: the signed-in user's token and profile, the push token and the
 * device's id.
 */
public class DataPreferences {
    /**
     * Renaming a key leaves data saved under the old name unreachable.
     */
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER = "user";
    private static final String KEY_PUSH_TOKEN = "push_token";
    private static final String KEY_DEVICE_ID = "device_id";

    private final SharedPreferences preferences;
    private final Gson gson;
    private final Context context;

    public DataPreferences(SharedPreferences preferences, Gson gson, Context context) {
        this.preferences = preferences;
        this.gson = gson;
        this.context = context;
    }

    /** The access token of the signed-in user, or null. */
    public String getToken() {
        Token token = getSavedToken();
        // A saved token without an access token also counts as signed out.
        return token == null ? null : token.getAccessToken();
    }

    public String getUserToken() {
        return getToken();
    }

    public boolean isLoggedUser() {
        return getToken() != null;
    }

    public Token getSavedToken() {
        return read(KEY_TOKEN, Token.class);
    }

    public void saveToken(Token token) {
        write(KEY_TOKEN, token);
    }

    public User getUser() {
        return read(KEY_USER, User.class);
    }

    public void saveUser(User user) {
        write(KEY_USER, user);
    }

    public void saveGcmToken(String token) {
        preferences.edit().putString(KEY_PUSH_TOKEN, token).apply();
    }

    public String getGcmToken() {
        return preferences.getString(KEY_PUSH_TOKEN, null);
    }

    public String getFcmToken() {
        return getGcmToken();
    }

    /** A random id made on first use and kept from then on. */
    public String getDeviceId() {
        String id = preferences.getString(KEY_DEVICE_ID, null);
        // The first call stores a new random UUID; later calls return the stored one until the
        // preferences are cleared.
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    public String getLanguage() {
        // Read from the shared LocaleHolder field, not from preferences.
        return LocaleHolder.language;
    }

    public String getAppVersion() {
        try {
            // Flag 0 asks only for basic package info; a missing versionName becomes an empty
            // string, as does a failed lookup.
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return version == null ? "" : version;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Forgets the user and the token; the push token and device id stay. */
    public void clearSession() {
        preferences.edit().remove(KEY_TOKEN).remove(KEY_USER).apply();
    }

    private <T> T read(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        // A missing key yields null without calling Gson.
        return json == null ? null : gson.fromJson(json, type);
    }

    private void write(String key, Object value) {
        // A null value stores null through putString, which removes the key, so read returns null
        // afterwards.
        preferences.edit().putString(key, value == null ? null : gson.toJson(value)).apply();
    }
}
