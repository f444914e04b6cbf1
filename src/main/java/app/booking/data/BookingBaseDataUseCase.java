/*
 * Combines the current user and the details of one network into a single BookingBaseData by
 * zipping two repository streams. The constructor only stores the two repositories.
 * getBookingBaseData builds a new zipped stream on each call and keeps no state between calls.
 */
package app.booking.data;

import booking.BookingBaseData;
import app.user.UserRepository;
import app.vehicle.VehicleRepository;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class BookingBaseDataUseCase {
    private final VehicleRepository bookingRepository;
    private final UserRepository userRepository;

    public BookingBaseDataUseCase(VehicleRepository bookingRepository, UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(bookingRepository, "bookingRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.bookingRepository = bookingRepository;
        this.userRepository = userRepository;
    }

    public final Observable<BookingBaseData> getBookingBaseData(final int networkId) {
        // Observable.zip pairs the first user emission with the first network-details emission,
        // then the second with the second, and so on. It emits nothing until both sources have
        // emitted, and an error from either source ends the combined stream.
        Observable<BookingBaseData> zipped = Observable.zip(this.userRepository.getUser2(), this.bookingRepository.getNetworkDetails2(networkId), BookingBaseData::new);

        Intrinsics.checkNotNullExpressionValue(zipped, "zip(\n                    userRepository.getUser(),\n                    bookingRepository.getNetworkDetails(networkId),\n                    BiFunction(::BookingBaseData))");

        return zipped;

    }
}
