/*
 * Loads marker bitmaps for icon URLs from the image loader's disk cache, looking each one up under
 * the URL plus a "_MARKER" suffix. Only URLs that are already cached get decoded; nothing is
 * downloaded, so uncached icons are simply absent from the result.
 */
package app.zones;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.nostra13.universalimageloader.core.ImageLoader;

import kotlin.ranges.RangesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class IconLoader {

    /**
     * Precondition: the file must already be cached, because only fileExists handles a null cache
     * entry. BitmapFactory.decodeFile returns null when it cannot decode the file, so map values
     * may be null.
     */
    private final Bitmap loadBitmap(String fileName) {
        File file = ImageLoader.getInstance().getDiskCache().get(fileName);
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    private final boolean fileExists(String fileName) {
        File file = ImageLoader.getInstance().getDiskCache().get(fileName);
        return file == null ? false : file.exists();
    }

    // Maps each icon URL whose marker image is in the disk cache to its decoded bitmap.
    public final Map<String, Bitmap> loadIcons(List<String> iconUrls) {
        // Null URLs are dropped here. Duplicate URLs stay in the list but collapse into a single
        // map key later.
        Iterable<String> urls = CollectionsKt.filterNotNull(iconUrls);
        ArrayList<String> cachedUrls = new ArrayList<>();
        for (String url : urls) {
            if (fileExists(url + "_MARKER")) {
                cachedUrls.add(url);
            }
        }
        // The capacity grows with the number of cached URLs but never falls below 16; for example,
        // three cached URLs still get 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(cachedUrls, 10)), 16);
        Map<String, Bitmap> icons = new LinkedHashMap<>(capacity);
        for (String url : cachedUrls) {
            icons.put(url, loadBitmap(url + "_MARKER"));
        }
        return icons;
    }
}
