// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), which no registry serves here.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A message pushed to the app, carrying its data as string pairs. */
public final class RemoteMessage {

    private final Bundle bundle;
    private Map<String, String> data;

    /** Reads the data from the bundle's string values, leaving out the transport's own keys. */
    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> values = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    values.put(key, (String) value);
                }
            }
            data = Collections.unmodifiableMap(values);
        }
        return data;
    }
}
