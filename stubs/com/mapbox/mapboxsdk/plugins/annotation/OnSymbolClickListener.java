// Stand-in for the Mapbox annotation plugin (com.mapbox.mapboxsdk.plugins.annotation), which draws through the Maps SDK's native renderer that can't run here.
package com.mapbox.mapboxsdk.plugins.annotation;

/** Told of a tap on a symbol. */
public interface OnSymbolClickListener extends OnAnnotationClickListener<Symbol> {
}
