/*
 * Tells whether a rental's state differs from the last state RentalViewModel recorded for that
 * rental id, and serves as the filter for spotting changed rentals.
 */
package app.rental;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import rentals.Rental;

final class RentalChangedFilter extends Lambda<Boolean> implements Function1<Rental, Boolean> {
    final RentalViewModel viewModel;

    RentalChangedFilter(RentalViewModel rentalViewModel) {
        super(1);
        this.viewModel = rentalViewModel;
    }

    @Override
    public Boolean invoke(Rental rental) {
        return hasStateChanged(rental);
    }

    public final boolean hasStateChanged(Rental rental) {
        // An id missing from the map yields null, so a rental not seen before also counts as
        // changed; RentalState is an enum, so != compares constants.
        return viewModel.getRentalStates().get(rental.getId()) != rental.getState();
    }
}
