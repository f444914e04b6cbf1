/*
 * Turns Observer events into calls on four callbacks, storing the upstream Disposable in the
 * inherited atomic reference. Once the reference holds DISPOSED, onNext is skipped, onComplete is
 * dropped and onError goes to RxPlugins. A failing onSubscribe or onNext callback becomes this
 * observer's own onError.
 */
package observers;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import exceptions.CompositeException;
import exceptions.Exceptions;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicReference;

import plugins.RxPlugins;

import io.reactivex.Observer;

/**
 * Observer implementation that wraps callbacks.
 */
public final class CallbackObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {

    final Consumer<? super T> onNext;
    final Consumer<? super Throwable> onError;
    final Action onComplete;
    final Consumer<? super Disposable> onSubscribe;

    public CallbackObserver(
            Consumer<? super T> onNext,
            Consumer<? super Throwable> onError,
            Action onComplete,
            Consumer<? super Disposable> onSubscribe
    ) {

        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The onSubscribe callback runs only for the first Disposable. If it throws, upstream is
        // disposed and the error is routed through onError.
        if (DisposableHelper.setOnce(this, d)) {
            try {
                onSubscribe.accept(this);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                d.dispose();
                onError(e);
            }
        }
    }

    @Override
    public void onNext(T value) {
        if (!isDisposed()) {
            try {
                onNext.accept(value);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                get().dispose();
                onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!isDisposed()) {
            // Marked DISPOSED before the callback, so any later event is skipped or redirected.
            lazySet(DisposableHelper.DISPOSED);
            try {
                onError.accept(e);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // The original error and the callback failure are reported together.
                RxPlugins.onError(new CompositeException(e, ex));
            }
        } else {
            // An error arriving after termination or disposal goes to RxPlugins instead of the
            // callback.
            RxPlugins.onError(e);
        }
    }

    @Override
    public void onComplete() {
        // A completion arriving after termination or disposal is ignored without any report.
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                onComplete.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxPlugins.onError(e);
            }
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

}
