package app.rental;

/**
 * Polling event that RentalPollingManager subscribes to.
 */
public final class RentalPollingEvent {
}
