/*
 * Binds a booking rental held in LiveData to four PIN boxes, a group and an action button, and
 * routes button clicks back to a timer listener. The setters store the LiveData and the listener,
 * set bits in dirtyFlags and ask for a rebind. The framework then calls executeBindings, which
 * reads the current rental and splits its vehicle PIN into single characters. It also shows the
 * group or the button, depending on whether the vehicle has a QR code. The LiveData is observed
 * through slot 0, so a new value comes in through onFieldChange and triggers the same pass. A
 * click reads the rental as it is at that moment and forwards its rental id.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.BindingAdapters;
import booking.BookingRental;
import app.click.PositionClickListener;
import com.renrizo.app.R;
import rental.BookingTimerListener;
import app.ui.ViewBindingsKt;

public class EnterPinBinding extends RideHoldStatusBinding implements PositionClickListener.PositionClickCallback {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the two views that have ids but need no binding to slots 7 and 8 of the views array
     * that mapBindings fills; the other slots come from the views' binding tags, which the
     * constructor clears.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.enter_pin_label_text_view, 7);
        VIEW_ID_MAP.put(R.id.pin_layout, 8);
    }

    private final android.view.View.OnClickListener clickListener;

    /**
     * Bit 0x1 marks a LiveData change (new reference or new value), 0x2 a listener change and 0x4
     * a full rebind; executeBindings reads these bits and clears them.
     */
    private long dirtyFlags = -1;

    public EnterPinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots is one more than the highest index used in the views array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_ID_MAP));
    }

    private EnterPinBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 1
                , (TextView) views[7]
                , (ConstraintLayout) views[0]
                , (TextView) views[3]
                , (TextView) views[4]
                , (TextView) views[5]
                , (TextView) views[6]
                , (Group) views[2]
                , (LinearLayout) views[8]
                , (Button) views[1]
        );
        // Clearing the tags once mapping is done frees them for other use; setRootTag then ties
        // the root view back to this binding.
        constraintLayout.setTag(null);
        firstText.setTag(null);
        secondText.setTag(null);
        thirdText.setTag(null);
        fourthText.setTag(null);
        group.setTag(null);
        actionButton.setTag(null);
        setRootTag(root);
        // The listener holds this binding as its callback, with 1 as its id; it is attached to the
        // button only during a full rebind.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set, yet executeBindings treats it as covering both the PIN display
            // (mask 0x5) and the click listener.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the LiveData registered in setLiveData, and the unchecked cast relies
                // on that registration.
                return onLiveDataChanged((LiveData<BookingRental>) object, fieldId);
        }
        return false;
    }

    private boolean onLiveDataChanged(LiveData<BookingRental> LiveData, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the LiveData dirty; any other id is ignored and reported as not
            // handled.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means that a change arriving during
        // binding sets fresh bits and schedules another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<BookingRental> liveData = this.mLiveData;
        String liveDataVehiclePin = null;
        boolean liveDataVehicleHasQr = false;
        boolean liveDataVehicleNoQr = false;
        String pinCharAt0String = null;
        String pinCharAt1String = null;
        String pinCharAt2String = null;
        String pinCharAt3String = null;

        // Runs on a LiveData change or a full rebind. A change to the listener alone (0x2) skips
        // it, because the listener is read only at click time.
        if ((dirtyFlags & 0x5L) != 0) {
            BookingRental liveDataRental = null;
            BookingRental.RentalVehicle liveDataVehicle = null;
            char pinCharAt0 = 0;
            char pinCharAt1 = 0;
            char pinCharAt2 = 0;
            char pinCharAt3 = 0;

            if (liveData != null) {
                // read liveData.getValue()
                liveDataRental = liveData.getValue();
            }

            if (liveDataRental != null) {
                // read liveData.getValue().getVehicle()
                liveDataVehicle = liveDataRental.getVehicle();
            }

            // A null rental or vehicle leaves pin null and hasQr false, so the group is shown and
            // the button hidden.
            if (liveDataVehicle != null) {
                // read liveData.getValue().getVehicle().getPin()
                liveDataVehiclePin = liveDataVehicle.getPin();
                // read liveData.getValue().getVehicle().hasQrCode()
                liveDataVehicleHasQr = liveDataVehicle.hasQrCode();
            }
            // A non-null pin must have at least four characters, or charAt throws
            // StringIndexOutOfBoundsException. For pin 4821, the boxes get 4, 8, 2 and 1.
            if (liveDataVehiclePin != null) {
                pinCharAt1 = liveDataVehiclePin.charAt(1);
                pinCharAt0 = liveDataVehiclePin.charAt(0);
                pinCharAt2 = liveDataVehiclePin.charAt(2);
                pinCharAt3 = liveDataVehiclePin.charAt(3);
            }
            liveDataVehicleNoQr = !liveDataVehicleHasQr;
            // With a null pin each char stays zero, so each box gets a one-character string
            // holding the NUL character rather than an empty string.
            pinCharAt1String = String.valueOf(pinCharAt1);
            pinCharAt0String = String.valueOf(pinCharAt0);
            pinCharAt2String = String.valueOf(pinCharAt2);
            pinCharAt3String = String.valueOf(pinCharAt3);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setText(this.firstText, pinCharAt0String);
            BindingAdapters.setText(this.secondText, pinCharAt1String);
            BindingAdapters.setText(this.thirdText, pinCharAt2String);
            BindingAdapters.setText(this.fourthText, pinCharAt3String);
            // setVisible gets opposite values for the group and the button, so the two always
            // switch together.
            ViewBindingsKt.setVisible(this.group, liveDataVehicleNoQr);
            ViewBindingsKt.setVisible(this.actionButton, liveDataVehicleHasQr);
        }
        // The click listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            actionButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setLiveData(@Nullable LiveData<BookingRental> liveData) {
        // Registering slot 0 first makes later value changes arrive through onFieldChange; this
        // replaces any LiveData observed there before.
        updateLiveDataRegistration(0, liveData);
        this.mLiveData = liveData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property listeners with this variable's id. The rebind is only requested here
        // and runs later, not inside this call.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BookingTimerListener viewModel) {
        // Only stores the listener and sets 0x2; no view in executeBindings depends on it.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // Reads the listener and the current rental at click time. If the listener, the LiveData
        // or its value is null, the click does nothing.
        BookingTimerListener viewModel = this.mViewModel;
        LiveData<BookingRental> liveData = this.mLiveData;
        boolean viewModelJavaLangObjectNull = false;
        boolean liveDataJavaLangObjectNull = false;
        boolean liveDataERentalJavaLangObjectNull = false;
        BookingRental liveDataEBookingRental = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        liveDataJavaLangObjectNull = (liveData) != (null);
        if (viewModelJavaLangObjectNull) {
            if (liveDataJavaLangObjectNull) {
                liveDataEBookingRental = liveData.getValue();

                liveDataERentalJavaLangObjectNull = (liveDataEBookingRental) != (null);
                if (liveDataERentalJavaLangObjectNull) {
                    viewModel.onTimerUpdated(liveDataEBookingRental.getRentalId());
                }
            }
        }
    }
}
