package com.obsatro.sdk.map.display.visualization.common.internal

/**
 * A comparator that compares the second elements of a pair.
 *
 * This object implements a lambda function that can be used to compare
 * the second element of two pairs for equality.
 */
internal object SecondEqualityComparator : (Pair<Any?, Any?>, Pair<Any?, Any?>) -> Boolean {
    /**
     * Compares the second elements of two pairs for equality.
     *
     * @param old   The first pair to compare.
     * @param new   The second pair to compare.
     * @return `true` if the second elements of the two pairs are equal, `false` otherwise.
     */
    override fun invoke(old: Pair<Any?, Any?>, new: Pair<Any?, Any?>): Boolean {
        // Equality is by equals, and the first elements are ignored, so pairs differing only in
        // their first value count as equal; two null seconds are equal.
        return old.second == new.second
    }
}
