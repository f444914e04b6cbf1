/*
 * Fills the four how-to-unlock steps of a rental screen. Steps two to four get fixed headers,
 * images and texts, while step one's image and text depend on whether the rented vehicle has a QR
 * code. setData registers the LiveData as observed field 0, and both setData and a change in the
 * LiveData set the data bit; invalidateAll sets the full-rebind bit. executeBindings takes and
 * clears these bits under the lock, recomputes step one for either bit, and reloads the fixed
 * content only on a full rebind.
 */
package databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import booking.BookingRental;
import com.renrizo.app.R;
import com.renrizo.app.ui.rental.view.RentalHowToStartItemView;
import androidx.appcompat.content.res.AppCompatResources;

public class RentalHowToStartBindingImpl extends RentalHowToStartBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;

    // 1: data, 2: full rebind
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_text_view, 5);
        // Only the header text (slot 5) and the arrow (slot 6) are mapped by id. The root at slot
        // 0 and the steps at slots 1 to 4 come from binding tags, which gives the seven slots
        // requested below.
        sViewsWithIds.put(R.id.arrow_down_image_view, 6);
    }

    public RentalHowToStartBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RentalHowToStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field, the observed LiveData, which setData registers as id 0. Slots
        // 1 to 4 hold steps one to four in order.
        super(bindingComponent, root, 1
                , (ImageView) bindings[6]
                , (TextView) bindings[5]
                , (RentalHowToStartItemView) bindings[3]
                , (RentalHowToStartItemView) bindings[4]
                , (RentalHowToStartItemView) bindings[2]
                , (RentalHowToStartItemView) bindings[1]
        );
        stepThree.setTag(null);
        stepFour.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        stepTwo.setTag(null);
        stepOne.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Applies the bindings whose dirty flags are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Drawable stepOneImageDrawable;
        String stepOneInfoString;

        // The flags are copied and cleared together under the lock, so a bit set by a setter
        // during this pass triggers a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean liveDataGetValueIsQr;
        String howToUnlockContent3Content;
        String howToUnlockHeader4HeaderStep4;
        String howToUnlockContent4Content;
        String howToUnlockHeader3HeaderStep3;
        Drawable unlock4ImageDrawable;
        Drawable unlock3ImageDrawable;
        String howToUnlockHeader1HeaderStep1;
        String howToUnlockHeader2HeaderStep2;
        Drawable unlock2ImageDrawable;
        String howToUnlockContent2Content;
        androidx.lifecycle.LiveData<BookingRental> data = mData;
        BookingRental liveDataGetValue = null;
        BookingRental.RentalVehicle liveDataGetValueVehicle = null;

        // Mask 3 covers the data bit (1) and the full-rebind bit (2), so step one is recomputed
        // after either setData or invalidateAll.
        long dirtyFlagsOrVariableIdExpression_0 = dirtyFlags & 0x3L;
        if (dirtyFlagsOrVariableIdExpression_0 != 0) {

            // The LiveData, its value and the vehicle may each be null. Any null leaves the QR
            // flag false, so step one falls back to the PIN-code image and text.
            if (data != null) {
                // read data.getValue()
                liveDataGetValue = data.getValue();
            }


            if (liveDataGetValue != null) {
                // read data.getValue().vehicle
                liveDataGetValueVehicle = liveDataGetValue.getVehicle();
            }


            if (liveDataGetValueVehicle != null) {
                // read data.getValue().vehicle.hasQrCode()
                liveDataGetValueIsQr = liveDataGetValueVehicle.hasQrCode();
            } else {
                liveDataGetValueIsQr = false;
            }
            if ((dirtyFlags & 3L) != 0) {
                if (liveDataGetValueIsQr) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            // Example: when hasQrCode returns true, this selects ic_how_to_unlock_1_qr_code and
            // how_to_unlock_content_1_qr_code; otherwise it selects the pin-code pair.
            stepOneImageDrawable = AppCompatResources.getDrawable(this.stepOne.getContext(), liveDataGetValueIsQr ? R.drawable.ic_how_to_unlock_1_qr_code : R.drawable.ic_how_to_unlock_1_pin_code);
            stepOneInfoString = this.stepOne.getResources().getString(liveDataGetValueIsQr ? R.string.how_to_unlock_content_1_qr_code : R.string.how_to_unlock_content_1_pin);
        } else {
            stepOneImageDrawable = null;
            stepOneInfoString = null;
        }
        // The fixed texts and drawables are loaded only on a full rebind, since no variable
        // affects them. After setData alone the flags are 1, so 1 & 2 = 0 and these views keep
        // their earlier content.
        if ((dirtyFlags & 0x2L) != 0) {

            howToUnlockContent3Content = this.stepThree.getResources().getString(R.string.how_to_unlock_content_3);
            howToUnlockHeader4HeaderStep4 = this.stepFour.getResources().getString(R.string.how_to_unlock_header_4);
            howToUnlockContent4Content = this.stepFour.getResources().getString(R.string.how_to_unlock_content_4);
            howToUnlockHeader3HeaderStep3 = this.stepThree.getResources().getString(R.string.how_to_unlock_header_3);
            unlock4ImageDrawable = AppCompatResources.getDrawable(this.stepFour.getContext(), R.drawable.ic_how_to_unlock_4);
            unlock3ImageDrawable = AppCompatResources.getDrawable(this.stepThree.getContext(), R.drawable.ic_how_to_unlock_3);
            howToUnlockHeader1HeaderStep1 = this.stepOne.getResources().getString(R.string.how_to_unlock_header_1);
            howToUnlockHeader2HeaderStep2 = this.stepTwo.getResources().getString(R.string.how_to_unlock_header_2);
            unlock2ImageDrawable = AppCompatResources.getDrawable(this.stepTwo.getContext(), R.drawable.ic_how_to_unlock_2);
            howToUnlockContent2Content = this.stepTwo.getResources().getString(R.string.how_to_unlock_content_2);
        } else {


            howToUnlockContent3Content = null;
            howToUnlockHeader4HeaderStep4 = null;
            howToUnlockContent4Content = null;
            howToUnlockHeader3HeaderStep3 = null;
            unlock4ImageDrawable = null;
            unlock3ImageDrawable = null;
            howToUnlockHeader1HeaderStep1 = null;
            howToUnlockHeader2HeaderStep2 = null;
            unlock2ImageDrawable = null;
            howToUnlockContent2Content = null;
        }
        // Step one's header is fixed and is set here, while its image and text are set below under
        // mask 3.
        if ((dirtyFlags & 0x2L) != 0) {

            this.stepThree.setHeader(howToUnlockHeader3HeaderStep3);
            this.stepThree.setImage(unlock3ImageDrawable);
            this.stepThree.setInfo(howToUnlockContent3Content);
            this.stepFour.setHeader(howToUnlockHeader4HeaderStep4);
            this.stepFour.setImage(unlock4ImageDrawable);
            this.stepFour.setInfo(howToUnlockContent4Content);
            this.stepOne.setHeader(howToUnlockHeader1HeaderStep1);
            this.stepTwo.setHeader(howToUnlockHeader2HeaderStep2);
            this.stepTwo.setImage(unlock2ImageDrawable);
            this.stepTwo.setInfo(howToUnlockContent2Content);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.stepOne.setImage(stepOneImageDrawable);
            this.stepOne.setInfo(stepOneInfoString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Sets only the full-rebind bit, which passes both mask 2 and mask 3 and so refreshes
        // every step.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((androidx.lifecycle.LiveData<BookingRental>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 reports a change to the LiveData's value. This marks the data bit and returns
     * true to report that the binding is dirty; other ids are ignored.
     */
    private boolean onChangeData(androidx.lifecycle.LiveData<BookingRental> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setData(androidx.lifecycle.LiveData<BookingRental> Data) {
        // Registering first moves observation from any previous LiveData to this one, so later
        // value changes arrive through onFieldChange with local id 0. A null argument only drops
        // the old registration.
        updateLiveDataRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Apart from notifying property observers, the data bit set above makes the requested
        // rebind recompute step one.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
