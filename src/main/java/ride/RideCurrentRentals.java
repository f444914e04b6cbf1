/*
 * Wraps a list of RideRental items. A second constructor builds that list from raw Rental objects,
 * mapping each one with the same durations, network, user and formatters. Equality and hashing
 * depend only on the list, so two instances with equal items in the same order are equal. The list
 * is kept by reference, not copied.
 */
package ride;

import app.model.User;

import app.network4.Network;

import rentals.Rental;

import app.util.CurrencyFormatter;

import app.util.TimeFormatter;

import java.util.ArrayList;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RideCurrentRentals {
    private final List<RideRental> items;

    public RideCurrentRentals(List<RideRental> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    /**
     * Constructor for mapping List<Rental> to List<RideRental>.
     */
    public RideCurrentRentals(List<Rental> rideRentals,
                              RideRentalDurations durations,
                              Network network,
                              User user,
                              TimeFormatter dateTimeHelper,
                              CurrencyFormatter numberHelper) {
        // The mapping has to happen in a static helper because this() must be the first statement;
        // the helper's checks therefore run before the delegated constructor's own check.
        this(toRideRentals(rideRentals, durations, network, user, dateTimeHelper, numberHelper));
    }

    private static List<RideRental> toRideRentals(List<Rental> rideRentals,
                                                  RideRentalDurations durations,
                                                  Network network,
                                                  User user,
                                                  TimeFormatter dateTimeHelper,
                                                  CurrencyFormatter numberHelper) {
        Intrinsics.checkNotNullParameter(rideRentals, "rideRentals");
        Intrinsics.checkNotNullParameter(durations, "durations");
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(dateTimeHelper, "dateTimeHelper");
        Intrinsics.checkNotNullParameter(numberHelper, "numberHelper");
        // Presized to the input count because exactly one RideRental is added per Rental.
        ArrayList<RideRental> list = new ArrayList<>(rideRentals.size());
        // Keeps input order; an empty input gives an empty list.
        for (Rental rental : rideRentals) {
            list.add(new RideRental(rental, durations, network, user, dateTimeHelper, numberHelper));
        }
        return list;
    }

    public List<RideRental> getItems() {
        return items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RideCurrentRentals)) return false;

        RideCurrentRentals that = (RideCurrentRentals) o;

        // Order matters here too, since List.equals compares element by element.
        return items.equals(that.items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }

    @Override
    public String toString() {
        return "RideCurrentRentals(items=" + items + ")";
    }
}
