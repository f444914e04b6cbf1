/*
 * Implements a top-notification screen binding over a LinearLayout root. Its parts are an included
 * back toolbar, a content FrameLayout and a TopNotification view. This binding has no variables of
 * its own, so it only keeps the contained binding in step. A binding pass flushes contentBinding,
 * and the pending check and invalidation both include it. Changes reported through local field 0
 * set dirty bit 0x1.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class TopNotificationBinding3 extends TopNotificationBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table has four slots: 0 is the root, 1 is the toolbar_back include, 2 is
        // content_frame_layout and 3 is top_notification. Slots 2 and 3 are found by plain id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"toolbar_back"}, new int[]{1}, new int[]{com.renrizo.app.R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renrizo.app.R.id.content_frame_layout, 2);
        sViewsWithIds.put(com.renrizo.app.R.id.top_notification, 3);
    }

    public TopNotificationBinding3(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TopNotificationBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the contained binding that
        // setContainedBinding registers below.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (app.sheets.ToolbarBackBinding) bindings[1]
            , (com.renrizo.app.uitopnotification.TopNotification) bindings[3]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        // contentBinding is inherited from the parent binding. Registering it here is what routes
        // its changes into onFieldChange.
        setContainedBinding(contentBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The copied flags are not consulted. A pass clears them and runs the pending bindings of
        // contentBinding.
        ViewDataBinding.executeBindingsOn(this.contentBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the contained binding as well, so the next pass rebinds it completely.
        contentBinding.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                // Local field 0 is treated as a ToolbarBackBinding, the same type as the include
                // in slot 1.
                return onChangeToolbar((app.sheets.ToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(app.sheets.ToolbarBackBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1; other field ids leave the flags unchanged.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @NonNull
    private final android.widget.LinearLayout root;
}
