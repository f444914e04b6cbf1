/*
 * Data binding for a wait message: it observes a LiveData of BookingFullScreenDetails and, on each
 * rebind, shows or hides the root layout and sets the text from the value's string resource.
 * setData registers the LiveData in field slot 0, so later value changes come back through
 * onFieldChange and mark the binding dirty; executeBindings then reads the current value and
 * applies it. dirtyFlags, shared by these methods and guarded by synchronized blocks, records what
 * needs refreshing.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.BindingAdapters;
import booking.BookingFullScreenDetails;
import com.renrizo.app.R;
import app.ui.ViewBindingsKt;

public class WaitTextBinding extends AbstractWaitTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the view with wait_text_view to slot 2 of the three-slot array; slot 0 is the root
        // LinearLayout and slot 1 is what becomes waitTextView.
        sViewsWithIds.put(R.id.wait_text_view, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits start set, though the constructor's invalidateAll replaces this with 2 before any
     * rebind.
     */
    private long dirtyFlags = -1L;

    public WaitTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WaitTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        this.waitTextView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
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
    public void setData(@Nullable LiveData<BookingFullScreenDetails> Data) {
        // Moves the slot-0 observation to the new LiveData so its later changes call onFieldChange
        // with local field 0.
        updateLiveDataRegistration(0, Data);
        this.data = Data;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((LiveData<BookingFullScreenDetails>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(LiveData<BookingFullScreenDetails> data, int fieldId) {
        // Field ID 0 stands for a change of the whole observed value
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock so changes arriving while views update mark a
        // new rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<BookingFullScreenDetails> data = this.data;
        int dataTextResIdSafeUnbox = 0;
        java.lang.String waitText = null;
        boolean dataTextResVisible = false;
        boolean dataIsVisible = false;
        java.lang.String textResString = null;

        // Bits 0 and 1 mean the data changed or a full rebind is due;
        // bit 3 is set when a text resource is given, bit 2 when it is not.
        if ((dirtyFlags & 3) != 0) {
            BookingFullScreenDetails dataValue = null;
            Integer dataTextResId = null;

            // With no LiveData or no value yet, visibility stays false and the resource ID stays
            // null.
            if (data != null) {
                dataValue = data.getValue();
            }

            if (dataValue != null) {
                dataIsVisible = dataValue.isVisible();
                dataTextResId = dataValue.getTextResId();
            }

            // safeUnbox turns a null ID into 0; for example a null ID gives 0, fails the
            // greater-than-zero test and leaves the text empty, while a positive ID is resolved
            // with getString below.
            dataTextResIdSafeUnbox = ViewDataBinding.safeUnbox(dataTextResId);
            dataTextResVisible = dataTextResIdSafeUnbox > 0;
            if ((dirtyFlags & 3) != 0) {
                if (dataTextResVisible) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
        }
        if ((dirtyFlags & 8) != 0) {
            textResString = getRoot().getContext().getString(dataTextResIdSafeUnbox);
        }
        if ((dirtyFlags & 3) != 0) {
            waitText = dataTextResVisible ? textResString : "";
        }

        if ((dirtyFlags & 3) != 0) {
            ViewBindingsKt.setVisible(this.rootLayout, dataIsVisible);
            BindingAdapters.setText(this.waitTextView, waitText);
        }
    }
}
