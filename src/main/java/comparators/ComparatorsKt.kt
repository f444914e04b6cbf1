@file:JvmName("ComparatorsKt")

package comparators

import java.util.Comparator

/** Creates a comparator that compares values of [T] by the values returned by [selectors] functions. */
fun <T> comparingBy(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
    // An empty selector list throws IllegalArgumentException.
    require(selectors.isNotEmpty())
    return Comparator { a, b -> compareWithSelectors(a, b, selectors) }
}

/** Compares [a] and [b] in the natural order, assuming nulls comes first. */
fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    // Identical references, including two nulls, compare equal.
    if (a === b) { return 0 }
    if (a == null) { return -1 }
    if (b == null) { return 1 }
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any>).compareTo(b)
}

/** Compares two values of [T] with the provided [selectors], comparing values returned by each selector function in turn. */
private fun <T> compareWithSelectors(a: T, b: T, selectors: Array<out (T) -> Comparable<*>?>): Int {
    // The first selector giving a non-zero result decides. Later selectors only break ties, e.g.
    // (lastName, firstName).
    for (selector in selectors) {
        // Null selector results sort before non-null ones.
        val i = compareNullable(selector(a) as Comparable<Any>?, selector(b) as Comparable<Any>?)
        if (i != 0) return i
    }
    return 0
}

/** Returns the [Comparator] that sorts values of type [T] in the natural order. */
@Suppress("UNCHECKED_CAST")
fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrder.INSTANCE as Comparator<T>
