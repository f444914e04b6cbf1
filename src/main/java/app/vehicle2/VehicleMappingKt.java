/*
 * Maps a list of vehicle entities to domain vehicles, keeping their order.
 */
package app.vehicle2;

import app.mobility.model.Vehicle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleMappingKt {
	public static final List<Vehicle> mapToDomainList(List<VehicleEntity> any) {
		Intrinsics.checkNotNullParameter(any, "<this>");

		// Presized to the input's size, because a List is a Collection; an empty input yields an
		// empty list.
		ArrayList<Vehicle> list = new ArrayList(CollectionsKt.collectionSizeOrDefault(any, 10));
		Iterator<VehicleEntity> iterator = any.iterator();
		while (iterator.hasNext()) {
			VehicleEntity entity = iterator.next();
			Vehicle vehicle = entity.mapToDomain();
			list.add(vehicle);
		}
		return list;
	}
}
