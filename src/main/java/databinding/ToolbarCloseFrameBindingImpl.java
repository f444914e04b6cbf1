/*
 * Implements the close-toolbar frame binding. This binding has no variables of its own, so its
 * work consists of keeping the included toolbar binding in step. A binding pass flushes the
 * toolbar's pending bindings, and the pending check and invalidation both reach into the toolbar
 * too. Changes reported by the toolbar arrive as local field 0 and set dirty bit 0x1.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class ToolbarCloseFrameBindingImpl extends ToolbarCloseFrameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table has three slots: 0 is the root FrameLayout, 1 is the toolbar_close
        // include and 2 is the content frame, which is found by its plain id through
        // sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"toolbar_close"}, new int[]{1}, new int[]{com.renrizo.app.R.layout.toolbar_close});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renrizo.app.R.id.content_frame_layout, 2);
    }

    public ToolbarCloseFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolbarCloseFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the toolbar binding. setContainedBinding
        // registers the toolbar there, so its changes come back through onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (app.sheets.ToolbarCloseBinding) bindings[1]
            );
        this.contentFrame.setTag(null);
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing here reads the dirty bits. A pass only clears them and runs whatever the toolbar
        // binding has pending.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding reports pending work if the toolbar has any, even when its own flags are
        // clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is assigned before toolbar.invalidateAll() is called. Bit 0x1 comes only from a toolbar
            // change reported through onChangeToolbar.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar before requesting a rebind, so the toolbar's pending bindings
        // are set when the next pass runs.
        toolbar.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            // Field 0 is the only tracked object; any other local field id returns false.
            case 0 :
                return onChangeToolbar((app.sheets.ToolbarCloseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(app.sheets.ToolbarCloseBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the toolbar sets bit 0x1 and returns true; any other field id
            // is ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

}
