/*
 * Concrete value row binding with four slots: the root LinearLayout at 0, label at 1, detail at 2
 * and divider at 3. The private constructor passes slots 3, 1 and 2 as divider, title and detail.
 * It keeps slot 0 as rootLayout and schedules the first bind. With no observed fields, binding
 * only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.ViewIds;

public class ValueRowBindingImpl extends ValueRowBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(ViewIds.label, 1);
        VIEWS_WITH_IDS.put(ViewIds.detail, 2);
        VIEWS_WITH_IDS.put(ViewIds.divider, 3);
    }

    private final LinearLayout rootLayout;
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings sets it to 0.
     */
    private long dirtyFlags = -1L;

    public ValueRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 4 passed to mapBindings must cover index 3, the highest slot in VIEWS_WITH_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private ValueRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
