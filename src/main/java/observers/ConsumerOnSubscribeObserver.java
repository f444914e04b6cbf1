/*
 * Sits between an upstream and a downstream Observer and forwards items unchanged. It makes error,
 * completion and dispose take effect once each by swapping the stored upstream for DISPOSED. A
 * failing subscribe consumer ends the stream before downstream ever sees this observer. A failing
 * dispose action is reported, and the upstream is still disposed.
 */
package observers;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

import exceptions.Exceptions;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import plugins.RxPlugins;

import io.reactivex.Observer;

/**
 * Observer that hands the upstream Disposable to a consumer <b>before</b> forwarding
 * {@link #onSubscribe(Disposable)} and runs an action on dispose.
 */
public final class ConsumerOnSubscribeObserver<T> implements Observer<T>, Disposable {

    final Observer<? super T> downstream;
    final Consumer<? super Disposable> onSubscribeConsumer;
    final Action onDisposeAction;

    Disposable upstream;

    public ConsumerOnSubscribeObserver(Observer<? super T> downstream, Consumer<? super Disposable> onSubscribeConsumer, Action onDisposeAction) {
        this.downstream = downstream;
        this.onSubscribeConsumer = onSubscribeConsumer;
        this.onDisposeAction = onDisposeAction;
    }

    @Override
    public void onSubscribe(Disposable d) {
        try {
            onSubscribeConsumer.accept(d);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // On failure the upstream is disposed, and EmptyDisposable.error gives downstream a
            // subscription followed by the error, so downstream never receives this observer.
            d.dispose();
            this.upstream = DisposableHelper.DISPOSED;
            EmptyDisposable.error(e, downstream);
            return;
        }

        // validate rejects a null or a second Disposable, so only the first one reaches
        // downstream.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        // Only the first terminal event reaches downstream. A later error goes to RxPlugins and a
        // later completion is dropped.
        if (upstream != DisposableHelper.DISPOSED) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(t);
        } else {
            RxPlugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (upstream != DisposableHelper.DISPOSED) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onComplete();
        }
    }

    @Override
    public void dispose() {
        Disposable d = upstream;
        // After a terminal event upstream already holds DISPOSED, so dispose then skips the
        // action.
        if (d != DisposableHelper.DISPOSED) {
            upstream = DisposableHelper.DISPOSED;
            try {
                onDisposeAction.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxPlugins.onError(e);
            }
            // Reached even when the action threw, so the upstream is always disposed on the first
            // dispose.
            d.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        // Requires onSubscribe to have run. Afterwards DISPOSED answers true once the stream has
        // terminated or been disposed.
        return upstream.isDisposed();
    }
}
