/*
 * Maps a list of street entities one by one to Street objects and returns them in a new list in
 * the same order.
 */
package app.search.entity;

import app.mobility.model.Street;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Street mapper
 */
public final class StreetMapper {

    public static List<Street> mapStreets(List<StreetEntity> streets) {
        Intrinsics.checkNotNullParameter(streets, "<this>");
        // Pre-sized to the number of streets; a null list has already thrown at the check above.
        ArrayList<Street> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(streets, 10));

        Iterator<StreetEntity> iterator = streets.iterator();

        while (iterator.hasNext()) {
            StreetEntity street = iterator.next();
            result.add(street.mapToDomain());
        }

        return result;
    }
}
