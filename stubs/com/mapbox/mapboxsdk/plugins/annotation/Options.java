// Stand-in for the Mapbox annotation plugin (com.mapbox.mapboxsdk.plugins.annotation), which draws through the Maps SDK's native renderer that can't run here.
package com.mapbox.mapboxsdk.plugins.annotation;

/** What an annotation is created from. */
public abstract class Options<T extends Annotation<?>> {

    abstract T build(long id);
}
