/*
 * Singleton comparator that sorts Comparable values in ascending order with a.compareTo(b). Its
 * reversed() returns ReverseOrder.INSTANCE instead of building a new comparator.
 */
package comparators;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

final class NaturalOrder implements Comparator {
    public static final NaturalOrder INSTANCE = new NaturalOrder();

    private NaturalOrder() {
    }

    public int compare(Comparable<Object> a, Comparable<Object> b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // Example: compare(1, 2) gives a negative result, so 1 sorts first.
        return a.compareTo(b);
    }

    @Override
    public int compare(Object o, Object o1) {
        // A non-Comparable argument fails here with ClassCastException, and a null one is rejected
        // by checkNotNullParameter.
        return compare((Comparable) o, (Comparable) o1);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) ReverseOrder.INSTANCE;
    }
}
