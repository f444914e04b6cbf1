/*
 * Every observer is wrapped in an ObserverWrapper kept in an ArraySet. setValue flags each wrapper
 * pending before dispatch, and a wrapper forwards onChanged only while flagged, clearing the flag
 * as it does. A repeated delivery of the same value by LiveData, such as when an owner becomes
 * active again, is therefore dropped. An observer added after a setValue does not receive the
 * stored value. Registration is deduplicated by identity, and removal accepts either a wrapper or
 * the caller's observer.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import androidx.collection.ArraySet;

/**
 * Each value passed to setValue reaches every registered observer at most once.
 */
public class SingleEventLiveData<T> extends MediatorLiveData<T> {
    private final ArraySet<ObserverWrapper<? super T>> observers = new ArraySet<>();

    @Override
    public void setValue(T t) {
        // Flags are set before super.setValue because that call dispatches to active observers at
        // once. Inactive observers keep their flag and get the value when they become active.
        Iterator<ObserverWrapper<? super T>> it = observers.iterator();
        while (it.hasNext()) {
            ((ObserverWrapper) it.next()).markPending();
        }
        super.setValue(t);
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        ArraySet<ObserverWrapper<? super T>> observers = this.observers;
        ObserverWrapper obj = null;
        Iterator it = observers.iterator();
        // Searches by reference identity of the wrapped observer. A match means the observer is
        // already registered, so the call does nothing, even with a different owner.
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((ObserverWrapper) ((ObserverWrapper) next)).getObserver() == observer) {
                obj = (ObserverWrapper) next;
                break;
            }
        }
        if (((ObserverWrapper) obj) == null) {
            ObserverWrapper wrapper = new ObserverWrapper(observer);
            this.observers.add(wrapper);
            // LiveData only ever sees the wrapper, so its own bookkeeping refers to wrappers
            // rather than to the caller's observer.
            super.observe(owner, wrapper);
        }
    }

    @Override
    public void observeForever(Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        ArraySet<ObserverWrapper<? super T>> observers = this.observers;
        ObserverWrapper obj = null;
        Iterator it = observers.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((ObserverWrapper) ((ObserverWrapper) next)).getObserver() == observer) {
                obj = (ObserverWrapper) next;
                break;
            }
        }
        if (((ObserverWrapper) obj) == null) {
            ObserverWrapper wrapper = new ObserverWrapper(observer);
            this.observers.add(wrapper);
            super.observeForever(wrapper);
        }
    }

    @Override
    public void removeObserver(Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // A wrapper found in the set is removed directly. Otherwise the set is searched for a
        // wrapper whose observer equals the argument, and only that wrapper is unregistered. An
        // unknown observer is ignored.
        if (!(observer instanceof ObserverWrapper) || !this.observers.remove(observer)) {
            Iterator<ObserverWrapper<? super T>> it = this.observers.iterator();
            Intrinsics.checkNotNullExpressionValue(it, "observers.iterator()");
            while (it.hasNext()) {
                ObserverWrapper<? super T> wrapper = it.next();
                if (Intrinsics.areEqual(wrapper.getObserver(), observer)) {
                    it.remove();
                    super.removeObserver(wrapper);
                    return;
                }
            }
            return;
        }
        super.removeObserver(observer);
    }

    private static final class ObserverWrapper<T> implements Observer<T> {

        private final Observer<T> observer;
        /**
         * Starts false, so a freshly registered observer gets nothing until the next setValue.
         */
        private boolean pending;

        public ObserverWrapper(Observer<T> observer) {
            Intrinsics.checkNotNullParameter(observer, "observer");
            this.observer = observer;
        }

        public final void markPending() {
            this.pending = true;
        }

        public final Observer<T> getObserver() {
            return this.observer;
        }

        @Override
        public void onChanged(T t) {
            if (this.pending) {
                this.pending = false;
                this.observer.onChanged(t);
            }
        }
    }
}
