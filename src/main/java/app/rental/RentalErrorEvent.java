package app.rental;

/**
 * Posted by RentalPollingManager when a poll of the current rentals failed.
 */
public final class RentalErrorEvent {
}
