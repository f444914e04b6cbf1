package app.rental;

import rentals.CurrentRentals;

/**
 * Posted by RentalPollingManager with each poll's current rentals.
 */
public final class RentalLoadedEvent {
    private final CurrentRentals currentRentals;

    public RentalLoadedEvent(CurrentRentals currentRentals) {
        this.currentRentals = currentRentals;
    }

    public CurrentRentals getCurrentRentals() {
        return currentRentals;
    }
}
