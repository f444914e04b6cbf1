/*
 * Counts booking rentals' times left down once per second on the device, with no further server
 * calls. observeTimesLeft snapshots each rental's time left, keyed by rental id, then pairs that
 * fixed snapshot with every interval tick. Each tick subtracts the elapsed seconds from the
 * snapshot, clamps negative results to zero and wraps the map in a BookingRentalTimesLeft. Every
 * emission is computed from the original snapshot, so nothing carries over between ticks.
 */
package rental;

import booking.BookingRentalTimesLeft;
import rentals.Rental;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class BookingTimesLeftTimer {

    /**
     * Subtracts [timeElapsed] in seconds from [initTimesLeft]
     */
    private static final Map subtractElapsed(Map initTimesLeft, long timeElapsed) {
        // Each value drops by the whole elapsed count. With 90 seconds left and 100 elapsed, the
        // entry becomes -10, and the next step clamps it.
        Map destination = new LinkedHashMap(MapsKt.mapCapacity(initTimesLeft.size()));
        for (Map.Entry e : (Set<Map.Entry>) initTimesLeft.entrySet()) {
            Object key = e.getKey();
            destination.put(key, ((Number) e.getValue()).intValue() - (int) timeElapsed);
        }

        return destination;
    }

    /**
     * Ensures there are no negative numbers
     */
    private static final Map clampNegativeToZero(Map timesLeft) {
        // Turns -10 into 0 and keeps 5 as 5, so a rental whose booking has expired shows zero.
        Map destination = new LinkedHashMap(MapsKt.mapCapacity(timesLeft.size()));
        for (Map.Entry e : (Set<Map.Entry>) timesLeft.entrySet()) {
            Object key = e.getKey();
            destination.put(key, ((Number) e.getValue()).intValue() > 0 ? ((Number) e.getValue()).intValue() : 0);
        }

        return destination;
    }

    private static final BookingRentalTimesLeft wrapTimesLeft(Map it) {
        return new BookingRentalTimesLeft(it);
    }

    public final Observable<BookingRentalTimesLeft> observeTimesLeft(List<Rental> bookingRentals) {
        // The map's capacity is sized from the rental count and is never below 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(bookingRentals, 10)), 16);
        Map initTimesLeft = new LinkedHashMap(capacity);

        // the initial times left are counted down locally once per second
        for (Rental it : bookingRentals) {
            // A rental without a booking starts at 0. If two rentals share an id, the later one's
            // time overwrites the earlier one's.
            initTimesLeft.put(it.getId(), it.getBooking() == null ? 0 : it.getBooking().getTimeLeft());
        }

        // Observable.just emits the snapshot once, and combineLatest reuses it for every interval
        // value. The interval's first value is 0 at subscription, so the full times appear at once
        // and then drop by one each second.
        Observable timesLeftObservable = Observable.combineLatest(Observable.just(initTimesLeft), Observable.interval(0L, 1L, TimeUnit.SECONDS),
                (initTimes, timeElapsed) -> subtractElapsed(initTimes, (long) timeElapsed))
                .map(timesLeft -> clampNegativeToZero(timesLeft))
                .map(timesLeft -> wrapTimesLeft(timesLeft));

        return timesLeftObservable;
    }


}
