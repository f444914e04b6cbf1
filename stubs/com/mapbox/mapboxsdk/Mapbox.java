// Stand-in for the Mapbox Maps Android SDK (com.mapbox.mapboxsdk), a native renderer that can't run here.
package com.mapbox.mapboxsdk;

import android.content.Context;

/** The SDK's entry point: keeps the application context and the access token the app gives it. */
public final class Mapbox {

    private static Mapbox instance;

    private final Context context;
    private String accessToken;

    private Mapbox(Context context, String accessToken) {
        this.context = context;
        this.accessToken = accessToken;
    }

    /** Makes the one instance on the first call; later calls replace its token. */
    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        if (instance == null) {
            instance = new Mapbox(context.getApplicationContext(), accessToken);
        } else {
            instance.accessToken = accessToken;
        }
        return instance;
    }

    public static synchronized String getAccessToken() {
        return instance != null ? instance.accessToken : null;
    }

    public static synchronized Context getApplicationContext() {
        return instance != null ? instance.context : null;
    }
}
