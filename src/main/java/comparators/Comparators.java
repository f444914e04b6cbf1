package comparators;

import comparators.b_2;
import comparators.d_2;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

/**
 * Static entry points that delegate every call to b_2.
 */
public final class Comparators extends d_2 {

    public static Comparator comparingBy(Function1... selectors) {
        return b_2.b(selectors);
    }

    public static <T extends Comparable<?>> int compareNullable(T a, T b) {
        return b_2.c(a, b);
    }

    public static <T extends Comparable<? super T>> Comparator<T> naturalOrder() {
        return b_2.e();
    }
}
