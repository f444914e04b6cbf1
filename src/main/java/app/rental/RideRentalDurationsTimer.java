/*
 * Turns a fixed list of rentals into a once-a-second stream of per-rental durations keyed by
 * rental id. observeRentalDurations pairs the list with a tick counter. On every tick,
 * toRentalDurationMap rebuilds the whole map, adding the tick count to each rental that is not
 * ENDING_RENTAL. toRideRentalDurations then wraps the map for subscribers.
 */
package app.rental;

import io.reactivex.Observable;

import ride.RideRentalDuration;
import ride.RideRentalDurations;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import rentals.Rental;
import rentals.RentalState;

import kotlin.ranges.RangesKt;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public final class RideRentalDurationsTimer {
    /**
     * LinkedHashMap keeps the list's order. A later rental with an id already seen replaces the
     * earlier value but keeps its position. Example: duration 120 at tick 5 becomes 125, or stays
     * 120 if the rental is ending.
     */
    private static final Map toRentalDurationMap(List rentals, long timeElapsed) {
        Intrinsics.checkNotNullParameter(rentals, "rentals");
        // Sizes the map for the rental count but never below 16; three rentals still get capacity
        // 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(rentals, 10)), 16);
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Object obj : rentals) {
            // A rental that is ending keeps its duration; the others grow by the elapsed seconds
            linkedHashMap.put(((Rental) obj).getId(), ((Rental) obj).getState() == RentalState.ENDING_RENTAL ? new RideRentalDuration(((Rental) obj).getDuration(), ((Rental) obj).getState()) : new RideRentalDuration(((Rental) obj).getDuration() + ((int) timeElapsed), ((Rental) obj).getState()));
        }
        return linkedHashMap;
    }

    private static final RideRentalDurations toRideRentalDurations(Map durationsByRentalId) {
        Intrinsics.checkNotNullParameter(durationsByRentalId, "it");
        return new RideRentalDurations(durationsByRentalId);
    }

    // Emits the rentals' durations once a second, counting the seconds elapsed since subscription
    public final Observable<RideRentalDurations> observeRentalDurations(List<Rental> rideRentals) {
        Intrinsics.checkNotNullParameter(rideRentals, "rideRentals");
        // interval emits 0 at once, then 1, 2 and so on each second on RxJava's computation
        // scheduler. just emits the list once, so combineLatest fires on every tick with the same
        // list, starting from the rentals' own durations. The stream never completes; subscribers
        // must dispose it.
        Observable combineLatest = Observable.combineLatest(Observable.just(rideRentals), Observable.interval(0L, 1L, TimeUnit.SECONDS), (rentals, timeElapsed) -> toRentalDurationMap((List) rentals, ((Long) timeElapsed).longValue()))
                .map(durations -> toRideRentalDurations((Map) durations));
        Intrinsics.checkNotNullExpressionValue(combineLatest, "combineLatest(\n                    Observable.just(rideRentals),\n                    Observable.interval(0, 1, TimeUnit.SECONDS),\n                    { rentals: List<Rental>, timeElapsed: Long ->\n                        rentals.associateBy({ it.id }, {\n                            if (it.state == RentalState.ENDING_RENTAL) RideRentalDuration(it.duration, it.state)\n                            else RideRentalDuration(it.duration + timeElapsed.toInt(), it.state)\n                        })\n                    })\n                    .map { RideRentalDurations(it) }");
        return combineLatest;
    }
}
