/*
 * Keeps the latest rental event as one nullable state. postRentalUpdate replaces it with a
 * RentalUpdate that carries the rental id, getState reads it, and clear sets it back to null. Each
 * post overwrites the one before, so only the most recent id is kept, and no locking guards the
 * field.
 */
package app.notify;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RentalStateHolder {
    /**
     * Null until the first post and again after clear.
     */
    private RentalState state;

    public final RentalState getState() {
        return this.state;
    }

    public final void clear() {
        this.state = null;
    }

    public final void postRentalUpdate(int rentalId) {
        this.state = new RentalState.RentalUpdate(rentalId);
    }

    public static abstract class RentalState {
        private RentalState() {
        }

        // Subclasses are created through this marker constructor only.
        public RentalState(DefaultConstructorMarker marker) {
            this();
        }

        public static final class RentalUpdate extends RentalState {
            private final int rentalId;

            public RentalUpdate(int rentalId) {
                // Passes null as the marker, which the base constructor never reads.
                super(null);
                this.rentalId = rentalId;
            }

            public final int getRentalId() {
                return this.rentalId;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof RentalUpdate)) {
                    return false;
                }
                // Equality and hashCode depend only on rentalId, so two updates for the same
                // rental are equal and hash alike.
                return this.rentalId == ((RentalUpdate) obj).rentalId;
            }

            @Override
            public int hashCode() {
                return this.rentalId;
            }

            @Override
            public String toString() {
                return "RentalUpdate(rentalId=" + this.rentalId + ')';
            }
        }
    }
}
