package collections;

import java.util.Map;

/**
 * A map that supplies its own value for keys; MapWithDefaultUtils hands lookups to it.
 */
interface MapWithDefault<K, V> extends Map<K, V>, lj.KMappedMarker
{
    V getOrImplicitDefault(K key);
}
