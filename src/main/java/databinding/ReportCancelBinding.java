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

/**
 * Abstract binding for rental_bottom_sheet_report_cancel: the report and cancel-booking actions
 * for the booked vehicle, read from the LiveData.
 */
public abstract class ReportCancelBinding extends ViewDataBinding {
    protected LiveData<BookingRental> stateLiveData;

    protected ReportCancelBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    /**
     * Accepts null.
     */
    public abstract void setStateLiveData(@Nullable LiveData<BookingRental> stateLiveData);

    @NonNull
    public static ReportCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReportCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.rental_bottom_sheet_report_cancel, root, attachToRoot, component);
    }
}
