/*
 * Implements the on-hold bottom sheet binding. Each setter stores its variable, sets a dirty bit
 * and requests a rebind. executeBindings later takes and clears the bits under a lock and pushes
 * only the changed values into labelView and buttonsView. The bits are 0x1 for buttons enabled,
 * 0x2 for labels, 0x4 for the buttons listener and 0x8 for the click listener; invalidateAll sets
 * 0x10, and every branch in executeBindings also matches that bit. All reads and writes of
 * mDirtyFlags happen inside synchronized(this).
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RideBottomSheetOnHoldBindingImpl extends BottomSheetOnHoldBinding {

    /**
     * Both tables are null because this layout has no includes and no views found by plain id.
     * mapBindings locates the three views by their binding tags instead.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout root;

    public RideBottomSheetOnHoldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the LinearLayout root, slot 1 the label
        // view and slot 2 the buttons view. The private constructor unpacks them in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RideBottomSheetOnHoldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.renrizo.app.uicore.view.bottomsheet.BottomSheetButtonsView) bindings[2]
            , (com.renrizo.app.uicore.view.bottomsheet.BottomSheetLabelView) bindings[1]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags on the views; setRootTag then records this binding on the root
        // view.
        this.root.setTag(null);
        this.buttonsView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // Sets bit 0x10 so the first binding pass applies every variable, including ones still
        // null.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setter that runs while the views
        // are being updated therefore sets a fresh bit and requests another pass rather than
        // having its change lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean buttonsEnabled = mButtonsEnabled;
        com.renrizo.app.uicore.view.bottomsheet.BottomSheetLabelView.LabelModel labels = mLabels;
        com.renrizo.app.uicore.view.bottomsheet.BottomSheetButtonsView.ButtonsListener buttons = mButtons;
        interaction.ClickListener clickListener = mClickListener;

        boolean buttonsEnabledBoolean = false;

        // Mask 0x11 matches the buttons-enabled bit or the invalidate-all bit. Unboxing turns a
        // null Boolean into false, so after invalidateAll with no value set the buttons are passed
        // false.
        if ((dirtyFlags & 0x11L) != 0) {
            buttonsEnabledBoolean = ViewDataBinding.safeUnbox(buttonsEnabled);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.buttonsView.setButtons(buttons);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.buttonsView.setButtonsEnabled(buttonsEnabledBoolean);
        }
        // The same listener object is given to both views whenever bit 0x8 or 0x10 is set.
        if ((dirtyFlags & 0x18L) != 0) {
            this.buttonsView.setViewOnClickListener(clickListener);
            this.labelView.setViewOnClickListener(clickListener);
        }
        // After setLabels alone, the copied flags equal 0x2. Of the five checks only this one
        // matches, so buttonsView receives nothing in that pass.
        if ((dirtyFlags & 0x12L) != 0) {
            this.labelView.setLabels(labels);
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
            // Assigning instead of OR-ing is enough, because 0x10 by itself selects every branch
            // in executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change ever marks this binding dirty.
        switch(localFieldId) {
        }
        return false;
    }

    // Setters
    @Override
    public void setButtons(@Nullable com.renrizo.app.uicore.view.bottomsheet.BottomSheetButtonsView.ButtonsListener Buttons) {
        this.mButtons = Buttons;
        synchronized(this) {
            // Sets bit 0x4 under the lock before observers are notified and a rebind is requested,
            // so the next pass sees this change.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setLabels(@Nullable com.renrizo.app.uicore.view.bottomsheet.BottomSheetLabelView.LabelModel Labels) {
        this.mLabels = Labels;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable interaction.ClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
}
