/*
 * Concrete binding for the main toolbar: the constructor maps the root Toolbar and four children
 * with ids into the base class's fields. The binding cycle only keeps a dirty flag, since nothing
 * is bound.
 */
package app.sheets;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renrizo.app.R;

/**
 * Views are mapped by id: the root at 0 and the others in declaration order from 1. The layout
 * has no variables, so only the dirty flag is kept.
 */
public class ToolbarMainBindingImpl extends ToolbarBinding2 {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.menu_button, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.navigation_button, 3);
        sViewsWithIds.put(R.id.title_view, 4);
    }

    /**
     * All bits are set at first; the constructor's invalidateAll makes it 1, and the first
     * executeBindings makes it 0.
     */
    private long mDirtyFlags = -1;

    public ToolbarMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root Toolbar at 0 plus the four ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ToolbarMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The casts follow the slot numbers in sViewsWithIds; changing one without the other puts
        // a view of the wrong type in a field or throws a ClassCastException.
        super(bindingComponent, root, 0, (Toolbar) views[0], (ImageView) views[1], (ImageView) views[2], (ImageView) views[3], (TextView) views[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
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
