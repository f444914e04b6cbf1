package rentals;

import java.util.List;

/**
 * The user's rentals that are not finished.
 */
public final class CurrentRentals {
    private final List<Rental> rentals;

    public CurrentRentals(List<Rental> rentals) {
        this.rentals = rentals;
    }

    public final List<Rental> getItems() {
        return this.rentals;
    }
}
