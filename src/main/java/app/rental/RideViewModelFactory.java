/*
 * Builds RentalViewModel instances for a ViewModelProvider from six ride use cases, a
 * rental-durations timer and time and currency formatters. The constructor null-checks each
 * argument and keeps it. create passes the same instances to every view model it makes, so they
 * are shared among them. Requesting any class that RentalViewModel can't be assigned to makes
 * create throw IllegalArgumentException.
 */
package app.rental;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ride.usecase.FinishRentalUseCase;
import app.ride.usecase.GetRideBaseDataUseCase;
import app.ride.usecase.GetRideDetailsUseCase;
import app.ride.usecase.GetRideUseCase;
import app.ride.usecase.HoldRentalUseCase;
import app.ride.usecase.SavePreferencesUseCase;

import app.util.CurrencyFormatter;
import app.util.TimeFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class RideViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Field names differ from their types; create passes the fields to RentalViewModel by
     * position, so the type decides which argument each fills.
     */
    private final GetRideBaseDataUseCase fetchInitDataUseCase;
    private final GetRideDetailsUseCase fetchRackDetailsUseCase;
    private final GetRideUseCase extendHoldUseCase;
    private final FinishRentalUseCase finishRentalUseCase;
    private final HoldRentalUseCase holdRentalUseCase;
    private final SavePreferencesUseCase logoutUserUseCase;
    private final TimeFormatter dateTimeHelper;
    private final CurrencyFormatter numberHelper;
    private final RideRentalDurationsTimer rentalDurationsTimer;

    /**
     * The parameter order, with HoldRentalUseCase before GetRideUseCase and the timer before the
     * formatters, differs from the field order; callers must follow this constructor's order.
     */
    public RideViewModelFactory(GetRideBaseDataUseCase fetchInitDataUseCase, GetRideDetailsUseCase fetchRackDetailsUseCase, HoldRentalUseCase holdRentalUseCase, GetRideUseCase extendHoldUseCase, FinishRentalUseCase finishRentalUseCase, SavePreferencesUseCase logoutUserUseCase, RideRentalDurationsTimer rentalDurationsTimer, TimeFormatter dateTimeHelper, CurrencyFormatter numberHelper) {
        Intrinsics.checkNotNullParameter(fetchInitDataUseCase, "fetchInitDataUseCase");
        Intrinsics.checkNotNullParameter(fetchRackDetailsUseCase, "fetchRackDetailsUseCase");
        Intrinsics.checkNotNullParameter(holdRentalUseCase, "holdRentalUseCase");
        Intrinsics.checkNotNullParameter(extendHoldUseCase, "extendHoldUseCase");
        Intrinsics.checkNotNullParameter(finishRentalUseCase, "finishRentalUseCase");
        Intrinsics.checkNotNullParameter(logoutUserUseCase, "logoutUserUseCase");
        Intrinsics.checkNotNullParameter(rentalDurationsTimer, "rentalDurationsTimer");
        Intrinsics.checkNotNullParameter(dateTimeHelper, "dateTimeHelper");
        Intrinsics.checkNotNullParameter(numberHelper, "numberHelper");
        this.fetchInitDataUseCase = fetchInitDataUseCase;
        this.fetchRackDetailsUseCase = fetchRackDetailsUseCase;
        this.holdRentalUseCase = holdRentalUseCase;
        this.extendHoldUseCase = extendHoldUseCase;
        this.finishRentalUseCase = finishRentalUseCase;
        this.logoutUserUseCase = logoutUserUseCase;
        this.rentalDurationsTimer = rentalDurationsTimer;
        this.dateTimeHelper = dateTimeHelper;
        this.numberHelper = numberHelper;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom accepts RentalViewModel or any of its supertypes, which keeps the
        // unchecked cast to T sound; other classes fall through to the exception.
        if (modelClass.isAssignableFrom(RentalViewModel.class)) {
            GetRideBaseDataUseCase getRideBaseDataUseCase = this.fetchInitDataUseCase;
            GetRideDetailsUseCase getRideDetailsUseCase = this.fetchRackDetailsUseCase;
            HoldRentalUseCase holdRentalUseCase = this.holdRentalUseCase;
            GetRideUseCase getRideUseCase = this.extendHoldUseCase;
            FinishRentalUseCase finishRentalUseCase = this.finishRentalUseCase;
            SavePreferencesUseCase savePreferencesUseCase = this.logoutUserUseCase;
            RideRentalDurationsTimer rideRentalDurationsTimer = this.rentalDurationsTimer;
            // Arguments go in this order: base data, details, hold, ride, finish and preferences
            // use cases, then the timer, the time formatter and the currency formatter.
            return (T) new RentalViewModel(getRideBaseDataUseCase, getRideDetailsUseCase, holdRentalUseCase, getRideUseCase, finishRentalUseCase, savePreferencesUseCase, rideRentalDurationsTimer, this.dateTimeHelper, this.numberHelper);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
