/*
 * Binds two icon views to click handling. Each icon gets a PositionClickListener tagged with
 * position 1 or 2, and onPositionClick sends that position to the current handler: 1 calls
 * onTimerFinished and 2 calls onTimerStarted. Dirty bits decide what executeBindings reapplies.
 * Bit 2, set by invalidateAll, attaches the listeners. Bit 1, set by setHandler, only marks a
 * pending rebind, because the handler is read when each click arrives.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.PositionClickListener;
import rental.BookingTimerListener;

public class ImageButtonsBinding extends DataBindingBase implements PositionClickListener.PositionClickCallback  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 2.
     */
    private long dirtyFlags = -1;

    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    
    private ImageButtonsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // bindings holds views by the index mapBindings gave them: 0 is the root LinearLayout, and
        // 1 and 2 are the two icons.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[0]);
        this.icon.setTag((Object) null);
        this.secondaryIcon.setTag((Object) null);
        this.container.setTag((Object) null);
        setRootTag(view);
        // The positions 1 and 2 are the values onPositionClick switches on. The listeners are made
        // once and reused on every rebind.
        this.firstClickListener = new PositionClickListener(this, 1);
        this.secondClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }
    
    @Override
    public void setHandler(BookingTimerListener bookingTimerListener) {
        this.handler = bookingTimerListener;
        synchronized (this) {
            // Nothing in executeBindings tests bit 1, because the new handler takes effect on the
            // next click without swapping listeners.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing the flags under the lock makes a change made during this pass
            // set fresh bits for the next pass rather than being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2 leads to work here, so after setHandler alone (flags 1) no listener is
        // reassigned.
        if ((flags & 2) != 0) {
            this.icon.setOnClickListener(this.firstClickListener);
            this.secondaryIcon.setOnClickListener(this.secondClickListener);
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    
    public ImageButtonsBinding(DataBindingComponent bindingComponent, View view) {
        // The count 3 is the number of view slots mapBindings fills, matching indexes 0 to 2 in
        // the private constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so no change is
        // ever handled here.
        return false;
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // Any position other than 1 or 2 is ignored, and so is a click that arrives while handler
        // is null.
        if (position != 1) {
            if (position == 2) {
                BookingTimerListener bookingTimerListener = this.handler;
                if (bookingTimerListener != null) {
                    bookingTimerListener.onTimerStarted();
                    return;
                }
                return;
            }
            return;
        }
        BookingTimerListener bookingTimerListener2 = this.handler;
        if (bookingTimerListener2 != null) {
            bookingTimerListener2.onTimerFinished();
        }
    }
}
