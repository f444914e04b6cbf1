/*
 * Wraps the vehicle repository so callers can ask for the rental status of one booking by its id,
 * as a Completable that signals only completion or an error and carries no value.
 */
package app.booking.data;

import app.vehicle.VehicleRepository;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

public final class BookingDetailUseCase {
    private final VehicleRepository bookingRepository;

    public BookingDetailUseCase(VehicleRepository bookingRepository) {
        Intrinsics.checkNotNullParameter(bookingRepository, "bookingRepository");
        this.bookingRepository = bookingRepository;
    }

    public final Completable getBooking(int bookingId){
        return this.bookingRepository.getRentalStatus(bookingId);
    }

}
