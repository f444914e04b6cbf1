/*
 * Builds a report row's binding from its inflated views; with nothing to bind, its only state is
 * the dirty flag that tells data binding whether a rebind is pending.
 */
package reportbinding;

import android.util.SparseIntArray;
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
public class ReportItemBindingImpl extends ReportItemBinding {
    /**
     * Only the icon and label need ids; the container is taken from the root slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.label, 2);
    }

    /**
     * Starts nonzero, so a new binding reports pending work until its first execution.
     */
    private long mDirtyFlags = -1;

    public ReportItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots and no includes, so null is passed for the include table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ReportItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot 0 is the root view itself, cast to LinearLayout for container.
        super(bindingComponent, root, 0, (LinearLayout) views[0], (ImageView) views[1], (TextView) views[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole execution.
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
        // Returns false because no observable field is bound.
        return false;
    }
}
