/*
 * Groups three values of independent types as one fixed triple that compares by value: equals and
 * hashCode both use all three fields, so triples with equal parts match as map keys or set
 * members.
 */
package app.util;

import java.util.Objects;

/**
 * Three values held together.
 */
public final class Triple2<A, B, C> {
    private final A first;
    private final B second;
    private final C third;

    public Triple2(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    public C getThird() {
        return third;
    }

    public A component1() {
        return first;
    }

    public B component2() {
        return second;
    }

    public C component3() {
        return third;
    }

    @Override
    public boolean equals(Object o) {
        // Also false for null. Type arguments are not checked, so any two triples holding equal
        // values are equal.
        if (!(o instanceof Triple2)) {
            return false;
        }
        Triple2<?, ?, ?> other = (Triple2<?, ?, ?>) o;
        // Objects.equals treats two nulls as equal, so null parts are allowed.
        return Objects.equals(first, other.first) && Objects.equals(second, other.second)
                && Objects.equals(third, other.third);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, keeping equal triples at equal hashes.
        return Objects.hash(first, second, third);
    }
}
