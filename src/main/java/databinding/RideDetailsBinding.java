/*
 * Binds the ride details screen: a LinearLayout root holding an included close toolbar, an
 * included network info layout, a tab layout and a ViewPager2. setViewModel and invalidateAll set
 * dirty bits and request a rebind. executeBindings passes the CyneRoNetwork model to the network
 * info include as its presenter only when bit 0x4 or 0x8 is set, then lets both includes run their
 * pending bindings. Changes reported by the includes set bit 0x1 or 0x2, which trigger a pass
 * without re-sending the model.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renrizo.app.R;

import ride.CyneRoNetwork;
import app.sheets.ToolbarCloseBinding;

public class RideDetailsBinding extends TabsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 is the root, 1 and 2 the two layouts included under it, 3 and 4
        // the views listed in sViewsWithIds below.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                5);
        sIncludes.setIncludes(0, new String[] {"toolbar_close", "ride_help_network_info"},
                new int[] {1, 2},
                new int[] {com.renrizo.app.R.layout.toolbar_close,
                        R.layout.ride_help_network_info});
        // Maps the pager's id to slot 3 and the tab layout's id to slot 4, so mapBindings places
        // them where the private constructor casts them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renrizo.app.R.id.details_view_pager, 3);
        sViewsWithIds.put(com.renrizo.app.R.id.details_tab_layout, 4);
    }

    public RideDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RideDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observed local field count; field 0 is the network info include and field 1
        // the toolbar, as onFieldChange dispatches.
        super(bindingComponent, root, 2
            , (TabLayout) bindings[4]
            , (ViewPager2) bindings[3]
            , (AbstractRideInfoItemBinding) bindings[2]
            , (LinearLayout) bindings[0]
            , (ToolbarCloseBinding) bindings[1]
            );
        setContainedBinding(this.tabContentInclude);
        this.container.setTag(null);
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces the all-ones initial value when the constructor calls
                // this, and 0x8 is enough for the next pass to push the model.
                mDirtyFlags = 0x8L;
        }
        toolbarInclude.invalidateAll();
        tabContentInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work means any dirty bit here or pending bindings in either include.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (tabContentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other local field id, or a field id other than 0 in the handlers, is reported as
        // unhandled by returning false.
        switch (localFieldId) {
            case 0 :
                return onChangeCyneRoNetworkInfo((AbstractRideInfoItemBinding) object, fieldId);
            case 1 :
                return onChangeToolbarClose((ToolbarCloseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCyneRoNetworkInfo(AbstractRideInfoItemBinding CyneRoNetworkInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarClose(ToolbarCloseBinding ToolbarClose, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a change during the pass set fresh bits for the
        // next one. Example: a toolbar change alone gives 0x2, and 0x2 & 0xc is 0, so setPresenter
        // is skipped while both includes still execute.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CyneRoNetwork viewModel = this.mViewModel;
        if ((dirtyFlags & 0xcL) != 0) {
            // Only the network info include receives the model; the toolbar include is executed
            // but gets no variable from this binding.
            this.tabContentInclude.setPresenter(viewModel);
        }
        ViewDataBinding.executeBindingsOn(toolbarInclude);
        ViewDataBinding.executeBindingsOn(tabContentInclude);
    }

    @Override
    public void setViewModel(final CyneRoNetwork viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xc mask, so the next pass hands whatever model was set to
            // the include.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
