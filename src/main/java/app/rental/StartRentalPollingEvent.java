package app.rental;

import app.sorting.MapMode;

/**
 * Asks RentalPollingManager to poll the current rentals every frequency.getValue() seconds.
 */
public final class StartRentalPollingEvent {
    private final MapMode frequency;

    public StartRentalPollingEvent(MapMode frequency) {
        this.frequency = frequency;
    }

    public MapMode getFrequency() {
        return frequency;
    }
}
