/*
 * Provides two static helpers in extension style, where the first parameter plays the receiver
 * role. One registers an RxJava disposable with a composite. The other turns an Android color
 * resource into the RGBA string form used by the Mapbox color utilities.
 */
package app.screens;

import android.content.Context;

import com.mapbox.mapboxsdk.utils.ColorUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

public final class ContextExtensionsKt {
    public static final boolean addTo(Disposable disposable, CompositeDisposable compositeDisposable) {
        Intrinsics.checkNotNullParameter(disposable, "<this>");
        Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
        // Returns false when the composite is already disposed, and in that case RxJava disposes
        // the given disposable at once.
        return compositeDisposable.add(disposable);
    }

    public static final String colorResToRgbaString(Context context, int colorRes) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        String rgbaString = ColorUtils.colorToRgbaString(ContextCompat.getColor(context, colorRes));
        Intrinsics.checkNotNullExpressionValue(rgbaString, "colorResToRgbaString");
        return rgbaString;
    }
}
