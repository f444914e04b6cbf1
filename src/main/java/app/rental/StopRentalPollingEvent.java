package app.rental;

import app.sorting.MapMode;

/**
 * Asks RentalPollingManager to stop the poll started with this frequency; STOP stops any poll.
 */
public final class StopRentalPollingEvent {
    private final MapMode frequency;

    public StopRentalPollingEvent(MapMode frequency) {
        this.frequency = frequency;
    }

    public MapMode getFrequency() {
        return frequency;
    }
}
