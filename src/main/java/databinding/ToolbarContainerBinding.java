/*
 * Data binding for a container layout: a LinearLayout root, a content FrameLayout, a
 * TopNotification view and an included toolbar_back layout whose binding is nested here. It has no
 * variables of its own. Its work is keeping the nested toolbar binding in step: invalidating it
 * together with itself, counting the toolbar's pending work as its own, and running the toolbar's
 * bindings in each pass. Changes reported by the toolbar set flag 0x1.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.sheets.ToolbarBackBinding;
import com.renrizo.app.R;

@SuppressWarnings("unchecked")
public class ToolbarContainerBinding extends TopNotificationLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized for all 4 slots. setIncludes records that the root at index 0
        // contains one include named toolbar_back, bound into slot 1 from R.layout.toolbar_back.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"toolbar_back"}
            , new int[] {1}
            , new int[] {R.layout.toolbar_back});
        sViewsWithIds = new android.util.SparseIntArray();
        // The content frame and the top notification are found by id and placed in slots 2 and 3.
        sViewsWithIds.put(R.id.content_frame_layout, 2);
        sViewsWithIds.put(R.id.top_notification, 3);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long pendingFlags = -1L;
    public ToolbarContainerBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolbarContainerBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // 1 local field is observed, the nested toolbar binding at index 0, which onFieldChange
        // dispatches on.
        super(component, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (ToolbarBackBinding) bindings[1]
            , (com.renrizo.app.uitopnotification.TopNotification) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the toolbar binding as nested in this one, so its changes arrive here through
        // onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending work counts as this binding's, so callers checking for pending
        // bindings also wait for the toolbar.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBackBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.pendingFlags = 0;
        }
        // The flags are cleared without being tested. executeBindingsOn then runs any pending
        // toolbar bindings inside this pass.
        executeBindingsOn(this.toolbar);
    }
}
