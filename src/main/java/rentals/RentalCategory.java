package rentals;

/**
 * Which screen the user's current rentals call for: the map when there is none, the booking
 * screen while a vehicle is booked, the ride screen while riding.
 */
public enum RentalCategory {
    MAIN,
    BOOKING,
    RIDE;

    /**
     * BOOKED, CANCELING and UNLOCKING belong to a booking; RENTED, HOLD and ENDING_RENTAL to a
     * ride; AVAILABLE and UNKNOWN to neither (MAIN).
     */
    public static RentalCategory of(RentalState state) {
        switch (state) {
            case BOOKED:
            case CANCELING:
            case UNLOCKING:
                return BOOKING;
            case RENTED:
            case HOLD:
            case ENDING_RENTAL:
                return RIDE;
            default:
                return MAIN;
        }
    }
}
