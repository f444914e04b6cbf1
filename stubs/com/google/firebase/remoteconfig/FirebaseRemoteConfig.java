// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which no registry serves here.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Remote config with no server: values are the defaults the app sets, and fetching and activating
 * complete at once with nothing new.
 */
public class FirebaseRemoteConfig {

    private static final String TAG = "FirebaseRemoteConfig";
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Takes the settings; with no server to fetch from they change nothing. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * Replaces the defaults with those of an XML resource of the application: a defaultsMap of
     * entry elements, each with a key and a value. A resource that cannot be read leaves what was
     * read before the error.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        defaults.clear();
        Resources resources = ActivityThread.currentApplication().getResources();
        try (XmlResourceParser parser = resources.getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            defaults.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                }
            }
        } catch (Resources.NotFoundException | XmlPullParserException | IOException e) {
            Log.e(TAG, "Could not read the defaults resource " + resourceId, e);
        }
        return Tasks.forResult(null);
    }

    /** Completes with false: there is no server, so nothing new is fetched or activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** The default set for the key, or a static value (empty, false, 0) if there is none. */
    public FirebaseRemoteConfigValue getValue(String key) {
        String value = defaults.get(key);
        return value != null ? new ConfigValue(value, true) : new ConfigValue("", false);
    }
}
