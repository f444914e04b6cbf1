/*
 * Fills the report screen's binding from its inflated views and keeps its refresh state together
 * with the included toolbar's. The static tables tell mapBindings which slot each view goes in;
 * the constructor casts the slots into fields, then marks everything dirty so the first
 * executeBindings runs. Every invalidation, pending check and execution also reaches the toolbar
 * binding.
 */
package reportbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renrizo.app.R;
import com.renrizo.app.uireport.view.ReportItem;
import reportbinding.ToolbarReportBinding;

/**
 * Views are mapped by id: the root at 0 and the others in declaration order from 1, then the included layouts. The
 * layout has no variables, so only the dirty flag is kept.
 */
public class ReportActivityBindingImpl extends ReportActivityBinding {
    /**
     * Fourteen slots: the root, the twelve views with ids, and the toolbar include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar_report include sits under the root view (slot 0) and is stored in slot 13.
        sIncludes.setIncludes(0, new String[]{"toolbar_report"}, new int[]{13}, new int[]{R.layout.toolbar_report});
        sViewsWithIds.put(R.id.first_report_item, 1);
        sViewsWithIds.put(R.id.second_report_item, 2);
        sViewsWithIds.put(R.id.third_report_item, 3);
        sViewsWithIds.put(R.id.fourth_report_item, 4);
        sViewsWithIds.put(R.id.fifth_report_item, 5);
        sViewsWithIds.put(R.id.sixth_report_item, 6);
        sViewsWithIds.put(R.id.seventh_report_item, 7);
        sViewsWithIds.put(R.id.eighth_report_item, 8);
        sViewsWithIds.put(R.id.ninth_report_item, 9);
        sViewsWithIds.put(R.id.description, 10);
        sViewsWithIds.put(R.id.focus_target, 11);
        sViewsWithIds.put(R.id.send_button, 12);
    }

    /**
     * Nonzero means a rebind is pending; it starts nonzero so a fresh binding counts as pending.
     */
    private long mDirtyFlags = -1;

    public ReportActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ReportActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (ReportItem) views[1], (ReportItem) views[2], (ReportItem) views[3], (ReportItem) views[4], (ReportItem) views[5], (ReportItem) views[6], (ReportItem) views[7], (ReportItem) views[8], (ReportItem) views[9], (EditText) views[10], (View) views[11], (Button) views[12], (ToolbarReportBinding) views[13]);
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing of this layout is bound, so executing only clears the flag and then runs the
            // toolbar's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this flag is set, otherwise whatever the toolbar reports.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Invalidating also dirties the toolbar before one rebind is requested.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so no change ever calls for a rebind.
        return false;
    }
}
