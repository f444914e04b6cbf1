/*
 * Decodes a bitmap for every BikeIcon and BikeSmallIcon value from the app resources and registers
 * all of them on a map style in one call.
 */
package app.map.bike

import android.content.res.Resources
import android.graphics.BitmapFactory
import com.mapbox.mapboxsdk.maps.Style

class MapImageLoader {

    companion object {

        fun addImagesToStyle(style: Style, resources: Resources) {
            // Pairs are inserted in order, so if a small icon's name equals a large icon's name,
            // the small icon's bitmap replaces it.
            style.addImages(hashMapOf(
                    *BikeIcon.values().map { img -> img.resourceName to BitmapFactory.decodeResource(resources, img.resId) }.toTypedArray(),
                    *BikeSmallIcon.values().map { img -> img.imageName to BitmapFactory.decodeResource(resources, img.resId) }.toTypedArray()))
        }
    }
}
