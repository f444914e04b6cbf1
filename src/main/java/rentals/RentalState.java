package rentals;

/**
 * Where a rental stands, from its vehicle's state.
 */
public enum RentalState {
    AVAILABLE,
    BOOKED,
    CANCELING,
    RENTED,
    HOLD,
    ENDING_RENTAL,
    UNLOCKING,
    UNKNOWN
}
