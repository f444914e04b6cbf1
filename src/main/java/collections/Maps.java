/*
 * Public static entry points that forward map sizing to MapBuilders and map creation, copying and
 * lookup to MapsCore, returning their results unchanged.
 */
package collections;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

public final class Maps extends MapsCore {
    public Maps(){
        super();
    }

    /**
     * Same numbers as MapBuilders, for example 12 gives 17.
     */
    public static int mapCapacity(int expectedSize) {
        return MapBuilders.mapCapacity(expectedSize);
    }

    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> emptyMap() {
        return MapsCore.emptyMap();
    }

    /**
     * Missing-key behaviour is that of MapsCore.getValue.
     */
    public static <K, V> V getValue(Map<K, ? extends V> map, K key) {
        return MapsCore.getValue(map, key);
    }

    public static HashMap hashMapOf(Pair... pairs) {
        return MapsCore.hashMapOf(pairs);
    }

    public static <K, V> Map<K, V> toMap(Iterable<? extends Pair<? extends K, ? extends V>> iterable) {
        return MapsCore.toMap(iterable);
    }

    public static <K, V> Map<K, V> copyMap(Map<? extends K, ? extends V> map) {
        return MapsCore.copyMap(map);
    }

    public static <K, V> Map<K, V> normalizeMap(Map<? extends K, ? extends V> map) {
        return MapsCore.normalizeMap(map);
    }
}
