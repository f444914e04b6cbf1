/*
 * Emits at most one item and then completes, either directly or, once synchronous fusion is
 * granted, by holding the item for a single poll. All state sits in the inherited atomic integer
 * using the values listed below. onNext, onError and poll check that state so nothing is delivered
 * after termination, disposal or consumption.
 */
package observers;

import plugins.RxPlugins;

import io.reactivex.Observer;

/**
 * State values: 2 = terminated, 4 = disposed, 8 = fused and empty,
 * 16 = fused with a value ready, 32 = fused value consumed.
 */
public class BasicIntQueueSubscription<T> extends AtomicIntegerQueue<T> {

    protected final Observer<? super T> downstream;

    protected T value;

    public BasicIntQueueSubscription(Observer<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void clear() {
        lazySet(32);
        value = null;
    }

    @Override
    public void dispose() {
        set(4);
        value = null;
    }

    @Override
    public final boolean isDisposed() {
        return get() == 4;
    }

    @Override
    public final int requestFusion(int requestedMode) {
        // Only a request containing the 2 bit is granted; it moves the state to 8 and replies 2.
        if ((requestedMode & 2) != 0) {
            lazySet(8);
            return 2;
        }
        return 0;
    }

    public final void onNext(T item) {
        int mask = get();
        // 0x36 is 2|4|16|32, so any state other than 0 or 8 drops the item.
        if ((mask & 0x36) != 0) {
            return;
        }
        Observer<? super T> actual = downstream;
        // In the fused case the item is parked for poll and downstream receives null as the ready
        // signal. For example, in state 8 onNext(x) sets 16, then poll returns x and sets 32.
        if (mask == 8) {
            this.value = item;
            lazySet(16);
            item = null;
        } else {
            lazySet(2);
        }
        actual.onNext(item);
        // Completion follows the item unless downstream disposed during onNext.
        if (get() != 4) {
            actual.onComplete();
        }
    }

    @Override
    public final boolean isEmpty() {
        // Reports a value only in state 16, the span between a fused onNext and its poll.
        return get() != 16;
    }

    public final void onError(Throwable e) {
        if ((get() & 0x36) != 0) {
            RxPlugins.onError(e);
            return;
        }
        lazySet(2);
        downstream.onError(e);
    }

    @Override
    public final T poll() throws Exception {
        if (get() == 16) {
            T v = value;
            value = null;
            lazySet(32);
            return v;
        }
        return null;
    }
}
