/*
 * Data binding for a notification layout with a frame root, a notification view and four images.
 * It declares no variables: there are no observable fields, and executeBindings only clears the
 * dirty flag. So binding here just maps the views and keeps the root frame.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.R;

public class TopNotificationBinding extends TopNotificationIconsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 hold the views by id and the root frame takes slot 0, which is why six
        // slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_notification, 1);
        sViewsWithIds.put(R.id.blue_circle_image_view, 2);
        sViewsWithIds.put(R.id.logo_image_view, 3);
        sViewsWithIds.put(R.id.bike_left_image_view, 4);
        sViewsWithIds.put(R.id.bike_right_image_view, 5);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;
    public TopNotificationBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TopNotificationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.renrizo.app.uitopnotification.TopNotification) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since no view state depends on which input changed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a rebind does, so hasPendingBindings becomes false after the
        // first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
