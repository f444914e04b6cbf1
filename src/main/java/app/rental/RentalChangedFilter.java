package app.rental;

import jj.l_2;

import kj.j_2;

import rentals.Rental;

final class RentalChangedFilter extends j_2 implements l_2<Rental, Boolean> {
    final RentalViewModel viewModel;

    RentalChangedFilter(RentalViewModel rentalViewModel) {
        super(1);
        this.viewModel = rentalViewModel;
    }

    @Override
    public Boolean d(Rental rental) {
        return hasStateChanged(rental);
    }

    /**
     * A rental with no recorded state counts as changed, as does any state that differs from the
     * last list.
     */
    public final boolean hasStateChanged(Rental rental) {
        return viewModel.getRentalStates().get(rental.getId()) != rental.getState();
    }
}
