/*
 * Adapts a Completable's terminal events to an Action and an error Consumer, holding the upstream
 * Disposable in the inherited atomic reference. Each terminal event runs its callback and then
 * marks the reference DISPOSED. An exception from a callback is reported through RxPlugins instead
 * of being thrown to the caller.
 */
package observers;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import exceptions.Exceptions;
import exceptions.OnErrorNotImplementedException;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicReference;

import plugins.RxPlugins;

import io.reactivex.CompletableObserver;

/**
 * CompletableObserver implementation that wraps callbacks
 */
public final class CallbackCompletableObserver
        extends AtomicReference<Disposable>
        implements CompletableObserver, Disposable, Consumer<Throwable> {

    final Consumer<? super Throwable> onError;
    final Action onComplete;

    public CallbackCompletableObserver(Consumer<? super Throwable> onError, Action onComplete) {
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce accepts only the first Disposable; a later one is disposed.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onError(Throwable e) {
        try {
            onError.accept(e);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxPlugins.onError(ex);
        }

        // The DISPOSED mark comes after the callback, so isDisposed still reads false while the
        // callback runs. The upstream is replaced here rather than disposed.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onComplete() {
        try {
            onComplete.run();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxPlugins.onError(e);
        }

        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void accept(Throwable throwable) {
        // Used as an error Consumer, this instance reports the throwable wrapped in
        // OnErrorNotImplementedException instead of handling it.
        RxPlugins.onError(new OnErrorNotImplementedException(throwable));

    }

}
