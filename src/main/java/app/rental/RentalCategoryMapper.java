package app.rental;

import jj.l_2;

import kj.j_2;

import rentals.CurrentRentals;
import rentals.RentalCategory;

final class RentalCategoryMapper extends j_2 implements l_2<CurrentRentals, RentalCategory> {
    public static final RentalCategoryMapper INSTANCE = new RentalCategoryMapper();

    RentalCategoryMapper() {
        super(1);
    }

    @Override
    public final RentalCategory d(CurrentRentals rentals) {
        return rentals == null ? null : rentals.getCategory();
    }
}
