// Stand-in for the location engine of Mapbox Android Core (com.mapbox.android.core.location), which the Maps SDK brings along and which isn't on the class path here.
package com.mapbox.android.core.location;

/** Told the result of a location request. */
public interface LocationEngineCallback<T> {

    void onSuccess(T result);

    void onFailure(Exception exception);
}
