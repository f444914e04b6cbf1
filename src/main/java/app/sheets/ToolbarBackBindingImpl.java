/*
 * Concrete binding for the back toolbar: it locates the root and four views with ids once in the
 * constructor, hands them to the base class, and keeps only a dirty flag because nothing is bound.
 */
package app.sheets;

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
public class ToolbarBackBindingImpl extends ToolbarBackBinding {
    /**
     * Maps view ids to slots in the array that mapBindings returns; slot 0 is not in this table
     * and holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.action_view, 4);
    }

    private long mDirtyFlags = -1;

    public ToolbarBackBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the array size: the root plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ToolbarBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Each cast must match the view type at that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) views[0], (LinearLayout) views[1], (TextView) views[2], (ImageView) views[3], (View) views[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to push into the views, so a pass only clears the flag.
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
