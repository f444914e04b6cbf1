package app.map;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mapbox.mapboxsdk.maps.Style;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Map style images of the hub symbols: the big hub icons of HubIconType and the small icons of
 * HubAvailability.
 */
public final class HubFillStyles {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Registers every hub icon under the name the hub symbols use. Both sets share one map, so
         * a HubAvailability name equal to a HubIconType name replaces that bitmap.
         */
        public final void addImagesToStyle(Style style, Resources resources) {
            Intrinsics.checkNotNullParameter(style, "style");
            Intrinsics.checkNotNullParameter(resources, "resources");
            HashMap<String, Bitmap> images = new HashMap<>();
            for (HubIconType iconType : HubIconType.values()) {
                images.put(iconType.getStyleName(), BitmapFactory.decodeResource(resources, iconType.getIconRes()));
            }
            for (HubAvailability availability : HubAvailability.values()) {
                images.put(availability.getIconName(), BitmapFactory.decodeResource(resources, availability.getIconResId()));
            }
            style.addImages(images);
        }
    }
}
