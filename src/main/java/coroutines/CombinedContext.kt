/*
 * Stores a coroutine context as a left-leaning chain in which each node holds one element plus the
 * rest of the context on its left, and the chain ends in a plain element. Lookup checks each
 * node's element and walks left. Fold visits the leftmost element first and this node's element
 * last. Removal rebuilds only the nodes in front of the removed key. Equality compares element
 * sets regardless of order.
 */
package coroutines

import coroutines.CoroutineContext.Element
import java.io.Serializable

internal class CombinedContext(
        private val left: CoroutineContext,
        private val element: Element
) : CoroutineContext, Serializable {

    private fun containsElement(b: Element): Boolean {
        val element = get(b.key)
        return element == b
    }

    private fun containsAll(c: CombinedContext): Boolean {
        var cur: CombinedContext = c
        while (true) {
            if (!containsElement(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The chain is expected to end in a single Element rather than an empty context,
                // which minusKey preserves by collapsing a node when its left becomes empty.
                return containsElement(next as Element)
            }
        }
    }

    private fun size(): Int {
        // Starts at 2 because the innermost node holds an element on each side, so a chain of
        // three nodes counts 2 + 1 + 1 = 4 elements.
        var cnt = 2
        var cur: CombinedContext = this
        while (true) {
            cur.left.let { left ->
                if (left is CombinedContext) {
                    cur = left
                    cnt++
                } else {
                    return cnt
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean =
            this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
        val fold1 = left.fold(initial, operation)
        return operation(fold1, element)
    }

    override fun <E : Element> get(key: CoroutineContext.CoroutineContextKey<E>): E? {
        var cur: CombinedContext = this
        while (true) {
            cur.element[key]?.also { return it }
            cur.left.takeIf { it is CombinedContext }?.also { cur = it as CombinedContext } ?: return cur.left[key]
        }
    }

    override fun hashCode(): Int {
        // A sum is order-independent, which matches equals ignoring element order.
        return left.hashCode() + element.hashCode()
    }

    override fun minusKey(key: CoroutineContext.CoroutineContextKey<*>): CoroutineContext {
        // If this node holds the key, dropping it leaves just left. Otherwise the node is reused
        // when nothing was removed, or collapsed to its element when left became empty.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    override fun toString(): String {
        return "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"
    }
}
