/*
 * PoiDetails holds a retrieved POI together with its place, its search result ID and an optional
 * bounding box. It writes out by hand the members a data class would generate: positional
 * componentN operators for destructuring, copy, equals, hashCode and toString. The componentN and
 * copy members are deprecated only at warning level, so existing callers still compile. Equality,
 * hashing and the string form all cover the same four properties, in constructor order.
 */
package com.obsatro.sdk.search.model.result

import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.Place
import com.obsatro.sdk.location.poi.Poi

/**
 * Retrieved details of POI.
 *
 * @property searchResultId The ID of the search result.
 * @property place Retrieved place base requested POI.
 * @property poi Retrieved base POI.
 * @property boundingBox The bounding box coordinates of the base POI.
 */

public class PoiDetails(
    public val searchResultId: SearchResultId,
    public val place: Place,
    public val poi: Poi,
    public val boundingBox: GeoBoundingBox? = null,
) {
    /**
     * componentN follows constructor order, so val (id, place, poi, box) = details gives each
     * property in turn.
     */
    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("searchResultId"),
        level = DeprecationLevel.WARNING,
    )
    public operator fun component1(): SearchResultId = searchResultId

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("place"),
        level = DeprecationLevel.WARNING,
    )
    public operator fun component2(): Place = place

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("poi"),
        level = DeprecationLevel.WARNING,
    )
    public operator fun component3(): Poi = poi

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("boundingBox"),
        level = DeprecationLevel.WARNING,
    )
    public operator fun component4(): GeoBoundingBox? = boundingBox

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("PoiDetails(searchResultId, place, poi, boundingBox)"),
        level = DeprecationLevel.WARNING,
    )
    /**
     * Any argument left out keeps this instance's value, so copy(boundingBox = null) keeps id,
     * place and poi.
     */
    public fun copy(
        searchResultId: SearchResultId = this.searchResultId,
        place: Place = this.place,
        poi: Poi = this.poi,
        boundingBox: GeoBoundingBox? = this.boundingBox,
    ): PoiDetails = PoiDetails(searchResultId, place, poi, boundingBox)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass requires exactly the same runtime class, not just a PoiDetails type
        // check.
        if (other?.javaClass != javaClass) return false

        other as PoiDetails

        if (searchResultId != other.searchResultId) return false
        if (place != other.place) return false
        if (poi != other.poi) return false
        if (boundingBox != other.boundingBox) return false

        return true
    }

    /**
     * Uses the same four fields that equals compares, so equal instances hash equally; a null
     * boundingBox adds 0.
     */
    override fun hashCode(): Int {
        var result = searchResultId.hashCode()
        result = 31 * result + place.hashCode()
        result = 31 * result + poi.hashCode()
        result = 31 * result + (boundingBox?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PoiDetails(searchResultId=$searchResultId, place=$place, poi=$poi, boundingBox=$boundingBox)"
}
