/*
 * The constructor fills the base class's fields from the mapped views and makes the toolbar and
 * content bindings contained ones. executeBindings, hasPendingBindings and invalidateAll each also
 * pass through to those two nested bindings, so the page and its included layouts are refreshed
 * together.
 */
package sponsorshipbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.sheets.ToolbarBackBinding;
import com.renrizo.app.R;
import com.renrizo.app.uitopnotification.TopNotification;
import sponsorshipbinding.CustomContentBinding;

/**
 * Views are mapped by id: the root at 0 and the others in declaration order from 1, then the included layouts. The
 * layout has no variables, so only the dirty flag is kept.
 */
public class SponsorshipActivityBindingImpl extends SponsorshipActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Both includes hang off the root view at index 0. toolbar_back fills slot 3 and
        // custom_content fills slot 4, which the constructor casts to their binding types.
        sIncludes.setIncludes(0, new String[]{"toolbar_back", "custom_content"}, new int[]{3, 4}, new int[]{R.layout.toolbar_back, R.layout.custom_content});
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.top_notification, 2);
    }

    /**
     * -1 marks everything as pending until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public SponsorshipActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SponsorshipActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (WebView) views[1], (TopNotification) views[2], (ToolbarBackBinding) views[3], (CustomContentBinding) views[4]);
        // Makes this binding the container of the included toolbar and content bindings.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.content);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Nothing is bound at this level, so a pass only clears the flag and then runs the pending
        // bindings of the two included layouts.
        executeBindingsOn(toolbar);
        executeBindingsOn(content);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout also counts, even when this binding's own flag is
        // clear.
        return toolbar.hasPendingBindings() || content.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Invalidating reaches the included bindings before the rebind request, so one pass
        // refreshes all three.
        toolbar.invalidateAll();
        content.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
