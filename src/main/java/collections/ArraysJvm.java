package collections;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * JVM-specific array helpers behind the ArraysFacade: list views, copies, fills and concatenation,
 * done by the Kotlin standard library's ArraysKt.
 */
class ArraysJvm {

    /**
     * A fixed-size list backed by the array, so writes go through to it.
     */
    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }

    /**
     * Copies source[startIndex, endIndex) into destination from destinationOffset on and returns
     * destination.
     */
    public static byte[] copyInto(byte[] source, byte[] destination, int destinationOffset, int startIndex, int endIndex) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    /**
     * Bits 4, 8 and 16 of defaultsMask leave destinationOffset at 0, startIndex at 0 and endIndex
     * at the source size.
     */
    public static byte[] copyIntoWithDefaults(byte[] source, byte[] destination, int destinationOffset, int startIndex, int endIndex, int defaultsMask, Object marker) {
        if ((defaultsMask & 4) != 0) destinationOffset = 0;
        if ((defaultsMask & 8) != 0) startIndex = 0;
        if ((defaultsMask & 16) != 0) endIndex = source.length;
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static Object[] copyIntoWithDefaults(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int defaultsMask, Object marker) {
        if ((defaultsMask & 4) != 0) destinationOffset = 0;
        if ((defaultsMask & 8) != 0) startIndex = 0;
        if ((defaultsMask & 16) != 0) endIndex = source.length;
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static byte[] copyOfRange(byte[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    public static <T> void fill(T[] array, T element, int fromIndex, int toIndex) {
        ArraysKt.fill(array, element, fromIndex, toIndex);
    }

    /**
     * Bits 4 and 8 of defaultsMask fill from index 0 and up to the array size.
     */
    public static void fillWithDefaults(Object[] array, Object element, int fromIndex, int toIndex, int defaultsMask, Object marker) {
        if ((defaultsMask & 4) != 0) fromIndex = 0;
        if ((defaultsMask & 8) != 0) toIndex = array.length;
        ArraysKt.fill(array, element, fromIndex, toIndex);
    }

    /**
     * A new array holding array's elements followed by elements.
     */
    public static byte[] plus(byte[] array, byte[] elements) {
        return ArraysKt.plus(array, elements);
    }
}
