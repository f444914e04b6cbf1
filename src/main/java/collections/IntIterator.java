package collections;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * An iterator over a collections of [Int] values.
 */
public abstract class IntIterator implements Iterator<Integer>, KMappedMarker {

    /**
     * Returns the next value in the sequence without boxing.
     */
    public abstract int nextInt();

    /**
     * Boxes the value from nextInt, so subclasses implement only nextInt and hasNext.
     */
    @Override
    public final Integer next() {
        return this.nextInt();
    }

    /**
     * Always throws [UnsupportedOperationException] since implementation of this collection
     * does not support mutation.
     */
    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
