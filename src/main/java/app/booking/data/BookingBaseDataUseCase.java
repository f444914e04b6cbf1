package app.booking.data;

import booking.BookingBaseData;
import app.user.UserRepository;
import app.vehicle.VehicleRepository;

import bi.g_2;

import kotlin.jvm.internal.Intrinsics;

public final class BookingBaseDataUseCase {
    private final VehicleRepository bookingRepository;
    private final UserRepository userRepository;

    public BookingBaseDataUseCase(VehicleRepository bookingRepository, UserRepository userRepository) {
        Intrinsics.e(bookingRepository, "bookingRepository");
        Intrinsics.e(userRepository, "userRepository");
        this.bookingRepository = bookingRepository;
        this.userRepository = userRepository;
    }

    public final g_2<BookingBaseData> getBookingBaseData(final int networkId) {
        // The sources are passed in the order the BookingBaseData constructor takes them: the user
        // first, then details of the network given by networkId.
        g_2<BookingBaseData> zipped = g_2.r0(this.userRepository.getUser(), this.bookingRepository.getNetworkDetails(networkId), BookingBaseData::new);

        Intrinsics.d(zipped, "zip(\n                    userRepository.getUser(),\n                    bookingRepository.getNetworkDetails(networkId),\n                    BiFunction(::BookingBaseData))");

        return zipped;

    }
}
