package collections;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.sequences.Sequence;

/**
 * Array helpers shared by every platform, behind the ArraysFacade; the Kotlin standard library's
 * ArraysKt does the work.
 */
class ArraysCore extends ArraysJvm {

    public static <T> Sequence<T> asSequence(T[] array) {
        return ArraysKt.asSequence(array);
    }

    /**
     * -1 for an empty array.
     */
    public static <T> int getLastIndex(T[] array) {
        return ArraysKt.getLastIndex(array);
    }

    /**
     * Throws for an empty array or one with more than one element.
     */
    public static char single(char[] array) {
        return ArraysKt.single(array);
    }

    /**
     * Throws NoSuchElementException for an empty array.
     */
    public static <T> T first(T[] array) {
        return ArraysKt.first(array);
    }

    /**
     * A new list of the elements in comparator order; the sort is stable.
     */
    public static <T> List<T> sortedWith(T[] array, Comparator<? super T> comparator) {
        return ArraysKt.sortedWith(array, comparator);
    }

    public static <T> List<T> toList(T[] array) {
        return ArraysKt.toList(array);
    }

    public static <T> List<T> toMutableList(T[] array) {
        return ArraysKt.toMutableList(array);
    }
}
