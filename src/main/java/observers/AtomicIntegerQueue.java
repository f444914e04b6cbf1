/*
 * Like AbstractQueue, but also an AtomicInteger, so subclasses keep their state in this integer;
 * offer always throws.
 */
package observers;

import java.util.concurrent.atomic.AtomicInteger;

import queues.SimpleQueue;

public abstract class AtomicIntegerQueue<T> extends AtomicInteger implements SimpleQueue<T> {

    @Override
    public final boolean offer(T v) {
        throw new UnsupportedOperationException("Should not be called");
    }

}
