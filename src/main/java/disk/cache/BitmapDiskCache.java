/*
 * Declares a string-keyed disk cache that maps each key to a file and stores either a Bitmap or a
 * copied input stream.
 */
package disk.cache;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import com.nostra13.universalimageloader.utils.IoUtils;

public interface BitmapDiskCache {
    File fileFor(String key);

    boolean putBitmap(String key, Bitmap bitmap) throws IOException;

    boolean putStream(String key, InputStream inputStream, IoUtils.CopyListener listener) throws IOException;
}
