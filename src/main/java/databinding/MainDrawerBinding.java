/*
 * Data binding for the main drawer layout: mapBindings walks the inflated tree once into a
 * seven-slot array, the constructor hands the slots to AbstractMainDrawerBinding, and the included
 * toolbar binding is registered as a contained binding. Its only mutable state is dirtyFlags,
 * guarded by synchronized blocks; invalidateAll, hasPendingBindings and executeBindings each also
 * reach the toolbar binding, so rebinding this layout refreshes the toolbar too.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.sheets.ToolbarBinding2;
import com.renrizo.app.R;

public class MainDrawerBinding extends AbstractMainDrawerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots, as read back in the private constructor: 0 root frame, 1 drawer, 2 toolbar
        // container, 3 menu, 4 profile, 5 included toolbar, 6 content frame; the include sits
        // inside slot 2 and fills slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2,
                new String[]{"toolbar_main"},
                new int[]{5},
                new int[]{R.layout.toolbar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu, 3);
        sViewsWithIds.put(R.id.profile, 4);
        sViewsWithIds.put(R.id.content_frame_layout, 6);
    }

    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final LinearLayout toolbarContainerLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 2.
     */
    private long dirtyFlags = -1L;

    public MainDrawerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MainDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Menu and profile slots are wrapped with their own bind calls only when present,
        // otherwise those fields get null.
        super(bindingComponent, root, 1, (android.widget.FrameLayout) bindings[6], (DrawerLayout) bindings[1],
                (bindings[3] != null) ? MenuBinding.bind((android.view.View) bindings[3]) : null,
                (bindings[4] != null) ? ProfileMembershipsBinding.bind((android.view.View) bindings[4]) : null,
                (ToolbarBinding2) bindings[5]);
        this.drawerLayout.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.toolbarContainerLayout = (LinearLayout) bindings[2];
        this.toolbarContainerLayout.setTag(null);
        setContainedBinding(this.toolbarBinding);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarBinding((ToolbarBinding2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarBinding(ToolbarBinding2 ToolbarBinding, int fieldId) {
        // Field ID 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Flags are cleared before the toolbar's pending bindings run, so changes arriving during
        // that run mark the binding dirty again.
        executeBindingsOn(toolbarBinding);
    }
}
