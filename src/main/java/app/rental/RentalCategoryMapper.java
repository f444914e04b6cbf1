/*
 * Reads the rental category of the current rentals and passes null through; RentalViewModel uses
 * the shared instance to derive its rental type output from the rentals LiveData.
 */
package app.rental;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import rentals.CurrentRentals;
import rentals.RentalCategory;

final class RentalCategoryMapper extends Lambda<RentalCategory> implements Function1<CurrentRentals, RentalCategory> {
    public static final RentalCategoryMapper INSTANCE = new RentalCategoryMapper();

    RentalCategoryMapper() {
        super(1);
    }

    @Override
    public final RentalCategory invoke(CurrentRentals rentals) {
        return rentals == null ? null : rentals.getType();
    }
}
