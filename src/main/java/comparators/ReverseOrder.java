/*
 * Singleton comparator that sorts Comparable values in descending order with b.compareTo(a). Its
 * reversed() returns NaturalOrder.INSTANCE, so reversing twice gives back this same instance.
 */
package comparators;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

final class ReverseOrder implements Comparator {
    public static final ReverseOrder INSTANCE = new ReverseOrder();

    private ReverseOrder() {
    }

    public int compare(Comparable<Object> a, Comparable<Object> b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // Example: compare(1, 2) calls 2.compareTo(1), which is positive, so 2 sorts before 1.
        return b.compareTo(a);
    }

    @Override
    public int compare(Object o, Object o1) {
        // Casts the raw arguments: a non-Comparable value throws ClassCastException, and a null is
        // rejected before compareTo runs.
        return compare((Comparable) o, (Comparable) o1);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) NaturalOrder.INSTANCE;
    }
}
