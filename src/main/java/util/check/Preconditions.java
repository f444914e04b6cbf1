/*
 * Static argument checks and comparison helpers. checkPositive rejects zero and negatives,
 * equalsOrBothNull treats two nulls as equal, and requireNonNull delegates to
 * Objects.requireNonNull.
 */
package util.check;

import java.util.Objects;

public final class Preconditions {

    static {
        new Sentinel();
    }

    public static int checkPositive(int number, String desc) {
        // For example, checkPositive(0, "count") throws "count > 0 required but it was 0".
        if (number <= 0) {
            throw new IllegalArgumentException(
                    desc + " > 0 required but it was " + number);
        }

        return number;
    }

    public static int compareInts(int x, int y) {
        return Integer.compare(x, y);
    }

    public static int compareLongs(long x, long y) {
        return Long.compare(x, y);
    }

    public static boolean equalsOrBothNull(Object left, Object right) {
        // The identity check also covers both arguments being null, so equals is called only on a
        // non-null left value.
        return left == right || (left != null && left.equals(right));
    }

    public static <T> T requireNonNull(T arg, String msg) {
        return Objects.requireNonNull(arg, msg);
    }

    static final class Sentinel {
    }
}
