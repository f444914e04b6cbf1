/*
 * Binds one input, the click listener held in the inherited viewModel field, to the scanner
 * screen's bottom info view. setViewModel stores the listener, sets bit 0x1 and requests a rebind,
 * and invalidateAll sets 0x2. executeBindings gives the listener to bottomInfoView when either bit
 * is set. Nothing is observed, so only these two paths reach the view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implementation for scan_to_unlock_scanner_fragment. mapBindings fills three slots: 0 is the root,
 * 1 the bottom info view (tagged, as it binds the view model) and 2 barcode_view, found by its id.
 */
public class ScanToUnlockScannerFragmentBindingImpl extends ScanToUnlockScannerFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes, so mapBindings gets null here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renrizo.app.R.id.barcode_view, 2);
    }
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public ScanToUnlockScannerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ScanToUnlockScannerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[2]
            , (com.renrizo.app.uicore.view.BottomInfoView) bindings[1]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.bottomInfoView.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first pass gives the listener to the view, and that listener is null if
        // setViewModel has not run yet.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Dirty bits: 0x1 is viewModel and 0x2 a full invalidation.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        interaction.ClickListener viewModel = this.viewModel;
        // Example: after setViewModel alone dirtyFlags is 1 and 1 & 3 = 1; after invalidateAll it
        // is 2 and 2 & 3 = 2; both reach the call.
        if ((dirtyFlags & 0x3L) != 0) {
            this.bottomInfoView.setViewOnClickListener(viewModel);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough, because 0x2 alone passes the 0x3 test, so a pending 0x1
            // need not be kept.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a localFieldCount of 0 there are no observed fields.
        return false;
    }

    @Override
    public void setViewModel(@Nullable interaction.ClickListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Set under the lock that executeBindings takes to swap the flags to 0.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
}
