package comparators;

import java.util.Comparator;

import kj.i_2;

/**
 * Singleton comparator using compareTo; reversed() returns the shared ReverseOrder instance.
 */
final class NaturalOrder implements Comparator {
    public static final NaturalOrder INSTANCE = new NaturalOrder();

    private NaturalOrder() {
    }

    public int compare(Comparable<Object> a, Comparable<Object> b) {
        i_2.e(a, "a");
        i_2.e(b, "b");
        return a.compareTo(b);
    }

    /**
     * Arguments that are not Comparable fail here with ClassCastException.
     */
    @Override
    public int compare(Object o, Object o1) {
        return compare((Comparable) o, (Comparable) o1);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) ReverseOrder.INSTANCE;
    }
}
