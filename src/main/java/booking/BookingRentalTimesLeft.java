/*
 * Looks up the remaining time per rental id from a map, giving 0 for ids the map lacks.
 * hasAllRentals checks that the map's keys line up with the ids of a given rental list.
 */
package booking;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import rentals.Rental;

public class BookingRentalTimesLeft {
	private final Map<Integer, Integer> rentalIdTimeLeftMap;


	public BookingRentalTimesLeft(Map<Integer, Integer> rentalIdTimeLeftMap) {
		Intrinsics.checkNotNullParameter(rentalIdTimeLeftMap, "rentalIdTimeLeftMap");
		this.rentalIdTimeLeftMap = rentalIdTimeLeftMap;
	}

	/**
	 * Compares two ordered lists, so it is true only when the map's key iteration order matches
	 * the rentals' order with nothing extra or missing; e.g. rentals [4, 7] against keys iterated
	 * as 7, 4 gives false. Duplicate rental ids never match, since map keys are unique; an empty
	 * list matches only an empty map.
	 */
	public final boolean hasAllRentals(List<Rental> rentals) {
		Intrinsics.checkNotNullParameter(rentals, "rentals");
		Iterable<? extends Object> list = new ArrayList(CollectionsKt.collectionSizeOrDefault(rentals, 10));
		Iterator iterator = rentals.iterator();
		while (iterator.hasNext()) {
			Rental rental = (Rental)iterator.next();
			((Collection)list).add(rental.getId());
		}
		return Intrinsics.areEqual(list, CollectionsKt.toList(this.rentalIdTimeLeftMap.keySet()));
	}


	public final int getTimeLeft(int rentalId) {
		Integer value = this.rentalIdTimeLeftMap.get(rentalId);
		// A null lookup result, from an absent key or a null value, becomes 0.
		return value == null ? 0 : value;
	}

	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof BookingRentalTimesLeft)) {
			return false;
		}
		BookingRentalTimesLeft bookingRentalTimesLeft = (BookingRentalTimesLeft)object;
		if (!Intrinsics.areEqual(this.rentalIdTimeLeftMap, bookingRentalTimesLeft.rentalIdTimeLeftMap)) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		return this.rentalIdTimeLeftMap.hashCode();
	}

	public String toString() {
		return "BookingRentalTimesLeft(rentalIdTimeLeftMap=" + this.rentalIdTimeLeftMap + ')';
	}



}
