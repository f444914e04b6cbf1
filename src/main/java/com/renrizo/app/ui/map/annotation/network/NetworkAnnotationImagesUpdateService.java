/*
 * Background job that builds marker images for map annotations: for each key in the intent's
 * NetworkImageUrls list it loads the cached image through Universal Image Loader, draws it inside
 * a shared background bitmap and saves the result in the disk cache under the key plus _MARKER.
 * Work is enqueued through Starter, so every request uses one job id. Keys that are empty, already
 * have a marker, or fail to load are skipped.
 */
package com.renrizo.app.ui.map.annotation.network;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.core.app.JobIntentService;

import java.io.File;
import java.util.List;

import com.nostra13.universalimageloader.core.ImageLoader;
import logging.Logger;

public final class NetworkAnnotationImagesUpdateService extends JobIntentService {

    /**
     * Single shared instance; Starter's constructor is private.
     */
    public static final Starter starter = new Starter();

    public static void start(Context context, Intent intent) {
        starter.enqueue(context, intent);
    }

    /**
     * True only when the disk cache returns a file that still exists on disk.
     */
    private boolean isCached(String cacheName) {
        File cachedFile = ImageLoader.getInstance().getDiskCache().get(cacheName);
        return cachedFile == null ? false : cachedFile.exists();
    }

    private Bitmap getCachedBitmap(String cacheName) {
        // A null result means the image couldn't be loaded, and the caller then skips the key.
        Bitmap mapImage = ImageLoader.getInstance().loadImageSync(cacheName);
        return mapImage == null ? null : mapImage;
    }

    /**
     * Output has the background's size; the image is scaled into the box spanning 15–84% of the
     * width and 13–75% of the height, so a 100×100 background gives Rect(15, 13, 84, 75).
     */
    private Bitmap composeSymbolBitmap(Bitmap mapImage, Bitmap symbolBackgroundBitmap) {
        Bitmap symbolBitmap = Bitmap.createBitmap(symbolBackgroundBitmap.getWidth(),
                symbolBackgroundBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        double leftOffset = 0.15;
        double topOffset = 0.13;
        double rightOffset = 0.84;
        double bottomOffset = 0.75;

        Rect rect = new Rect(
                (int) (symbolBitmap.getWidth() * leftOffset),
                (int) (symbolBitmap.getHeight() * topOffset),
                (int) (symbolBitmap.getWidth() * rightOffset),
                (int) (symbolBitmap.getHeight() * bottomOffset)
        );
        Canvas canvas = new Canvas(symbolBitmap);
        // Background is drawn first so the image lands on top of it.
        canvas.drawBitmap(symbolBackgroundBitmap, 0f, 0f, null);
        canvas.drawBitmap(mapImage, null, rect, null);

        return symbolBitmap;
    }

    private boolean storeMarkerImage(String markerImageKey, Bitmap bitmapImage) {
        try {
            // Checked exceptions from save leave through rethrow as unchecked, so they propagate
            // out of onHandleWork instead of yielding false.
            return ImageLoader.getInstance().getDiskCache().save(markerImageKey, bitmapImage);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void generateMarkerImage(String cacheName, Bitmap symbolBackgroundBitmap) {

        if (cacheName.length() == 0) {
            return;
        }

        // For example a key "a.png" gets its marker stored as "a.png_MARKER".
        String markerImageKey = cacheName + "_MARKER";

        // An existing marker is never rebuilt, so repeat jobs only do work for new keys.
        if (isCached(markerImageKey)) {
            return;
        }

        Bitmap mapImage = getCachedBitmap(cacheName);
        if (mapImage == null) {
            return;
        }

        Bitmap symbolBitmap = composeSymbolBitmap(mapImage, symbolBackgroundBitmap);

        storeMarkerImage(markerImageKey, symbolBitmap);
    }

    private void processImageUrls(List<String> images) {
        // Decoded once per job and shared by every marker drawn in it.
        Bitmap symbolBackgroundBitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), 2131231054);

        for (String imageUrl : images) {
            generateMarkerImage(imageUrl, symbolBackgroundBitmap);
        }
    }

    @Override
    protected void onHandleWork(Intent intent) {
        Logger.log("Annotations: Start fetching");

        // With no extras or no list, the job ends after only the start log line.
        List<String> images = intent.getExtras() == null ? null : intent.getExtras().getStringArrayList("NetworkImageUrls");

        if (images == null) {
            return;
        }

        processImageUrls(images);

        Logger.log("Annotations: Stop fetching");
    }

    // Rethrows checked exceptions from the disk cache without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast throws the Throwable as it is; the RuntimeException return type only
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    public static final class Starter {
        private Starter() {
        }

        public void enqueue(Context context, Intent intent) {
            // All enqueues use the same job id, as JobIntentService expects for one service class.
            enqueueWork(context, NetworkAnnotationImagesUpdateService.class, 1988, intent);
        }
    }

}
