/*
 * Base for subjects that are both Observable and Observer, and toSerialized wraps one in a
 * SerializedSubject unless it already is one, so it is never wrapped twice.
 */
package rx.serialized;

import io.reactivex.Observable;
import io.reactivex.Observer;

public abstract class SubjectBase<T> extends Observable<T> implements Observer<T> {
    public final SubjectBase<T> toSerialized() {
        if (this instanceof SerializedSubject) {
            return this;
        }
        return new SerializedSubject<>(this);
    }
}
