/*
 * Converts a list of HubDto into domain Hub objects in the same order by calling toHub on each; a
 * null list fails the Kotlin not-null check with an exception.
 */
package app.hub;

import java.util.ArrayList;
import java.util.List;

import app.mobility.model.Hub;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class HubMapper {

    public static List<Hub> toHubs(List<HubDto> hubDtos) {
        Intrinsics.checkNotNullParameter(hubDtos, "<this>");

        List<Hub> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hubDtos, 10));
        for (HubDto dto : hubDtos) {
            list.add(dto.toHub());
        }
        return list;
    }
}
