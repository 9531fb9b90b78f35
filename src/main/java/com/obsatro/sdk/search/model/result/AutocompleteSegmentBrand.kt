/*
 * Wraps a Brand as one autocomplete segment. Deprecated component1 and copy keep destructuring and
 * copying, and the hand-written equals, hashCode and toString depend on the brand alone.
 */
package com.obsatro.sdk.search.model.result

import com.obsatro.sdk.location.poi.Brand

/**
 * Representation of [AutocompleteSegmentBrand]
 * @property[brand] - [Brand] information
 */
public class AutocompleteSegmentBrand(
    public val brand: Brand,
) : AutocompleteSegment {

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("brand"),
    )
    public operator fun component1(): Brand = brand

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("AutocompleteSegmentBrand(brand)"),
    )
    public fun copy(brand: Brand = this.brand): AutocompleteSegmentBrand = AutocompleteSegmentBrand(brand)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // With the exact-class check, a segment of any other AutocompleteSegment class never
        // equals this one.
        if (other == null || AutocompleteSegmentBrand::class.java != other.javaClass) return false
        other as AutocompleteSegmentBrand
        if (brand != other.brand) return false
        return true
    }

    /**
     * Uses the brand's own hash, so segments with equal brands hash alike, as equals requires.
     */
    override fun hashCode(): Int = brand.hashCode()

    override fun toString(): String = "AutocompleteSegmentBrand(brand=$brand)"
}
