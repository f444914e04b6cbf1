package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renrizo.app.R;

import booking.BookingRental;
import rental.BookingTimerListener;

/**
 * Abstract binding for rental_bottom_sheet_how_to_start: the steps for starting a ride with the
 * booked vehicle. The generated subclass reads the booking from the LiveData and sends clicks to
 * the listener.
 */
public abstract class HowToStartBinding extends ViewDataBinding {
    protected LiveData<BookingRental> stateLiveData;

    protected BookingTimerListener listener;

    protected HowToStartBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    /**
     * Accepts null.
     */
    public abstract void setStateLiveData(@Nullable LiveData<BookingRental> stateLiveData);

    public abstract void setLiveData(@Nullable BookingTimerListener listener);

    @NonNull
    public static HowToStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HowToStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.rental_bottom_sheet_how_to_start, root, attachToRoot, component);
    }
}
