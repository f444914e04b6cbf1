/*
 * Concrete binding for the footer list layout. Construction maps the layout's views into an
 * eight-slot array, hands them to FooterListBinding, registers the included toolbar binding and
 * schedules a first rebind. A long of dirty bits records pending work. It is 2 after
 * invalidateAll, gains bit 1 when the toolbar binding reports a full change, and returns to 0
 * after executeBindings, which also rebinds the toolbar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.sheets.ToolbarBackBinding;
import app.ui.ToolbarIncludeIds;

import com.renrizo.app.uitopnotification.TopNotification;

import res.BindingIds;
import app.ui.ViewIds;

public class FooterListBindingImpl extends FooterListBinding {

    /**
     * Eight slots, matching the count passed to mapBindings; the include at slot 1 is the only one
     * declared.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The toolbar_back include sits inside the view at index 0, and its binding goes to slot
        // 1.
        INCLUDES.setIncludes(0, new String[]{"toolbar_back"},
                new int[]{1}, new int[]{ToolbarIncludeIds.toolbarBack});
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 2 to 7 map view ids to array indexes. The private constructor reads them back by
        // the same indexes; for example, ViewIds.list at 6 becomes recyclerView.
        VIEWS_WITH_IDS.put(ViewIds.backArea, 2);
        VIEWS_WITH_IDS.put(ViewIds.backImage, 3);
        VIEWS_WITH_IDS.put(ViewIds.sideMenuText, 4);
        VIEWS_WITH_IDS.put(ViewIds.titleText, 5);
        VIEWS_WITH_IDS.put(ViewIds.list, 6);
        VIEWS_WITH_IDS.put(ViewIds.topNotification, 7);
    }

    /**
     * -1 sets every bit, so a fresh binding reports pending work until executeBindings runs.
     */
    private long dirtyFlags = -1L;

    public FooterListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private FooterListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 makes toolbarBack local field 0, which is the case handled in
        // onFieldChange.
        super(bindingComponent, root, 1,
                (TextView) bindings[5], (ImageView) bindings[3], (LinearLayout) bindings[2],
                (TextView) bindings[4], (RecyclerView) bindings[6], (ToolbarBackBinding) bindings[1],
                (TopNotification) bindings[7], (LinearLayout) bindings[0]);
        this.setContainedBinding(toolbarBack);
        // footerContainer is slot 0, the layout root. Its tag is cleared before setRootTag marks
        // the root with this binding.
        this.footerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Flags are cleared before the toolbar is rebound, so a toolbar change that arrives during
        // that call sets bit 1 again.
        ViewDataBinding.executeBindingsOn(toolbarBack);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here even when this binding's own
        // flags are 0.
        if (toolbarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // The toolbar is invalidated too, so a full invalidation also covers the include.
        toolbarBack.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onToolbarBackChanged((ToolbarBackBinding)object, fieldId);
            }
        }
        return false;
    }

    private boolean onToolbarBackChanged(ToolbarBackBinding ToolbarBackBinding, int fieldId) {
        // Only a whole-binding change (BindingIds.all) sets bit 1 and returns true, which tells
        // ViewDataBinding to schedule a rebind. Other field ids are ignored.
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

}
