/*
 * Strict lookup that asks a MapWithDefault for its own answer to a key and throws for a key
 * missing from any other map.
 */
package collections;

import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

class MapWithDefaultUtils
{
    public static final <K, V> V getOrImplicitDefault(Map<K, ? extends V> $this$getOrImplicitDefault, K key) {
        Intrinsics.checkNotNullParameter($this$getOrImplicitDefault, "$this$getOrImplicitDefault");
        V result;
        if ($this$getOrImplicitDefault instanceof MapWithDefault) {
            result = (V) ((MapWithDefault)$this$getOrImplicitDefault).getOrImplicitDefault(key);
        } else {
            V value = $this$getOrImplicitDefault.get(key);
            // A key stored with a null value returns null; only a key absent from the map throws.
            if (value == null && !$this$getOrImplicitDefault.containsKey(key)) {
                throw new NoSuchElementException("Key " + key + " is missing in the map.");
            }

            result = value;
        }

        return result;
    }
}
