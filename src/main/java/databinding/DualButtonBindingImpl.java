/*
 * Drives a pair of buttons from a live rental and a timer listener. The constructor maps the root
 * and the two buttons, creates one PositionClickListener per button and forces a full bind; only
 * binds after invalidateAll attach those listeners. The live data is registered at local field 0,
 * so each change it reports reaches onFieldChange, sets dirty bit 0x1 and schedules a rebind.
 * Neither the data nor the presenter changes any view, because onPositionClick reads both only
 * when a button is pressed.
 */
package databinding;

import app.ui.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import booking.BookingRental;
import app.click.PositionClickListener;
import rental.BookingTimerListener;

@SuppressWarnings("unchecked")
public class DualButtonBindingImpl extends DualButtonBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout root;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;

    private long mDirtyFlags = -1L;
    public DualButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    private DualButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the observed live data. Slot 2 is passed as firstButton
        // and slot 1 as secondButton.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.firstButton.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.secondButton.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new PositionClickListener(this, 2);
        this.secondClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    // callback impls
    @Override
    public final void onPositionClick(int p1, View p2) {
        // localize variables for thread safety
        // presenter
        BookingTimerListener presenter = this.mPresenter;
        // liveData
        LiveData<BookingRental> liveData = this.mLiveData;

        // Id 1, the second button, sends the rental id to onSecondsLeftChanged; id 2, the first
        // button, sends the vehicle id to onMinutesLeftChanged. Either click is dropped if the
        // presenter, the live data or its current value is null.
        if (p1 == 1) {
            if (((presenter != null) && (liveData != null))) {
                // liveData.getValue()
                BookingRental liveDataGetValue3 = liveData.getValue();

                if ((liveDataGetValue3) != null) {
                    presenter.onSecondsLeftChanged(liveDataGetValue3.getRentalId());
                }
            }
        }
        else if (p1 == 2) {
            if (((presenter != null) && (liveData != null))) {
                // liveData.getValue()
                BookingRental liveDataGetValue2 = liveData.getValue();

                if ((liveDataGetValue2) != null) {
                    presenter.onMinutesLeftChanged(liveDataGetValue2.getVehicleId());
                }
            }
        }
    }

    @Override
    public void setLiveData(@Nullable LiveData<BookingRental> LiveData) {
        // Registering before storing moves observation from any earlier live data to this one; a
        // null argument stops observing.
        updateLiveDataRegistration(0, LiveData);
        this.mLiveData = LiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable BookingTimerListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (mDirtyFlags != 0L);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int newFieldId ) {
        switch (localFieldId) {
            case 0 : {
                // Local field 0 is the live data registered in setLiveData; any other id is not
                // observed and returns false.
                return onDataChanged((LiveData<BookingRental>) variable, newFieldId);
            }
        }
        return false;
    }
    private boolean onDataChanged(LiveData<BookingRental> variable,
            int fieldId) {
        // Only a whole-object change marks bit 0x1 and returns true so that a rebind follows;
        // other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Listeners are set only when bit 0x4 is present. For example, a live data update leaves
        // the flags at 0x1; 0x1 & 0x4 is zero, so nothing is touched.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstButton.setOnClickListener(firstClickListener);
            this.secondButton.setOnClickListener(secondClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): liveData
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
