/*
 * Immutable pairing of a rental's duration with the rental state it was recorded under.
 * RideRentalDurations stores these by rental id: it reads the duration for display and compares
 * the states against a list of rentals. Equality and hashing cover both fields, so the same
 * duration under a different state is a different value.
 */
package ride;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import rentals.RentalState;

/**
 * Duration of a rental with its state.
 */
public final class RideRentalDuration {

    private final int duration;
    @NotNull
    private final RentalState state;

    public RideRentalDuration(int duration, @NotNull RentalState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.duration = duration;
        this.state = state;
    }

    public final int getDuration() {
        return this.duration;
    }

    @NotNull
    public final RentalState getState() {
        return this.state;
    }

    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof RideRentalDuration)) {
            return false;
        } else {
            RideRentalDuration other = (RideRentalDuration)o;
            if (!(this.duration == other.duration)) {
                return false;
            } else {
                return this.state == other.state;
            }
        }
    }

    /**
     * 31 times the duration hash plus the state hash, covering the same two fields that equals
     * compares.
     */
    public int hashCode() {
        int result = Integer.hashCode(this.duration);
        return result * 31 + this.state.hashCode();
    }

    @NotNull
    public String toString() {
        return "RideRentalDuration(duration=" + this.duration + ", state=" + this.state + ')';
    }
}
