/*
 * Adapts a Maybe's success and error events to two Consumers, keeping the upstream Disposable in
 * the inherited atomic reference. It marks itself DISPOSED before calling either callback, and
 * exceptions from a callback go to RxPlugins rather than to the caller.
 */
package observers;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import exceptions.CompositeException;
import exceptions.Exceptions;

import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicReference;

import plugins.RxPlugins;

import io.reactivex.MaybeObserver;

public final class CallbackMaybeObserver<T> extends AtomicReference<Disposable>
        implements MaybeObserver<T>, Disposable {
    final Consumer<? super T> onSuccess;

    final Consumer<? super Throwable> onError;

    public CallbackMaybeObserver(
            Consumer<? super T> onSuccess,
            Consumer<? super Throwable> onError
    ) {

        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce keeps the first Disposable and disposes any later one.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onSuccess(T value) {
        // Because DISPOSED is set first, isDisposed reads true inside the callback, and a later
        // dispose() finds nothing left to dispose.
        lazySet(DisposableHelper.DISPOSED);
        try {
            onSuccess.accept(value);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxPlugins.onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            onError.accept(e);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // The original error and the callback's exception are reported together in one
            // CompositeException.
            RxPlugins.onError(new CompositeException(e, ex));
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
