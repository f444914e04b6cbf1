/*
 * Data-binding class that renders a RideRental's message as a ConstraintLayout banner, taking
 * background color, text and visibility from viewModel.getMessage(). Pending work is tracked in
 * dirtyFlags: bit 0x1 marks a new view model and bit 0x2 marks a full invalidation. setViewModel
 * and invalidateAll set bits under the object lock and request a rebind. executeBindings then
 * takes and clears the flags and pushes the values to the two views.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ride.RideRental;
import app.ui.ViewBindingsKt;

public class StatusInfoBinding extends AbstractProfileBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout constraintLayout;
    private final TextView valueTextView;
    
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;

    public StatusInfoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array: slot 0 is read as the ConstraintLayout and slot 1 as
        // the TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private StatusInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.valueTextView = (android.widget.TextView) bindings[1];
        this.valueTextView.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind happens only after both view fields are assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that every write to dirtyFlags takes.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Does not contain any observables
        return false;
    }



    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during binding
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        RideRental rideRentalViewModel = viewModel;
        RideRental.Message viewModelMessage = null;
        // viewModel.getMessage().getMessageResId()
        int viewModelMessageMessageResId = 0;
        // viewModel.getMessage().getBackgroundColorResId()
        int viewModelMessageBackgroundColorResId = 0;
        int viewModelMessageVisibility = 0;

        // Mask 0x3 covers both bits: after setViewModel the flags are 0x1, after invalidateAll
        // 0x2, and either gives a non-zero result.
        if  ((dirtyFlags & 0x3L) != 0) {
            if (rideRentalViewModel != null) {
                // read viewModel.getMessage()
                viewModelMessage = rideRentalViewModel.getMessage();
            }
            // A null view model or a null message leaves both resource ids at 0 and the visibility
            // flag false, which hides the banner.
            if (viewModelMessage != null) {
                // read viewModel.getMessage().getMessageResId()
                viewModelMessageMessageResId = viewModelMessage.getMessageResId();
                // read viewModel.getMessage().getBackgroundColorResId()
                viewModelMessageBackgroundColorResId = viewModelMessage.getBackgroundColorResId();
            }
            // read viewModel.getMessage() != null
            viewModelMessageVisibility = ((viewModelMessage) != (null)) ? 1 : 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Background, visibility and text are applied together whenever either flag bit was
            // set.
            ViewBindingsKt.setBackgroundResource(this.constraintLayout, viewModelMessageBackgroundColorResId);
            ViewBindingsKt.setVisible(this.constraintLayout, viewModelMessageVisibility != 0);
            ViewBindingsKt.setTextResource(this.valueTextView, viewModelMessageMessageResId);
        }
    }

    @Override
    public void setViewModel(ride.RideRental viewModel) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new model.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        // Schedules executeBindings to apply the new model.
        super.requestRebind();
    }
}
