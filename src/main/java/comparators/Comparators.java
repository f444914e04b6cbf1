/*
 * Java-facing wrappers. comparingBy passes its selector array on unchanged and returns a raw
 * Comparator, so callers get no element-type checking.
 */
package comparators;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

/**
 * Static entry points that delegate every call to ComparatorsKt.
 */
public final class Comparators {

    public static Comparator comparingBy(Function1... selectors) {
        return ComparatorsKt.comparingBy(selectors);
    }

    public static <T extends Comparable<?>> int compareNullable(T a, T b) {
        return ComparatorsKt.compareNullable(a, b);
    }

    public static <T extends Comparable<? super T>> Comparator<T> naturalOrder() {
        return ComparatorsKt.naturalOrder();
    }
}
