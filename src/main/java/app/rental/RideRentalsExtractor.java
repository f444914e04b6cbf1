package app.rental;

import java.util.List;

import jj.l_2;

import kj.j_2;

import rentals.CurrentRentals;
import rentals.Rental;
import rentals.RentalCategory;

final class RideRentalsExtractor extends j_2 implements l_2<CurrentRentals, List<? extends Rental>> {
    public static final RideRentalsExtractor INSTANCE = new RideRentalsExtractor();

    RideRentalsExtractor() {
        super(1);
    }

    @Override
    public final List<Rental> d(CurrentRentals rentals) {
        return rentals == null ? null : rentals.getRentals(RentalCategory.RIDE);
    }
}
