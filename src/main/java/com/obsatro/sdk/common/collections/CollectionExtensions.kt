package com.obsatro.sdk.common.collections

/**
 * Adds [element] to this collection.
 *
 * @throws IllegalArgumentException if the collection already holds the element (or, for a
 * collection that rejects it otherwise, did not change).
 */
fun <T> MutableCollection<T>.addOrThrow(element: T) {
    require(add(element)) { "The element $element has already been added." }
}

/**
 * Calls [action] with each remaining element of this iterator, in order. The action may remove
 * the current element through the iterator.
 */
fun <T> Iterator<T>.forEachNext(action: (T) -> Unit) {
    while (hasNext()) {
        action(next())
    }
}

/**
 * Binary search over a list sorted ascending by [selector].
 *
 * @return The element whose selected value equals [key], or `null` if there is none.
 */
fun <T, K : Comparable<K>> List<T>.binarySearchByOrNull(key: K, selector: (T) -> K): T? {
    val index = binarySearchBy(key, selector = selector)
    return if (index >= 0) this[index] else null
}

/**
 * Binary search over a list sorted ascending by [selector].
 *
 * @return The element whose selected value equals [key]; otherwise the last element whose
 * selected value is less than [key], or `null` if there is none.
 */
fun <T, K : Comparable<K>> List<T>.binarySearchByOrFirstBefore(key: K, selector: (T) -> K): T? {
    val index = binarySearchBy(key, selector = selector)
    return if (index >= 0) this[index] else getOrNull(-index - 2)
}

/**
 * Binary search over a list sorted ascending by [selector].
 *
 * @return The element whose selected value equals [key]; otherwise the first element whose
 * selected value is greater than [key], or `null` if there is none.
 */
fun <T, K : Comparable<K>> List<T>.binarySearchByOrFirstAfter(key: K, selector: (T) -> K): T? {
    val index = binarySearchBy(key, selector = selector)
    return if (index >= 0) this[index] else getOrNull(-index - 1)
}

/**
 * Binary search over a list sorted ascending by [selector].
 *
 * @param chooser Picks the nearer of the elements just before and just after [key].
 * @return The element whose selected value equals [key]; otherwise the element that [chooser]
 * picks from the neighbours on both sides of [key], the only neighbour if [key] lies outside the
 * list, or `null` for an empty list.
 */
fun <T, K : Comparable<K>> List<T>.binarySearchByNearest(
    key: K,
    selector: (T) -> K,
    chooser: (T, T) -> T,
): T? {
    val index = binarySearchBy(key, selector = selector)
    if (index >= 0) return this[index]
    val before = getOrNull(-index - 2)
    val after = getOrNull(-index - 1)
    return when {
        before != null && after != null -> chooser(before, after)
        else -> before ?: after
    }
}
