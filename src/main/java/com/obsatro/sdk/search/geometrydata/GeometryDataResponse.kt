/*
 * Holds a list of geometry data and hand-writes data-class behaviour: equality, hash code and
 * string form all come from that list alone, while deprecated component1 and copy keep
 * destructuring and copying working.
 */
package com.obsatro.sdk.search.geometrydata

import com.obsatro.sdk.search.model.geometry.GeometryData

/**
 * The geometry data.
 *
 * @property geometries The list of geometry data objects.
 */
class GeometryDataResponse(
    val geometries: List<GeometryData>
) {
    @Deprecated(
        "This will be removed from future releases after 2025-12-16.",
        ReplaceWith("geometries")
    )
    operator fun component1(): List<GeometryData> = geometries

    @Deprecated(
        "This will be removed from future releases after 2025-12-16.",
        ReplaceWith("GeometryDataResponse(geometries)")
    )
    fun copy(geometries: List<GeometryData> = this.geometries): GeometryDataResponse =
        GeometryDataResponse(geometries)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a subclass instance never equals a base instance.
        if (javaClass != other?.javaClass) return false

        other as GeometryDataResponse

        return geometries == other.geometries
    }

    /**
     * Equal geometry lists give equal hashes, matching equals.
     */
    override fun hashCode(): Int = geometries.hashCode()

    override fun toString(): String = "GeometryDataResponse(geometries=$geometries)"
}
