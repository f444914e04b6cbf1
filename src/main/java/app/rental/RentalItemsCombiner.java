package app.rental;

import ride.RideRentalSelected;
import ride.RideVehicleSymbol;

import java.util.ArrayList;
import java.util.List;

import jj.p_2;

import kj.j_2;

import rentals.Rental;

final class RentalItemsCombiner extends j_2 implements p_2<List<? extends Rental>, RideRentalSelected, List<? extends RideVehicleSymbol>> {
    public static final RentalItemsCombiner INSTANCE = new RentalItemsCombiner();

    RentalItemsCombiner() {
        super(2);
    }

    @Override
    public final List<RideVehicleSymbol> c(List<? extends Rental> rentals, RideRentalSelected selectedRental) {
        ArrayList<Rental> locatedRentals = new ArrayList<>();
        for (Rental rental : rentals) {
            if (rental.getVehicle().getLocation() != null) {
                locatedRentals.add(rental);
            }
        }

        ArrayList<RideVehicleSymbol> list = new ArrayList<>(zi.l_2.n(locatedRentals, 10));

        for (Rental rental : locatedRentals) {
            list.add(new RideVehicleSymbol(rental, rental.getId() == selectedRental.getRentalId()));
        }

        return list;
    }
}
