/*
 * Map that can itself answer a lookup for a key it lacks.
 */
package collections;

import java.util.Map;
import kotlin.jvm.internal.markers.KMappedMarker;

interface MapWithDefault<K, V> extends Map<K, V>, KMappedMarker
{
    V getOrImplicitDefault(K key);
}
