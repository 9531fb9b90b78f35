/*
 * Represents a POI category as one autocomplete segment, together with the alternative name that
 * matched, which defaults to an empty string. Deprecated component1, component2 and copy keep
 * data-class destructuring and copying. equals, hashCode and toString cover both properties.
 */
package com.obsatro.sdk.search.model.result

import com.obsatro.sdk.location.poi.PoiCategory

/**
 * Representation of [AutocompleteSegmentPoiCategory]
 * @property[poiCategory] - POI Category.
 * @property[matchedAlternativeName] - Alternative name for [AutocompleteSegmentPoiCategory]
 */
public class AutocompleteSegmentPoiCategory(
    public val poiCategory: PoiCategory,
    public val matchedAlternativeName: String = "",
) : AutocompleteSegment {

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("poiCategory"),
    )
    public operator fun component1(): PoiCategory = poiCategory

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("matchedAlternativeName"),
    )
    /**
     * Second destructuring slot: val (category, name) = segment binds matchedAlternativeName to
     * name.
     */
    public operator fun component2(): String = matchedAlternativeName

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("AutocompleteSegmentPoiCategory(poiCategory, matchedAlternativeName)"),
    )
    /**
     * Each omitted argument keeps its current value, so copy(matchedAlternativeName = "x") keeps
     * poiCategory and changes only the name.
     */
    public fun copy(
        poiCategory: PoiCategory = this.poiCategory,
        matchedAlternativeName: String = this.matchedAlternativeName,
    ): AutocompleteSegmentPoiCategory = AutocompleteSegmentPoiCategory(poiCategory, matchedAlternativeName)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || AutocompleteSegmentPoiCategory::class.java != other.javaClass) return false
        other as AutocompleteSegmentPoiCategory
        // Both fields must match: the same category with a different matched name gives unequal
        // segments.
        if (poiCategory != other.poiCategory) return false
        if (matchedAlternativeName != other.matchedAlternativeName) return false
        return true
    }

    override fun hashCode(): Int {
        // With category hash c and name hash n the result is 31 * c + n, computed in Int, which
        // wraps on overflow without error, as a data class's hash does.
        var result = poiCategory.hashCode()
        result = 31 * result + matchedAlternativeName.hashCode()
        return result
    }

    override fun toString(): String =
        "AutocompleteSegmentPoiCategory(poiCategory=$poiCategory, matchedAlternativeName='$matchedAlternativeName')"
}
