/*
 * Forwards both subscriptions and the observer-side calls to one RxJava PublishSubject, so a
 * single object can be fed values and subscribed to at the same time.
 */
package rx.serialized;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * A stream of clicks: each value given to execute or onNext goes to the observers subscribed at
 * that moment.
 */
public final class ClickCommand<T> extends SubjectBase<T> {

    private final PublishSubject<T> subject = PublishSubject.create();

    /**
     * Private, so instances come only from create().
     */
    private ClickCommand() {
    }

    public static <T> ClickCommand<T> create() {
        return new ClickCommand<>();
    }

    public void execute(T value) {
        onNext(value);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // Each new observer is attached to the one shared subject, and nothing sent before it
        // subscribed is replayed to it.
        subject.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onNext(T value) {
        subject.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        // After onError or onComplete the PublishSubject is terminated, so later execute calls
        // reach no observer.
        subject.onError(e);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }
}
