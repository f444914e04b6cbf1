/*
 * Concrete binding that resolves seven views of a list row from the inflated root and passes them
 * to DetailRowBinding. The layout binds no values, so one dirty flag is the whole state.
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is still set.
 */
package routebinding;

import android.util.SparseIntArray;

import app.ui.binding.DetailRowBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renrizo.app.R;

/**
 * Views are mapped by id: the root at 0 and the others in declaration order from 1. The
 * layout has no variables, so only the dirty flag is kept.
 */
public class RouteListItemBindingImpl extends DetailRowBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
        sViewsWithIds.put(R.id.value_text, 3);
        sViewsWithIds.put(R.id.caption_text, 4);
        sViewsWithIds.put(R.id.footer_text, 5);
        sViewsWithIds.put(R.id.root_container, 6);
        sViewsWithIds.put(R.id.icon_image, 7);
    }

    /**
     * Starts at -1, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public RouteListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the slot count: the root plus the seven ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private RouteListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // views[0], the root, is not passed on; the superclass gets only slots 1 to 7, in the
        // order the ids were mapped.
        super(bindingComponent, root, 0, (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (LinearLayout) views[6], (ImageView) views[7]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
