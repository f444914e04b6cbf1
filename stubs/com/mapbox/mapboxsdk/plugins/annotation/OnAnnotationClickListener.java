// Stand-in for the Mapbox annotation plugin (com.mapbox.mapboxsdk.plugins.annotation), which draws through the Maps SDK's native renderer that can't run here.
package com.mapbox.mapboxsdk.plugins.annotation;

/** Told of a tap on an annotation; returns true when it consumed the tap. */
public interface OnAnnotationClickListener<T extends Annotation<?>> {

    boolean onAnnotationClick(T t);
}
