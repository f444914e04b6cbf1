/*
 * Declares a context element that can wrap and later release continuations, and gives it default
 * key matching. A plain key matches only the companion Key, while a SubtypeKey decides through
 * isSubKey and tryCast.
 */
package coroutines

import coroutines.CoroutineContext.Element

public interface ThreadContextElement : Element {

    /**
     * Key for [ThreadContextElement] instance in the coroutine context.
     */
    public companion object Key : CoroutineContext.CoroutineContextKey<ThreadContextElement>

    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    public fun releaseContinuation(continuation: Continuation<*>)

    public override operator fun <E : Element> get(key: CoroutineContext.CoroutineContextKey<E>): E? {
        // a key covering several element types decides by itself whether this element matches
        if (key is SubtypeKey<*, *>) {
            @Suppress("UNCHECKED_CAST")
            return if (key.isSubKey(this.key)) key.tryCast(this) as? E else null
        }
        @Suppress("UNCHECKED_CAST")
        return if (Key === key) this as E else null
    }

    public override fun minusKey(key: CoroutineContext.CoroutineContextKey<*>): CoroutineContext {
        if (key is SubtypeKey<*, *>) {
            // Removal with a SubtypeKey also requires tryCast to succeed, so an element that the
            // key cannot cast stays in the context.
            return if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
        }
        return if (Key === key) EmptyCoroutineContext else this
    }
}
