/*
 * Base for SimpleQueue types that must never be offered items: offer always throws.
 */
package observers;

import queues.SimpleQueue;

public abstract class AbstractQueue<T> implements SimpleQueue<T> {

    @Override
    public final boolean offer(T v) {
        throw new UnsupportedOperationException("Should not be called");
    }

}
