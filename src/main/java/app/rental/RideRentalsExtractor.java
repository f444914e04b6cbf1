/*
 * Picks the RIDE-category rentals out of the current rentals and passes null through;
 * RentalViewModel's rideRentals output, and everything derived from it, start here.
 */
package app.rental;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import rentals.CurrentRentals;
import rentals.Rental;
import rentals.RentalCategory;

final class RideRentalsExtractor extends Lambda<List<? extends Rental>> implements Function1<CurrentRentals, List<? extends Rental>> {
    public static final RideRentalsExtractor INSTANCE = new RideRentalsExtractor();

    RideRentalsExtractor() {
        super(1);
    }

    @Override
    public final List<Rental> invoke(CurrentRentals rentals) {
        return rentals == null ? null : rentals.getRentals(RentalCategory.RIDE);
    }
}
