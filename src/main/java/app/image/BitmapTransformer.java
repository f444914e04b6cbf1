package app.image;

import android.graphics.Bitmap;

/**
 * A single step that maps one bitmap to another; callers use the returned bitmap.
 */
public interface BitmapTransformer {

		/**
		 * Applies transformation to an original bitmap
		 *
		 * @return transformed bitmap
		 */
		Bitmap transform(Bitmap bitmap);
}
