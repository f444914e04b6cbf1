/*
 * Abstract data binding for the main screen. It holds a Mapbox MapView inside a map container,
 * close, help and bike icon images, a RecyclerView, a top notification and an overlay container.
 * Each field is final and set once from the matching constructor argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.mapboxsdk.maps.MapView;
import com.renrizo.app.uitopnotification.TopNotification;

@SuppressWarnings("unchecked")
public abstract class MainScreenBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView helpButton;
    @NonNull
    public final MapView mapView;
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout mapContainer;
    @NonNull
    public final ImageView bikeIcon;
    @NonNull
    public final TopNotification topNotification;
    @NonNull
    public final FrameLayout overlayContainer;

    /**
     * MainScreenBindingImpl picks each argument from its mapped array by index. Reordering
     * parameters here therefore requires reordering the casts there, or views land in the wrong
     * fields or fail to cast.
     */
    protected MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView closeButton, ImageView helpButton, RecyclerView recyclerView, LinearLayout linearLayout, MapView mapView, FrameLayout mapContainer,
                                ImageView bikeIcon, TopNotification topNotification, FrameLayout overlayContainer) {
        super(_bindingComponent, _root, _localFieldCount);

        this.closeButton = closeButton;
        this.helpButton = helpButton;
        this.mapView = mapView;
        this.recyclerView = recyclerView;
        this.mapContainer = mapContainer;
        this.bikeIcon = bikeIcon;
        this.topNotification = topNotification;
        this.overlayContainer = overlayContainer;
    }

}
