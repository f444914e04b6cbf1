package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sheets.ToolbarBackBinding;

import com.renrizo.app.R;
import com.renrizo.app.uitopnotification.TopNotification;

/**
 * Binding of help_activity: the included toolbar_back, the content_layout that holds the help
 * fragments and the top notification. The layout has no variables; it only maps the views.
 */
public class ToolbarContentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the tagged root, slot 1 the toolbar_back included in it, and slots 2 and 3
        // are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"toolbar_back"}, new int[] {1}, new int[] {R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.top_notification, 3);
    }

    @NonNull
    public final ToolbarBackBinding toolbar;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final TopNotification topNotification;

    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ToolbarContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.toolbar = (ToolbarBackBinding) bindings[1];
        this.contentLayout = (FrameLayout) bindings[2];
        this.topNotification = (TopNotification) bindings[3];
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing of its own to bind: the flags are cleared and the toolbar's bindings run.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(this.toolbar);
    }
}
