package app.map;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mapbox.mapboxsdk.maps.Style;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Map style images of the rack symbols: the big rack icons of RackState and the small icons of
 * RackIcon.
 */
public final class HubLineStyles {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Registers every rack icon under the name the rack symbols use. Both sets share one map,
         * so a RackIcon name equal to a RackState name replaces that bitmap.
         */
        public final void addImagesToStyle(Style style, Resources resources) {
            Intrinsics.checkNotNullParameter(style, "style");
            Intrinsics.checkNotNullParameter(resources, "resources");
            HashMap<String, Bitmap> images = new HashMap<>();
            for (RackState rackState : RackState.values()) {
                images.put(rackState.getIconName(), BitmapFactory.decodeResource(resources, rackState.getIconResId()));
            }
            for (RackIcon rackIcon : RackIcon.values()) {
                images.put(rackIcon.getIconName(), BitmapFactory.decodeResource(resources, rackIcon.getIconResId()));
            }
            style.addImages(images);
        }
    }
}
