/*
 * Concrete binding for button_menu that locates the root LinearLayout and both menus in one pass
 * over the view tree and hands the menus to the base class. It binds no variables, so its
 * dirty-flag cycle is bookkeeping only: the constructor marks everything dirty, and the next
 * executeBindings clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uicore.view.ButtonMenu;

import app.ui.ViewIds;

public class ButtonMenuBindingImpl extends ButtonMenuBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is implicitly the root, which is
     * why mapBindings is asked for 3 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.secondary_menu, 1);
        sViewsWithIds.put(ViewIds.primary_menu, 2);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts with every bit set so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public ButtonMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ButtonMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is easy to swap by mistake: primaryMenu comes from slot 2 and secondaryMenu
        // from slot 1, matching the id map above.
        super(bindingComponent, root, 0
            , (com.renrizo.app.uicore.view.ButtonMenu) bindings[2]
            , (com.renrizo.app.uicore.view.ButtonMenu) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that the mapping pass reads, so the root is not treated as an
        // unbound layout again.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // There are no observable fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only resets the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
