/*
 * Turns rentals into map vehicle symbols, keeping only rentals whose vehicle has a location and
 * marking the one whose id equals the selected rental's id. RentalViewModel combines its RIDE
 * rentals and selected-rental output through the shared instance.
 */
package app.rental;

import ride.RideRentalSelected;
import ride.RideVehicleSymbol;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import rentals.Rental;
import kotlin.collections.CollectionsKt;

final class RentalItemsCombiner extends Lambda<List<? extends RideVehicleSymbol>> implements Function2<List<? extends Rental>, RideRentalSelected, List<? extends RideVehicleSymbol>> {
    public static final RentalItemsCombiner INSTANCE = new RentalItemsCombiner();

    RentalItemsCombiner() {
        super(2);
    }

    @Override
    public final List<RideVehicleSymbol> invoke(List<? extends Rental> rentals, RideRentalSelected selectedRental) {
        ArrayList<Rental> locatedRentals = new ArrayList<>();
        for (Rental rental : rentals) {
            if (rental.getVehicle().getLocation() != null) {
                locatedRentals.add(rental);
            }
        }

        // Sized to the located count, so the list does not grow while filling; with three rentals,
        // one without a location and the selected id matching the second, the result is two
        // symbols with the second marked.
        ArrayList<RideVehicleSymbol> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locatedRentals, 10));

        for (Rental rental : locatedRentals) {
            list.add(new RideVehicleSymbol(rental, rental.getId() == selectedRental.getId()));
        }

        return list;
    }
}
