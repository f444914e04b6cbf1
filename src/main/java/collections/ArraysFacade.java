/*
 * Single static entry point for array helpers; every method forwards its arguments unchanged to
 * ArraysJvm or ArraysCore and returns that result, adding no checks of its own. The copy, fill and
 * concatenation methods go to ArraysJvm, and the sequence, index, first, single, sorting and list
 * conversions go to ArraysCore. Bounds rules, exceptions on empty arrays and whether results share
 * storage with the input are therefore those of the target methods.
 */
package collections;

import java.util.Comparator;
import java.util.List;

import kotlin.sequences.Sequence;

public final class ArraysFacade extends ArraysCore{
    public ArraysFacade(){
        super();
    }

    public static <T> List<T> asList(T[] array)
    {
        return ArraysJvm.asList(array);
    }


    /**
     * Offsets and the start and end indices are passed through as given; ArraysJvm.copyInto
     * decides how they are checked.
     */
    public static byte[] copyInto(byte[] source, byte[] destination, int destinationOffset, int startIndex, int endIndex)
    {
        return ArraysJvm.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    /**
     * defaultsMask and marker are handed on untouched; the masked defaults are applied inside
     * ArraysJvm.
     */
    public static byte[] copyIntoWithDefaults(byte[] source, byte[] destination, int destinationOffset, int startIndex, int endIndex, int defaultsMask, Object marker)
    {
        return ArraysJvm.copyIntoWithDefaults(source, destination, destinationOffset, startIndex, endIndex, defaultsMask, marker);
    }

    /**
     * Object-array counterpart of the byte overload above, forwarded the same way.
     */
    public static Object[] copyIntoWithDefaults(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int defaultsMask, Object marker)
    {
        return ArraysJvm.copyIntoWithDefaults(source, destination, destinationOffset, startIndex, endIndex, defaultsMask, marker);
    }


    public static byte[] copyOfRange(byte[] array, int fromIndex, int toIndex)
    {
        return ArraysJvm.copyOfRange(array, fromIndex, toIndex);
    }


    /**
     * The fromIndex to toIndex range is not checked here.
     */
    public static <T> void fill(T[] array, T element, int fromIndex, int toIndex)
    {
        ArraysJvm.fill(array, element, fromIndex, toIndex);
    }

    public static void fillWithDefaults(Object[] array, Object element, int fromIndex, int toIndex, int defaultsMask, Object marker)
    {
        ArraysJvm.fillWithDefaults(array, element, fromIndex, toIndex, defaultsMask, marker);
    }


    public static byte[] plus(byte[] array, byte[] elements)
    {
        return ArraysJvm.plus(array, elements);
    }

    /**
     * Calls ArraysCore explicitly, although this class extends it, so the ArraysCore version is
     * used.
     */
    public static <T> Sequence asSequence(T[] $this$asSequence) {
        return ArraysCore.asSequence($this$asSequence);
    }

    public static <T> int getLastIndex(T[] $this$lastIndex) {
        return ArraysCore.getLastIndex($this$lastIndex);
    }

    /**
     * Which input counts as invalid, such as an empty or longer array, is left to
     * ArraysCore.single.
     */
    public static char single(char[] $this$single) {
        return ArraysCore.single($this$single);
    }

    public static <T> T first( T[] $this$first) {
        return ArraysCore.first($this$first);
    }

    /**
     * The comparator is passed through unchanged, so ties are ordered as ArraysCore.sortedWith
     * orders them.
     */
    public static <T> List<T> sortedWith(T[] $this$sortedWith, Comparator<? super T> comparator) {
        return ArraysCore.sortedWith($this$sortedWith, comparator);
    }

    public static <T> List<T> toList( T[] $this$toList) {
        return ArraysCore.toList($this$toList);
    }

    public static <T> List<T> toMutableList(T[] $this$toMutableList) {
        return ArraysCore.toMutableList($this$toMutableList);
    }

}
