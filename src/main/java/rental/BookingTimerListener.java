/*
 * Callbacks a booking timer sends for start, finish and time-left changes.
 */
package rental;

public interface BookingTimerListener {

    void onTimerStarted();

    void onTimerFinished();

    void onSecondsLeftChanged(int seconds);

    void onMinutesLeftChanged(int minutes);

    void onTimerUpdated(int seconds);
}
