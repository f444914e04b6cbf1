/*
 * Implements the end-ride bottom sheet binding with a dirty bitmask. Setters set a bit when the
 * buttons listener or end-ride data change, and executeBindings pushes only the affected values
 * into the buttons view, the two texts and the root's visibility. The constructor collects four
 * views through mapBindings, clears their tags, marks the root and calls invalidateAll, so the
 * first pass binds everything. Every access to dirtyFlags happens under the instance lock, so a
 * bit set by a setter is either seen by the running executeBindings or kept for the next one.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.ViewBindingsKt;
import com.renrizo.app.uicore.view.bottomsheet.BottomSheetButtonsView;

public class RideBottomSheetEndRideBinding2 extends RideBottomSheetEndRideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout root;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces the mask with 0x4.
     */
    private long dirtyFlags = -1L;

    public RideBottomSheetEndRideBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RideBottomSheetEndRideBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In bindings, index 0 is the root ConstraintLayout, 1 and 2 are the primary and secondary
        // texts, and 3 is the buttons view. The 0 passed to super means no observable fields are
        // tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0, ((BottomSheetButtonsView) bindings[3]), ((TextView) bindings[1]), ((TextView) bindings[2]));
        this.buttons.setTag(null);
        this.primaryText.setTag(null);
        this.root = ((ConstraintLayout) bindings[0]);
        this.root.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public void setButtonsListener(@Nullable BottomSheetButtonsView.ButtonsListener buttonsListener) {
        this.buttonsListener = buttonsListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Informs registered property listeners of the change; requestRebind then schedules the
        // pass that reads the new listener.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setEndRideListener(@Nullable com.renrizo.app.ui.ride.view.bottomsheet.RideBottomSheetEndRideView.Data endRideListener) {
        this.endRideListener = endRideListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int endRideListenerHeaderResId = 0;
        BottomSheetButtonsView.ButtonsListener buttonsListener = this.buttonsListener;
        java.lang.String endRideListenerMessage = null;
        com.renrizo.app.ui.ride.view.bottomsheet.RideBottomSheetEndRideView.Data endRideListener = this.endRideListener;
        boolean endRideListenerIsNotNull = false;

        // 0x6 selects the end-ride bit or the full-rebind bit. With a null endRideListener, the
        // header id stays 0, the message stays null and the root is hidden.
        if ((dirtyFlags & 0x6L) != 0) {
            if (endRideListener != null) {
                // read endRideListener.message
                endRideListenerMessage = endRideListener.getMessage();
                // read endRideListener.headerResId
                endRideListenerHeaderResId = endRideListener.getHeaderResId();
            }


            // read endRideListener != null
            endRideListenerIsNotNull = (endRideListener) != (null);
        }
        // 0x5 selects the buttons bit or the full-rebind bit. Example: after only
        // setButtonsListener the mask is 0x1, so 0x1 & 0x5 is non-zero and the buttons update,
        // while 0x1 & 0x6 is zero and the texts are left alone.
        if ((dirtyFlags & 0x5L) != 0) {

            this.buttons.setButtons(buttonsListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingsKt.setTextResource(this.primaryText, endRideListenerHeaderResId);
            ViewBindingsKt.setVisible(this.root, endRideListenerIsNotNull);
            ViewBindingsKt.setHtmlText(this.secondaryText, endRideListenerMessage);
        }
    }

    /* flag mapping
        flag 0 (0x1L): buttonsListener
        flag 1 (0x2L): endRideListener
        flag 2 (0x4L): null
    flag mapping end*/
}
