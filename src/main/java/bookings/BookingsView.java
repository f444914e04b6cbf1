/*
 * Screen contract the booking presenter and adapter drive: list visibility, loading, errors,
 * replacing, appending or cached rows, and opening a selected record.
 */
package bookings;

import app.network4.Network;

import app.options.SettingsView;

import java.util.List;

public interface BookingsView extends SettingsView {

    void setLoading(boolean loading);

    void setListVisible(boolean visible);

    void showError(int code);

    void showBookings(List<Network> bookings);

    void appendBookings(List<Network> bookings);

    void showCachedBookings(List<Network> list);

    void openBooking(Network network);
}
