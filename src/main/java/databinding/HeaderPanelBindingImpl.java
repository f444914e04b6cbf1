/*
 * Concrete binding for the header panel, which has no variables. The constructor collects the
 * layout's views into five slots, wraps the header and panel children in their own bindings and
 * schedules one pass. Since nothing is observed, executeBindings only clears the dirty flags and
 * onFieldChange declines every change.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.R;

public class HeaderPanelBindingImpl extends HeaderPanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.panel, 3);
        // Slots 2 to 4 are filled by id. Slot 0 (rootLayout) and slot 1 (bodyLayout) come from
        // binding tags, which is why only those two tags are cleared below.
        sViewsWithIds.put(R.id.top_frame_layout, 4);
    }

    public HeaderPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HeaderPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header and panel entries are wrapped with their own bind only when mapBindings found
        // them, so either nested binding can be null.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , bindings[2] != null ? ArrowLabelItemBinding.bind((View) bindings[2]) : null
                , bindings[3] != null ? ItemSwitcherBinding.bind((View) bindings[3]) : null
                , (LinearLayout) bindings[0]
                , (FrameLayout) bindings[4]
        );
        bodyLayout.setTag(null);
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This layout has no variables; only the dirty flags are cleared.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
