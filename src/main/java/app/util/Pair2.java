/*
 * Immutable pair of two values, either of which may be null. first() and getFirst() return the
 * same value, as do second() and getSecond(). equals and hashCode both use the two values.
 */
package app.util;

import java.util.Objects;

/**
 * Two values held together.
 */
public final class Pair2<A, B> {
    private final A first;
    private final B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A first() {
        return first;
    }

    public B second() {
        return second;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object o) {
        // Matches any Pair2 whose values are equal, whatever its type arguments, since these are
        // erased at run time.
        if (!(o instanceof Pair2)) {
            return false;
        }
        Pair2<?, ?> other = (Pair2<?, ?>) o;
        return Objects.equals(first, other.first) && Objects.equals(second, other.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }
}
