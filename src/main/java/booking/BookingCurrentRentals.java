/*
 * Wraps the list of booking items for the current rentals. The second constructor turns raw Rental
 * objects into BookingRental items through toItems, passing the same time-left lookup, network,
 * user and formatters to each one and keeping the input order. Equality, hash and text form come
 * from the item list alone.
 */
package booking;

import app.model.User;
import app.network4.Network;
import app.util.CurrencyFormatter;
import app.util.TimeFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import rentals.Rental;

public final class BookingCurrentRentals {
	private final List<BookingRental> items;

	/**
	 * Keeps the given list itself, not a copy, so later changes to the caller's list show through
	 * getItems.
	 */
	public BookingCurrentRentals(List<BookingRental> items) {
		Intrinsics.checkNotNullParameter(items, "items");
		this.items = items;
	}


	public BookingCurrentRentals(List<Rental> bookingRentals, BookingRentalTimesLeft timesLeft, Network network, User user, CurrencyFormatter numberHelper, TimeFormatter dateTimeHelper) {
		// Every argument must be non-null: toItems checks them all before mapping, so even an
		// empty rental list needs a valid network, user and formatters.
		this(toItems(bookingRentals, timesLeft, network, user, numberHelper, dateTimeHelper));
	}

	// Maps each rental to its booking item
	private static List<BookingRental> toItems(List<Rental> bookingRentals, BookingRentalTimesLeft timesLeft, Network network, User user, CurrencyFormatter numberHelper, TimeFormatter dateTimeHelper) {
		Intrinsics.checkNotNullParameter(bookingRentals, "bookingRentals");
		Intrinsics.checkNotNullParameter(timesLeft, "timesLeft");
		Intrinsics.checkNotNullParameter(network, "network");
		Intrinsics.checkNotNullParameter(user, "user");
		Intrinsics.checkNotNullParameter(numberHelper, "numberHelper");
		Intrinsics.checkNotNullParameter(dateTimeHelper, "dateTimeHelper");
		ArrayList<BookingRental> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bookingRentals, 10));
		Iterator<Rental> iterator = bookingRentals.iterator();
		while (iterator.hasNext()) {
			Rental rental = iterator.next();
			// One item per rental; a rental id missing from timesLeft still yields an item, with
			// its time left formatted from 0.
			arrayList.add(new BookingRental(rental, timesLeft, network, user, numberHelper, dateTimeHelper));
		}
		return arrayList;
	}

	public final List<BookingRental> getItems() {
		return this.items;
	}

	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof BookingCurrentRentals)) {
			return false;
		}
		BookingCurrentRentals bookingCurrentRentals = (BookingCurrentRentals)object;
		if (!Intrinsics.areEqual(this.items, bookingCurrentRentals.items)) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		return this.items.hashCode();
	}

	public String toString() {
		return "BookingCurrentRentals(items=" + this.items + ')';
	}
}
