/*
 * Holds an ordered list of autocomplete segments, empty by default, with hand-written data-class
 * members: deprecated component1 and copy for destructuring and copying, plus equals, hashCode and
 * toString over that list.
 */
package com.obsatro.sdk.search.model.result

/**
 * Representation of [AutocompleteResult]
 * @property[segments] - [List] of [AutocompleteSegment] that represents [AutocompleteResult]
 */
public class AutocompleteResult(
    public val segments: List<AutocompleteSegment> = listOf(),
) {

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("segments"),
    )
    public operator fun component1(): List<AutocompleteSegment> = segments

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("AutocompleteResult(segments)"),
    )
    public fun copy(segments: List<AutocompleteSegment> = this.segments): AutocompleteResult =
        AutocompleteResult(segments)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || AutocompleteResult::class.java != other.javaClass) return false
        other as AutocompleteResult
        // List equality is ordered and element-wise, so the same segments in another order make
        // two results unequal, and each segment class's own equals decides each match.
        if (segments != other.segments) return false
        return true
    }

    /**
     * Delegates to the list's hash, which follows the same order-sensitive rule as equals.
     */
    override fun hashCode(): Int = segments.hashCode()

    override fun toString(): String = "AutocompleteResult(segments=$segments)"
}
