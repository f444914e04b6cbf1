/*
 * Concrete binding for the set route type screen. It resolves the root layout, a RecyclerView and
 * a TopNotification by id, and the included toolbar_back layout as its own binding. No values are
 * bound, so apart from its dirty flag it only forwards work to the toolbar binding. invalidateAll,
 * executeBindings and hasPendingBindings each pass through to it.
 */
package routebinding;

import android.util.SparseIntArray;

import app.ui.binding.RouteTypeBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.sheets.ToolbarBackBinding;
import com.renrizo.app.R;
import com.renrizo.app.uitopnotification.TopNotification;

/**
 * Views are mapped by id: the root at 0 and the others in declaration order from 1, then the included layouts. The
 * layout has no variables, so only the dirty flag is kept.
 */
public class SetRouteTypeActivityBindingImpl extends RouteTypeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include sits under the root at index 0, and its binding goes to slot 3, after the
        // two id-mapped views.
        sIncludes.setIncludes(0, new String[]{"toolbar_back"}, new int[]{3}, new int[]{R.layout.toolbar_back});
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.top_notification, 2);
    }

    private long mDirtyFlags = -1;

    public SetRouteTypeActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root, two id-mapped views and the included toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SetRouteTypeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (LinearLayout) views[0], (RecyclerView) views[1], (TopNotification) views[2], (ToolbarBackBinding) views[3]);
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests go through this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this flag is set or the toolbar binding still has unapplied changes.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
