/*
 * Concrete binding for the report toolbar: it resolves the toolbar and both buttons from the
 * inflated root, then tracks one dirty flag because the layout binds no values. invalidateAll sets
 * the flag and asks for a rebind, executeBindings only clears it, and hasPendingBindings reports
 * whether it is still set.
 */
package reportbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renrizo.app.R;

/**
 * Views are mapped by id: the root at 0 and the others in declaration order from 1. The
 * layout has no variables, so only the dirty flag is kept.
 */
public class ToolbarReportBindingImpl extends ToolbarReportBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.submit_button, 1);
        sViewsWithIds.put(R.id.send_button, 2);
    }

    /**
     * Starts at -1 so the binding counts as pending before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public ToolbarReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 must match the slots the constructor casts from; null means the layout has no
        // included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ToolbarReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // localFieldCount is 0 because no observable fields are watched, which is also why
        // onFieldChange returns false.
        super(bindingComponent, root, 0, (LinearLayout) views[0], (Button) views[1], (Button) views[2]);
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
