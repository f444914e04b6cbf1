/*
 * Polls the current rentals on a repeating schedule set by start and stop events, and posts each
 * result or error to the EventBus. startPolling builds one RxJava chain and stores its Disposable,
 * and stopPolling disposes it. pollFrequency records the running mode so that a stop request can
 * be checked against it.
 */
package app.network5;

import app.rental.RentalErrorEvent;
import app.rental.RentalLoadedEvent;
import app.rental.RentalPollingEvent;
import app.rental.StartRentalPollingEvent;
import app.rental.StopRentalPollingEvent;
import rentals.CurrentRentals;
import app.rental2.RentalRepository;
import app.sorting.MapMode;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Manages rental polling.
 */
public final class RentalPollingManager {

    private final RentalRepository rentalRepository;
    private MapMode pollFrequency;
    private Disposable pollingDisposable;

    public RentalPollingManager(RentalRepository rentalRepository) {
        this.rentalRepository = rentalRepository;
        this.pollFrequency = MapMode.STOP;
    }

    private void postRentalLoaded(CurrentRentals currentRental) {

        EventBus.getDefault().post(new RentalLoadedEvent(currentRental));
    }

    private void postRentalError(Throwable throwable) {

        EventBus.getDefault().post(new RentalErrorEvent());
    }

    /**
     * Each completed fetch is repeated frequency.getValue() seconds later, so a value of 10 sends
     * a new request 10 seconds after the previous one ends. On an error, the error is posted first
     * and the chain resubscribes after 5 seconds, so polling continues through failures. delay
     * uses RxJava's computation scheduler by default, so later results are posted from that
     * thread.
     */
    private void startPolling(MapMode frequency) {
        pollFrequency = frequency;
        pollingDisposable = rentalRepository.getCurrentRentals()
                .doOnError(throwable -> postRentalError(throwable))
                .repeatWhen(signals -> signals.delay(frequency.getValue(), TimeUnit.SECONDS))
                .retryWhen(signals -> signals.delay(5, TimeUnit.SECONDS))
                .subscribe(this::postRentalLoaded, this::postRentalError);
    }

    private void stopPolling() {
        pollFrequency = MapMode.STOP;
        // Does nothing when pollingDisposable is null or isDisposed() is not false. The field is
        // never cleared here.
        if (Boolean.FALSE.equals(pollingDisposable == null ? null : pollingDisposable.isDisposed())) {
            pollingDisposable.dispose();
        }
    }

    public void register() {
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        stopPolling();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RentalPollingEvent event) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StartRentalPollingEvent event) {
        // Stopping first keeps only one polling chain alive when a start arrives while polling is
        // already running.
        stopPolling();
        startPolling(event.getFrequency());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StopRentalPollingEvent event) {
        // A stop for a mode other than the running one is ignored, so stopping mode A while mode B
        // runs leaves B polling.
        if (event.getFrequency() == MapMode.STOP || event.getFrequency() == pollFrequency) {
            stopPolling();
        }
    }
}
