/*
 * Presenter that either shows a booking list it is handed or, when given nothing, loads one from
 * the repository. updateBookings chooses between the two paths. A load shows a notification,
 * subscribes to getInvoices, and on success passes the list to showCachedBookings or on failure
 * shows another notification. The subscription is kept in a CompositeDisposable that detachView
 * clears. Selecting a booking writes the record and the device language into the AccountProvider.
 */
package bookings;

import com.renrizo.app.uitopnotification.TopNotification;

import java.util.List;
import java.util.Locale;

import io.reactivex.disposables.CompositeDisposable;

import app.network4.Network;

import app.repository.AppRepository;

import app.util.AccountProvider;

import mvp.BasePresenter;

public class BookingsPresenter extends BasePresenter<BookingsView> {

    private AppRepository bookingsUseCase;
    private AccountProvider bookingDetailsHelper;
    /**
     * Holds the load subscription so detachView can cancel it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BookingsPresenter(AppRepository bookingsUseCase, AccountProvider bookingDetailsHelper) {
        this.bookingsUseCase = bookingsUseCase;
        this.bookingDetailsHelper = bookingDetailsHelper;
    }

    /**
     * A load still in flight is disposed with the view, so its result reaches no detached view.
     */
    @Override
    public void detachView() {
        disposables.clear();
        super.detachView();
    }

    private void loadBookings() {
        view.showOption(new TopNotification.Builder()
                .setType(10)
                .build());

        // Adding the subscription is what lets detachView dispose a load that is still running.
        disposables.add(bookingsUseCase.getInvoices()
                .subscribe(this::onBookingsLoaded, this::onLoadFailed));
    }

    private void onBookingsLoaded(List<Network> list) {
        view.showLoading();
        ((BookingsView)view).showCachedBookings(list);
    }

    private void onLoadFailed(Throwable throwable) {
        // Any exception from the view while reporting the failure is printed rather than passed
        // into the subscriber.
        try {
            view.showOption(new TopNotification.Builder()
                    .setType(21)
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateBookings(List<Network> bookings, Boolean append) {
        // Either argument being null triggers a fresh load instead of showing anything passed in.
        if (bookings == null || append == null) {
            loadBookings();
            return;
        }
        displayBookings(bookings, append);
    }

    public void onError(int code) {
        view.showError(code);
        view.setListVisible(false);
    }

    public void onBookingSelected(Network network) {
        this.bookingDetailsHelper.setLoading(false);
        bookingDetailsHelper.setNetwork(network);
        // Language is the two-letter code of the device's default Locale at the moment of
        // selection.
        bookingDetailsHelper.setLanguage(Locale.getDefault().getLanguage());
        view.showEmptyState();
    }

    public void displayBookings(List<Network> bookings, boolean append) {
        // Appending calls setLoading(false) and adds rows; replacing calls setLoading(true),
        // showRetry and then replaces all rows.
        if (append) {
            view.setLoading(false);
            ((BookingsView) view).appendBookings(bookings);
        } else {
            view.setLoading(true);
            view.showRetry();
            ((BookingsView) view).showBookings(bookings);
        }
        // Both paths end with the list visible, the opposite of onError.
        view.setListVisible(true);
    }
}
