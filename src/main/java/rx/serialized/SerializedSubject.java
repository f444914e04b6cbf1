/*
 * Wraps another SubjectBase so its Observer methods can be called from several threads while the
 * wrapped subject receives them one at a time. A caller that finds no emission in progress sets
 * emitting, delivers its signal directly and then runs drainLoop, while callers that arrive
 * meanwhile append their signal to queue. A terminal signal sets terminated at once, so later
 * calls are dropped, or for errors sent to RxJavaPlugins.onError. Subscriptions go straight to the
 * wrapped subject.
 */
package rx.serialized;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;

import io.reactivex.plugins.RxJavaPlugins;

final class SerializedSubject<T> extends SubjectBase<T> implements AppendOnlyLinkedArrayList.NonThrowingPredicate<Object> {
    /**
     * emitting and queue are changed only inside synchronized(this), while terminated is volatile
     * so the checks made outside the lock still see it.
     */
    boolean emitting;
    AppendOnlyLinkedArrayList<Object> queue;
    volatile boolean terminated;
    final SubjectBase<T> subject;

    SerializedSubject(SubjectBase<T> subjectBase) {
        this.subject = subjectBase;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        this.subject.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        boolean cancel = true;
        if (!this.terminated) {
            synchronized (this) {
                if (!this.terminated) {
                    if (this.emitting) {
                        AppendOnlyLinkedArrayList<Object> appendOnlyList = this.queue;
                        if (appendOnlyList == null) {
                            // 4 is the size of each linked chunk, and the list grows by adding
                            // chunks.
                            appendOnlyList = new AppendOnlyLinkedArrayList<>(4);
                            this.queue = appendOnlyList;
                        }
                        appendOnlyList.add(NotificationLite.disposable(disposable));
                        return;
                    }
                    this.emitting = true;
                    cancel = false;
                }
            }
        }
        // Already terminated: the new upstream is not needed.
        if (cancel) {
            disposable.dispose();
            return;
        }
        this.subject.onSubscribe(disposable);
        drainLoop();
    }

    @Override
    public void onNext(T value) {
        if (this.terminated) {
            return;
        }
        synchronized (this) {
            if (this.terminated) {
                return;
            }
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> appendOnlyList = this.queue;
                if (appendOnlyList == null) {
                    appendOnlyList = new AppendOnlyLinkedArrayList<>(4);
                    this.queue = appendOnlyList;
                }
                appendOnlyList.add(NotificationLite.next(value));
                return;
            }
            this.emitting = true;
        }
        this.subject.onNext(value);
        drainLoop();
    }

    @Override
    public void onError(Throwable error) {
        boolean alreadyTerminated;
        // A second error is sent to the global handler rather than dropped without a trace.
        if (this.terminated) {
            RxJavaPlugins.onError(error);
            return;
        }
        synchronized (this) {
            if (!this.terminated) {
                this.terminated = true;
                if (this.emitting) {
                    AppendOnlyLinkedArrayList<Object> appendOnlyList = this.queue;
                    if (appendOnlyList == null) {
                        appendOnlyList = new AppendOnlyLinkedArrayList<>(4);
                        this.queue = appendOnlyList;
                    }
                    // setFirst overwrites the first queued slot with the error, so the drain
                    // delivers it before any queued values, and those values are then skipped
                    // because the drain stops at a terminal notification.
                    appendOnlyList.setFirst(NotificationLite.error(error));
                    return;
                }
                this.emitting = true;
                alreadyTerminated = false;
            } else {
                alreadyTerminated = true;
            }
        }
        if (alreadyTerminated) {
            RxJavaPlugins.onError(error);
        } else {
            // No drainLoop follows, because once terminated is set every later call returns before
            // it can queue anything.
            this.subject.onError(error);
        }
    }

    @Override
    public void onComplete() {
        if (this.terminated) {
            return;
        }
        synchronized (this) {
            if (this.terminated) {
                return;
            }
            this.terminated = true;
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> appendOnlyList = this.queue;
                if (appendOnlyList == null) {
                    appendOnlyList = new AppendOnlyLinkedArrayList<>(4);
                    this.queue = appendOnlyList;
                }
                // Completion is appended after the queued values, so unlike onError they are all
                // delivered first.
                appendOnlyList.add(NotificationLite.complete());
                return;
            }
            this.emitting = true;
        }
        this.subject.onComplete();
    }

    // Replays notifications queued by other threads until none are left.
    void drainLoop() {
        while (true) {
            AppendOnlyLinkedArrayList<Object> appendOnlyList;
            synchronized (this) {
                appendOnlyList = this.queue;
                if (appendOnlyList == null) {
                    // emitting is cleared only under the lock and only when the queue is empty, so
                    // no queued signal is left undelivered.
                    this.emitting = false;
                    return;
                }
                // Taking the whole queue and nulling it lets other threads start a new queue while
                // this batch is replayed outside the lock.
                this.queue = null;
            }
            // forEachWhile stops as soon as test returns true, which happens on a completion or
            // error.
            appendOnlyList.forEachWhile(this);
        }
    }

    @Override
    public boolean test(Object notification) {
        // acceptFull also delivers queued Disposables through onSubscribe and returns true only
        // for a terminal notification.
        return NotificationLite.acceptFull(notification, this.subject);
    }
}
