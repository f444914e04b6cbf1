/*
 * ViewModel factory that holds the shared use cases, booking timer and formatters and builds a
 * RentalViewModel with them. The constructor rejects null for each of the six dependencies before
 * storing it. create returns a new RentalViewModel on every call, and each one gets the same
 * dependency references. Any class that RentalViewModel cannot be assigned to is refused.
 */
package rental;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.booking.data.BookingBaseDataUseCase;
import app.booking.data.BookingDetailUseCase;

import app.util.DistanceFormatter;
import app.util.CurrencyFormatter;
import app.util.TimeFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class RentalViewModelFactory implements ViewModelProvider.Factory {
    private final BookingBaseDataUseCase fetchInitDataUseCase;
    private final BookingDetailUseCase cancelBookingUseCase;
    private final TimeFormatter dateTimeHelper;
    private final BookingTimesLeftTimer bookingTimesLeftTimer;
    private final DistanceFormatter distanceHelper;
    private final CurrencyFormatter numberHelper;

    public RentalViewModelFactory(
            BookingBaseDataUseCase fetchInitDataUseCase,
            BookingDetailUseCase cancelBookingUseCase,
            BookingTimesLeftTimer bookingTimesLeftTimer,
            CurrencyFormatter numberHelper,
            TimeFormatter dateTimeHelper,
            DistanceFormatter distanceHelper
    ) {
        Intrinsics.checkNotNullParameter(fetchInitDataUseCase, "fetchInitDataUseCase");
        Intrinsics.checkNotNullParameter(cancelBookingUseCase, "cancelBookingUseCase");
        Intrinsics.checkNotNullParameter(bookingTimesLeftTimer, "bookingTimesLeftTimer");
        Intrinsics.checkNotNullParameter(numberHelper, "numberHelper");
        Intrinsics.checkNotNullParameter(dateTimeHelper, "dateTimeHelper");
        Intrinsics.checkNotNullParameter(distanceHelper, "distanceHelper");
        this.fetchInitDataUseCase = fetchInitDataUseCase;
        this.cancelBookingUseCase = cancelBookingUseCase;
        // The constructor order (timer, currency, time, distance) differs from the field order
        // above; create passes them to RentalViewModel in the constructor's order.
        this.bookingTimesLeftTimer = bookingTimesLeftTimer;
        this.numberHelper = numberHelper;
        this.dateTimeHelper = dateTimeHelper;
        this.distanceHelper = distanceHelper;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");

        // Passes for RentalViewModel and for any of its supertypes, so create(ViewModel.class)
        // also returns a RentalViewModel.
        if (modelClass.isAssignableFrom(RentalViewModel.class))
            //noinspection unchecked
            return (T)new RentalViewModel(
                    fetchInitDataUseCase,
                    cancelBookingUseCase,
                    bookingTimesLeftTimer,
                    numberHelper,
                    dateTimeHelper,
                    distanceHelper
            );

        // Reached for any class RentalViewModel cannot be assigned to, such as an unrelated
        // ViewModel subclass.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
