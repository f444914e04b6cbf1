package app.booking.data;

import app.vehicle.VehicleRepository;

import bi.b_2;

import kotlin.jvm.internal.Intrinsics;

public final class BookingDetailUseCase {
    private final VehicleRepository bookingRepository;

    public BookingDetailUseCase(VehicleRepository bookingRepository) {
        Intrinsics.e(bookingRepository, "bookingRepository");
        this.bookingRepository = bookingRepository;
    }

    /**
     * Looks up the booking through getRentalStatus, keyed by bookingId.
     */
    public final b_2 getBooking(int bookingId){
        return this.bookingRepository.getRentalStatus(bookingId);
    }

}
