/*
 * An abstract intermediate Observer that receives T from an upstream and presents itself
 * downstream as a SimpleQueue of R. onSubscribe stores the upstream and adopts it as the queue
 * when it is a SimpleQueue. Only if canFuse() allows does it hand this observer downstream and
 * then run onStart. The done flag makes termination one-time, and fail reports errors thrown while
 * processing. transitiveBoundaryFusion passes fusion requests on to the adopted queue.
 */
package observers;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import exceptions.Exceptions;

import plugins.RxPlugins;

import queues.QueueSubscription;
import queues.SimpleQueue;

import io.reactivex.Observer;

public abstract class BaseObserver<T, R> implements Observer<T>, SimpleQueue<R> {
    protected final Observer<? super R> downstream;

    protected Disposable upstream;

    protected SimpleQueue<T> queue;

    protected boolean done;

    protected int sourceMode;

    public BaseObserver(Observer<? super R> downstream) {
        this.downstream = downstream;
    }


    @SuppressWarnings("unchecked")
    @Override
    public final void onSubscribe(Disposable d) {
        // DisposableHelper.validate rejects a null or a second Disposable, so only the first
        // subscription is kept.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            if (d instanceof SimpleQueue) {
                this.queue = (SimpleQueue<T>) d;
            }

            // When canFuse() returns false, downstream is not subscribed here and onStart does not
            // run.
            if (canFuse()) {
                downstream.onSubscribe(this);

                onStart();
            }
        }
    }

    protected void onStart() {}

    @Override
    public void onError(Throwable t) {
        // A terminal error arriving after done is not delivered again; it goes to
        // RxPlugins.onError.
        if (done) {
            RxPlugins.onError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }

    @Override
    public void clear() {
        // clear and isEmpty use the adopted queue, which stays null when the upstream Disposable
        // was not a SimpleQueue.
        queue.clear();
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public void dispose() {
        // dispose and isDisposed need onSubscribe to have set upstream first.
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    protected boolean canFuse() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    protected final void fail(Throwable e) {
        Exceptions.throwIfFatal(e);
        // Upstream is disposed before onError, so no further items arrive while the error travels
        // downstream.
        upstream.dispose();
        onError(e);
    }

    protected final int transitiveBoundaryFusion(int mode) {
        QueueSubscription<T> qs = queue;
        // A request carrying the 4 bit gets 0 without asking upstream: mode 3 is forwarded, while
        // mode 6 is not.
        if (qs != null && (mode & 4) == 0) {
            int m = qs.requestFusion(mode);
            // sourceMode changes only on a successful fusion; a reply of 0 leaves it unchanged.
            if (m != 0) {
                sourceMode = m;
            }
            return m;
        }
        return 0;
    }

    @Override
    public final boolean offer(R v) {
        throw new UnsupportedOperationException("Should not be called!");
    }

}
