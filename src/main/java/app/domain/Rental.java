package app.domain;

/**
 * A rental as the older rental endpoint gives it: its times, charges and hold.
 */
public final class Rental {
    private final int id;
    private final int networkId;
    private final int routeId;
    private final String start;
    private final String finish;
    private final double charges;
    private final String holdEndTime;
    private final boolean holdExtensionAllowed;

    public Rental(int id, int networkId, int routeId, String start, String finish, double charges, String holdEndTime, boolean holdExtensionAllowed) {
        this.id = id;
        this.networkId = networkId;
        this.routeId = routeId;
        this.start = start;
        this.finish = finish;
        this.charges = charges;
        this.holdEndTime = holdEndTime;
        this.holdExtensionAllowed = holdExtensionAllowed;
    }

    public final String getStartTime() {
        return this.start;
    }

    public final String getEndTime() {
        return this.finish;
    }

    /** What the rental cost, in the network's currency. */
    public final double getCharges() {
        return this.charges;
    }
}
