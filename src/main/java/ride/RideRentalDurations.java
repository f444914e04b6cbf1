/*
 * Maps rental ids to RideRentalDuration and answers two questions: the duration for one rental,
 * and whether the stored states match a list of rentals exactly. getDurationForRental supplies the
 * trip duration in RideRental's building constructor. Equality, hashing and toString all delegate
 * to the map.
 */
package ride;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import rentals.Rental;
import rentals.RentalState;

/**
 * Rental durations by rental id.
 */
public final class RideRentalDurations {
    @NotNull
    private final Map<Integer, RideRentalDuration> durationsByRentalId;

    public RideRentalDurations(@NotNull Map<Integer, RideRentalDuration> rentalIdDurationsMap) {
        Intrinsics.checkNotNullParameter(rentalIdDurationsMap, "rentalIdDurationsMap");
        this.durationsByRentalId = rentalIdDurationsMap;
    }

    /**
     * An unknown rental id gives 0 rather than failing, so the caller gets a duration for every
     * id.
     */
    public final int getDurationForRental(int rentalId) {
        RideRentalDuration rentalDuration = this.durationsByRentalId.get(rentalId);
        int duration;
        if (rentalDuration == null) {
            duration = 0;
        } else {
            duration = rentalDuration.getDuration();
        }

        return duration;
    }

    /**
     * Returns true only when both sides hold the same set of rental ids with the same state for
     * each; durations and ordering are ignored. For example, stored {7 → HOLD} against a rental
     * with id 7 in any other state gives false, and an id present on only one side also gives
     * false. An empty map against an empty list gives true.
     */
    public final boolean matchesStates(@NotNull List<Rental> rentals) {
        Intrinsics.checkNotNullParameter(rentals, "rentals");
        Map<Integer, RentalState> durations = new LinkedHashMap<>();
        for (Map.Entry<Integer, RideRentalDuration> entry : this.durationsByRentalId.entrySet()) {
            durations.put(entry.getKey(), entry.getValue().getState());
        }
        // Presizes the map from the list size, never below 16; this affects only allocation, not
        // the result.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(rentals, 10)), 16);
        Map<Integer, RentalState> statesByRentalId = new LinkedHashMap<>(capacity);

        // A repeated rental id keeps the state of its last occurrence in the list.
        for (Rental rental : rentals) {
            statesByRentalId.put(rental.getId(), rental.getState());
        }

        return Intrinsics.areEqual(durations, statesByRentalId);
    }

    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof RideRentalDurations)) {
            return false;
        } else {
            RideRentalDurations other = (RideRentalDurations)o;
            return Intrinsics.areEqual(this.durationsByRentalId, other.durationsByRentalId);
        }
    }

    public int hashCode() {
        return this.durationsByRentalId.hashCode();
    }

    @NotNull
    public String toString() {
        return "RideRentalDurations(rentalIdDurationsMap=" + this.durationsByRentalId + ')';
    }
}
