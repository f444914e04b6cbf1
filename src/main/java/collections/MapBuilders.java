/*
 * Sizes hash maps for an expected entry count and builds immutable one-entry maps from a Pair or
 * from the first entry of an existing map.
 */
package collections;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

class MapBuilders extends MapWithDefaultUtils {
    public static int mapCapacity(int expectedSize) {
        // A negative size is returned unchanged.
        if (expectedSize < 0) {
            return expectedSize;
        } else if (expectedSize < 3) {
            // Sizes 0, 1 and 2 give 1, 2 and 3.
            return expectedSize + 1;
        } else {
            // Leaves room for a 0.75 load factor: 3 gives 5 and 12 gives 17; from 1073741824
            // upward it is Integer.MAX_VALUE.
            return expectedSize < 1073741824 ? (int)((float) expectedSize / 0.75F + 1.0F) : 2147483647;
        }
    }

    public static final <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V> pair) {
        Intrinsics.checkNotNullParameter(pair, "pair");
        Map map = Collections.singletonMap(pair.getFirst(), pair.getSecond());
        Intrinsics.checkNotNullExpressionValue(map, "java.util.Collections.si\u2026(pair.first, pair.second)");
        return map;
    }

    public static final <K, V> Map<K, V> toSingletonMap(Map<? extends K, ? extends V> $this$toSingletonMap) {
        Intrinsics.checkNotNullParameter($this$toSingletonMap, "$this$toSingletonMap");
        // Only the first entry is used; an empty map makes next throw NoSuchElementException.
        Map.Entry $this$with = $this$toSingletonMap.entrySet().iterator().next();
        Map map = Collections.singletonMap($this$with.getKey(), $this$with.getValue());
        Intrinsics.checkNotNullExpressionValue(map, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return map;
    }
}
