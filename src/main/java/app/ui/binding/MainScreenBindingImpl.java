/*
 * Concrete binding for the main screen layout, with no includes and no observed fields. The public
 * constructor maps the root into a nine-slot array: slot 0 holds the root and slots 1 to 8 come
 * from the id table. The private constructor casts those slots into MainScreenBinding's fields.
 * Its dirty flag only tracks whether the initial bind has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.mapboxsdk.maps.MapView;
import com.renrizo.app.uitopnotification.TopNotification;

import app.ui.ViewIds;

public class MainScreenBindingImpl extends MainScreenBinding {

    /**
     * No included layouts, so mapBindings resolves only the ids registered below.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Indexes here must match the casts in the private constructor, for example closeButton at
        // 4 and mapView at 2.
        VIEWS_WITH_IDS.put(ViewIds.contentLayout, 1);
        VIEWS_WITH_IDS.put(ViewIds.mapView, 2);
        VIEWS_WITH_IDS.put(ViewIds.overlayContainer, 3);
        VIEWS_WITH_IDS.put(ViewIds.closeButton, 4);
        VIEWS_WITH_IDS.put(ViewIds.bikeIcon, 5);
        VIEWS_WITH_IDS.put(ViewIds.helpButton, 6);
        VIEWS_WITH_IDS.put(ViewIds.recyclerView, 7);
        VIEWS_WITH_IDS.put(ViewIds.topNotification, 8);
    }

    private long dirtyFlags = -1L;

    public MainScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    private MainScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0,
                (ImageView) bindings[4],(ImageView) bindings[6], (RecyclerView) bindings[7], (LinearLayout) bindings[1],
                (MapView) bindings[2], (FrameLayout) bindings[0], (ImageView) bindings[5], (TopNotification) bindings[8],
                (FrameLayout) bindings[3]);
        // The root, slot 0, is the map container. Its tag is cleared before setRootTag marks the
        // root with this binding.
        this.mapContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
