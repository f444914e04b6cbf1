/*
 * Concrete binding for fragment_terms whose root is a FragmentSlideFrameLayout and whose terms and
 * notification views are found in one mapping pass. It holds no variables, so binding consists
 * only of setting a dirty flag in the constructor and clearing it on the next executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;
import com.renrizo.app.uicore.view.TermsWebView;
import com.renrizo.app.uitopnotification.TopNotification;

import app.ui.ViewIds;

public class FragmentTermsBindingImpl extends FragmentTermsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each child view id its slot in the bindings array; slot 0 is reserved for the root,
     * giving three slots in total.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.terms, 1);
        sViewsWithIds.put(ViewIds.notification, 2);
    }
    @NonNull
    private final FragmentSlideFrameLayout rootLayout;

    /**
     * All bits start set, so the binding reports pending work before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public FragmentTermsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTermsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // terms is taken from slot 1 and notification from slot 2, the same numbers as in the id
        // map; changing one without the other would cast the wrong view.
        super(bindingComponent, root, 0
            , (com.renrizo.app.uicore.view.TermsWebView) bindings[1]
            , (com.renrizo.app.uitopnotification.TopNotification) bindings[2]
            );
        this.rootLayout = (FragmentSlideFrameLayout) bindings[0];
        // Removes the root tag left for the mapping pass once the root has been claimed by this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind request only clears the flag again, because executeBindings has nothing to
        // set.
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
        // No observable fields are registered, so field changes are never handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole execution step, which makes hasPendingBindings return
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
