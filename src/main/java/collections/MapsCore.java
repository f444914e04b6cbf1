package collections;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * Map builders and lookups behind the Maps facade. Read-only results with no or one entry use the
 * shared empty map and singleton maps.
 */
class MapsCore extends MapBuilders {

    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> emptyMap() {
        return Collections.emptyMap();
    }

    /**
     * Throws NoSuchElementException for an absent key, unless the map supplies a default.
     */
    public static <K, V> V getValue(Map<K, ? extends V> map, K key) {
        return getOrImplicitDefault(map, key);
    }

    /**
     * Later pairs overwrite earlier pairs with the same key.
     */
    public static HashMap hashMapOf(Pair... pairs) {
        HashMap map = new HashMap(mapCapacity(pairs.length));
        for (Pair pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }

    /**
     * Keeps the pairs' order; a later pair replaces an earlier one with the same key.
     */
    public static <K, V> Map<K, V> toMap(Iterable<? extends Pair<? extends K, ? extends V>> iterable) {
        if (iterable instanceof Collection) {
            Collection<? extends Pair<? extends K, ? extends V>> collection = (Collection<? extends Pair<? extends K, ? extends V>>) iterable;
            switch (collection.size()) {
                case 0:
                    return emptyMap();
                case 1:
                    return mapOf(collection.iterator().next());
                default:
                    return putAll(new LinkedHashMap<>(mapCapacity(collection.size())), iterable);
            }
        }
        return normalizeMap(putAll(new LinkedHashMap<>(), iterable));
    }

    /**
     * A new mutable map with the same entries in the same order.
     */
    public static <K, V> Map<K, V> copyMap(Map<? extends K, ? extends V> map) {
        return new LinkedHashMap<>(map);
    }

    /**
     * An empty map becomes the shared empty map and a one-entry map a singleton map; larger maps
     * are returned as they are.
     */
    public static <K, V> Map<K, V> normalizeMap(Map<? extends K, ? extends V> map) {
        switch (map.size()) {
            case 0:
                return emptyMap();
            case 1:
                return toSingletonMap(map);
            default:
                return (Map<K, V>) map;
        }
    }

    private static <K, V> Map<K, V> putAll(Map<K, V> destination, Iterable<? extends Pair<? extends K, ? extends V>> pairs) {
        for (Pair<? extends K, ? extends V> pair : pairs) {
            destination.put(pair.getFirst(), pair.getSecond());
        }
        return destination;
    }
}
