// Stand-in for the Mapbox Maps Android SDK (com.mapbox.mapboxsdk), a native renderer that can't run here.
package com.mapbox.mapboxsdk.location;

import android.content.Context;

import com.mapbox.mapboxsdk.maps.Style;

/** What a location component is activated with. */
public final class LocationComponentActivationOptions {

    private final Context context;
    private final Style style;
    private final int styleRes;

    private LocationComponentActivationOptions(Builder builder) {
        this.context = builder.context;
        this.style = builder.style;
        this.styleRes = builder.styleRes;
    }

    public static Builder builder(Context context, Style fullyLoadedMapStyle) {
        return new Builder(context, fullyLoadedMapStyle);
    }

    public Context context() {
        return context;
    }

    public Style style() {
        return style;
    }

    public int styleRes() {
        return styleRes;
    }

    public static final class Builder {

        private final Context context;
        private final Style style;
        private int styleRes;

        Builder(Context context, Style style) {
            this.context = context;
            this.style = style;
        }

        public Builder styleRes(int styleRes) {
            this.styleRes = styleRes;
            return this;
        }

        /**
         * Builds without checking the style; Mapbox's build throws IllegalArgumentException when
         * the style is not fully loaded.
         */
        public LocationComponentActivationOptions build() {
            return new LocationComponentActivationOptions(this);
        }
    }
}
