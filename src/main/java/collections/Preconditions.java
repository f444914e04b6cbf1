/*
 * Range check for an exclusive end index.
 */
package collections;

class Preconditions
{

    public static final void checkToIndex(int toIndex, int size) {
        // toIndex equal to size passes; only a larger value throws.
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }
}
