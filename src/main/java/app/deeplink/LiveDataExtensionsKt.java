/*
 * Builds derived LiveData from one to three sources and edits list-valued MutableLiveData in
 * place. map, mapNotNull, mergeWith and both combineWith overloads each create a MediatorLiveData,
 * register every source with addSource, and route each emitted value through private helpers that
 * decide whether to set the result. Two flags drive that decision: onlyIfChanged skips a value
 * equal to the current result, and withNull decides whether a null or incomplete result is
 * published or ignored. The $default variants fill in left-out flags from a bit mask
 * (onlyIfChanged true, withNull false) before delegating.
 */
package app.deeplink;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataExtensionsKt {
    /**
     * A set bit 2 in mask means onlyIfChanged was left out, so it becomes true; marker is never
     * read. Example: mask 2 with onlyIfChanged false still merges with onlyIfChanged true.
     */
    public static LiveData mergeWith$default(LiveData source, LiveData mergeSource, boolean onlyIfChanged, int mask, Object marker) {
        if((mask & 2) != 0) {
            onlyIfChanged = true;
        }

        return LiveDataExtensionsKt.mergeWith(source, mergeSource, onlyIfChanged);
    }

    /**
     * Handles values from mergeWith's first source; it and mergeFromMergeSource do the same thing,
     * so whichever source emits last sets the result.
     */
    private static final void mergeFromSource(MediatorLiveData mediator, boolean onlyIfChanged, Object value) {
        LiveDataExtensionsKt.setIfChanged(mediator, onlyIfChanged, value);
    }

    private static final void mergeFromMergeSource(MediatorLiveData mediator, boolean onlyIfChanged, Object value) {
        LiveDataExtensionsKt.setIfChanged(mediator, onlyIfChanged, value);
    }

    // Delivers the next value to the observer once, then stops observing.
    public static final <T> void observeOnce(LiveData<T> liveData, LifecycleOwner lifecycleOwner, Observer<T> observer) {
        // The anonymous wrapper, not the caller's observer, is what gets registered and later
        // removed, so observer itself is never attached to liveData.
        liveData.observe(lifecycleOwner, new Observer<T>() {
            @Override
            public void onChanged(T value) {
                observer.onChanged(value);
                // Removal follows delivery, so observer sees exactly one value; if liveData
                // already holds a value when the owner is active, that held value is the one
                // delivered.
                liveData.removeObserver(this);
            }
        });
    }

    /**
     * Removes the first element equal to item and republishes the same list object; a null or
     * empty list is left alone with no emission. If item is absent, setValue still runs and
     * observers get the unchanged list.
     */
    public static final <T> void removeItem(MutableLiveData<List<T>> liveData, T item) {
        List<T> list = liveData.getValue();
        if(list != null && !list.isEmpty()) {
            list.remove(item);
            liveData.setValue(list);
        }
    }

    private static final <R> void setResultIfChanged(MediatorLiveData<R> mediator, boolean onlyIfChanged, R value) {
        // With onlyIfChanged false, every value is passed on. With it true, only values that
        // areEqual (equals, null-safe) finds different from mediator.getValue() are passed on.
        if(!onlyIfChanged || onlyIfChanged && !Intrinsics.areEqual(mediator.getValue(), value)) {
            mediator.setValue(value);
        }
    }

    /**
     * block runs only when all three inputs are non-null; otherwise setNullIfAllowed decides.
     * Example: first 1, second 2, third null with withNull false leaves the result unchanged.
     */
    private static final <T1, T2, T3, R> void updateCombined3(MediatorLiveData<R> mediator, T1 first, T2 second, T3 third,
            boolean onlyIfChanged, boolean withNull, Function3<? super T1, ? super T2, ? super T3, ? extends R> block) {
        if(first != null && second != null && third != null) {
            LiveDataExtensionsKt.setResultIfChanged(mediator, onlyIfChanged, block.invoke(first, second, third));
        }
        else {
            LiveDataExtensionsKt.setNullIfAllowed(mediator, onlyIfChanged, withNull);
        }
    }

    /**
     * Two-input form of updateCombined3: block runs only when both inputs are non-null, otherwise
     * the null rule applies.
     */
    private static final <T1, T2, R> void updateCombined2(MediatorLiveData<R> mediator, T1 first, T2 second,
            boolean onlyIfChanged, boolean withNull, Function2<? super T1, ? super T2, ? extends R> block) {
        if(first != null && second != null) {
            LiveDataExtensionsKt.setResultIfChanged(mediator, onlyIfChanged, block.invoke(first, second));
        }
        else {
            LiveDataExtensionsKt.setNullIfAllowed(mediator, onlyIfChanged, withNull);
        }
    }

    private static final <R> void setNullIfAllowed(MediatorLiveData<R> mediator, boolean onlyIfChanged, boolean withNull) {
        // With withNull false, null is never sent and the result keeps its last value. With
        // onlyIfChanged true, null is sent only while mediator.getValue() is not already null, so
        // repeated nulls are not sent.
        if(withNull && (!onlyIfChanged || onlyIfChanged && mediator.getValue() != null)) {
            mediator.setValue(null);
        }
    }

    /**
     * Same equality test as setResultIfChanged, used by mergeWith with the raw value, so a null
     * from a source is set like any other value and withNull plays no part.
     */
    private static final <T> void setIfChanged(MediatorLiveData<T> mediator, boolean onlyIfChanged, T value) {
        if(!onlyIfChanged || onlyIfChanged && !Intrinsics.areEqual(mediator.getValue(), value)) {
            mediator.setValue(value);
        }
    }

    /**
     * Appends to the current list, or to a new ArrayList when liveData holds null, then sets the
     * same instance again; because the list changes in place, the old and new value are one
     * object.
     */
    public static final <T> void addItem(MutableLiveData<List<T>> liveData, T item) {
        List<T> list = liveData.getValue();
        if(list == null) {
            list = new ArrayList<>();
        }

        list.add(item);
        liveData.setValue(list);
    }

    public static final <T1, T2, T3, R> LiveData<R> combineWith(LiveData<T1> source, LiveData<T2> combinedSource2,
            LiveData<T3> combinedSource3, boolean onlyIfChanged, boolean withNull,
            Function3<? super T1, ? super T2, ? super T3, ? extends R> block) {
        // Each callback takes the emitter's new value and the other two from their getValue(), so
        // the latest value of one source is paired with whatever the others hold at that moment.
        MediatorLiveData result = new MediatorLiveData<>();
        // addSource callbacks run only while result has an active observer, so no combination is
        // computed for a result nobody observes.
        result.addSource(source, value -> LiveDataExtensionsKt.combine3FromSource(result, combinedSource2, combinedSource3, onlyIfChanged, withNull, block, value));
        result.addSource(combinedSource2, value -> LiveDataExtensionsKt.combine3FromCombinedSource2(result, source, combinedSource3, onlyIfChanged, withNull, block, value));
        result.addSource(combinedSource3, value -> LiveDataExtensionsKt.combine3FromCombinedSource3(result, source, combinedSource2, onlyIfChanged, withNull, block, value));
        return result;
    }

    /**
     * Example with the defaults (onlyIfChanged true, withNull false): source emits 2 while
     * combinedSource holds null, so nothing is set; combinedSource then emits 5 and block(2, 5)
     * becomes the result.
     */
    public static final <T1, T2, R> LiveData<R> combineWith(LiveData<T1> source, LiveData<T2> combinedSource,
            boolean onlyIfChanged, boolean withNull, Function2<? super T1, ? super T2, ? extends R> block) {
        MediatorLiveData result = new MediatorLiveData<>();
        // Same pairing as the three-source version: the emitter's value plus
        // combinedSource.getValue() or source.getValue().
        result.addSource(source, value -> LiveDataExtensionsKt.combine2FromSource(result, combinedSource, onlyIfChanged, withNull, block, value));
        result.addSource(combinedSource, value -> LiveDataExtensionsKt.combine2FromCombinedSource(result, source, onlyIfChanged, withNull, block, value));
        return result;
    }

    /**
     * Bits 4 and 8 of mask mark onlyIfChanged and withNull as left out, giving true and false;
     * marker is not read.
     */
    public static LiveData combineWith$default(LiveData source, LiveData combinedSource2, LiveData combinedSource3, boolean onlyIfChanged, boolean withNull, Function3 block, int mask, Object marker) {
        if((mask & 4) != 0) {
            onlyIfChanged = true;
        }

        if((mask & 8) != 0) {
            withNull = false;
        }

        return LiveDataExtensionsKt.combineWith(source, combinedSource2, combinedSource3, onlyIfChanged, withNull, block);
    }

    /**
     * For the two-source overload, bits 2 and 4 mark the same two flags as left out.
     */
    public static LiveData combineWith$default(LiveData source, LiveData combinedSource, boolean onlyIfChanged, boolean withNull, Function2 block, int mask, Object marker) {
        if((mask & 2) != 0) {
            onlyIfChanged = true;
        }

        if((mask & 4) != 0) {
            withNull = false;
        }

        return LiveDataExtensionsKt.combineWith(source, combinedSource, onlyIfChanged, withNull, block);
    }

    /**
     * combinedSource is read at the moment source emits, so a combinedSource that was never set
     * counts as null.
     */
    private static final void combine2FromSource(MediatorLiveData mediator, LiveData combinedSource, boolean onlyIfChanged, boolean withNull, Function2 block, Object value) {
        LiveDataExtensionsKt.updateCombined2(mediator, value, combinedSource.getValue(), onlyIfChanged, withNull, block);
    }

    private static final void combine2FromCombinedSource(MediatorLiveData mediator, LiveData source, boolean onlyIfChanged, boolean withNull, Function2 block, Object value) {
        LiveDataExtensionsKt.updateCombined2(mediator, source.getValue(), value, onlyIfChanged, withNull, block);
    }

    /**
     * Each of the three combine3 handlers puts the fresh value in its own slot and fills the other
     * two from getValue().
     */
    private static final void combine3FromSource(MediatorLiveData mediator, LiveData combinedSource2, LiveData combinedSource3, boolean onlyIfChanged, boolean withNull, Function3 block, Object value) {
        LiveDataExtensionsKt.updateCombined3(mediator, value, combinedSource2.getValue(), combinedSource3.getValue(), onlyIfChanged, withNull, block);
    }

    private static final void combine3FromCombinedSource2(MediatorLiveData mediator, LiveData source, LiveData combinedSource3, boolean onlyIfChanged, boolean withNull, Function3 block, Object value) {
        LiveDataExtensionsKt.updateCombined3(mediator, source.getValue(), value, combinedSource3.getValue(), onlyIfChanged, withNull, block);
    }

    private static final void combine3FromCombinedSource3(MediatorLiveData mediator, LiveData source, LiveData combinedSource2, boolean onlyIfChanged, boolean withNull, Function3 block, Object value) {
        LiveDataExtensionsKt.updateCombined3(mediator, source.getValue(), combinedSource2.getValue(), value, onlyIfChanged, withNull, block);
    }

    /**
     * block is called for every source value, null ones included; unlike mapNotNull, a null from
     * block goes to setNullIfAllowed, so with withNull true it clears the result.
     */
    public static final <T, R> LiveData<R> map(LiveData<T> source, boolean onlyIfChanged, boolean withNull, Function1<? super T, ? extends R> block) {
        MediatorLiveData result = new MediatorLiveData<>();
        result.addSource(source, value -> LiveDataExtensionsKt.mapValue(block, result, onlyIfChanged, withNull, value));
        return result;
    }

    public static LiveData map$default(LiveData source, boolean onlyIfChanged, boolean withNull, Function1 block, int mask, Object marker) {
        if((mask & 1) != 0) {
            onlyIfChanged = true;
        }

        if((mask & 2) != 0) {
            withNull = false;
        }

        return LiveDataExtensionsKt.map(source, onlyIfChanged, withNull, block);
    }

    /**
     * Example with onlyIfChanged true and a doubling block: source emits 1 then 1, so 2 is set
     * once and the second 2 is skipped.
     */
    private static final void mapValue(Function1 block, MediatorLiveData mediator, boolean onlyIfChanged, boolean withNull, Object value) {
        Object mapped = block.invoke(value);
        if(mapped != null) {
            LiveDataExtensionsKt.setResultIfChanged(mediator, onlyIfChanged, mapped);
        }
        else {
            LiveDataExtensionsKt.setNullIfAllowed(mediator, onlyIfChanged, withNull);
        }
    }

    /**
     * A null from block is dropped with no update, so the result keeps its last non-null value
     * whatever onlyIfChanged is.
     */
    public static final <T, R> LiveData<R> mapNotNull(LiveData<T> source, boolean onlyIfChanged, Function1<? super T, ? extends R> block) {
        MediatorLiveData result = new MediatorLiveData<>();
        result.addSource(source, value -> LiveDataExtensionsKt.mapNotNullValue(block, result, onlyIfChanged, value));
        return result;
    }

    public static LiveData mapNotNull$default(LiveData source, boolean onlyIfChanged, Function1 block, int mask, Object marker) {
        if((mask & 1) != 0) {
            onlyIfChanged = true;
        }

        return LiveDataExtensionsKt.mapNotNull(source, onlyIfChanged, block);
    }

    private static final void mapNotNullValue(Function1 block, MediatorLiveData mediator, boolean onlyIfChanged, Object value) {
        Object mapped = block.invoke(value);
        if(mapped != null) {
            LiveDataExtensionsKt.setResultIfChanged(mediator, onlyIfChanged, mapped);
        }
    }

    /**
     * The result simply takes the value of whichever source emitted most recently; nothing is
     * combined and nulls pass through.
     */
    public static final <T> LiveData<T> mergeWith(LiveData<T> source, LiveData<T> mergeSource, boolean onlyIfChanged) {
        MediatorLiveData result = new MediatorLiveData<>();
        result.addSource(source, value -> LiveDataExtensionsKt.mergeFromSource(result, onlyIfChanged, value));
        result.addSource(mergeSource, value -> LiveDataExtensionsKt.mergeFromMergeSource(result, onlyIfChanged, value));
        return result;
    }
}
