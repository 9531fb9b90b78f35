/*
 * Pairs a geometry id with its GeoJSON FeatureCollection and gives it data-class behaviour by
 * hand. Deprecated component1, component2 and copy keep destructuring and copying working, while
 * equals, hashCode and toString use both properties.
 */
package com.obsatro.sdk.search.model.geometry

import com.obsatro.sdk.geojson.feature.FeatureCollection

/**
 * Geometry data class.
 * @property[id] id of the geometry.
 * @property[data] data of the geometry represented as a GeoJSON feature collection.
 */
public class GeometryData(public val id: String, public val data: FeatureCollection) {

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("id"),
    )
    /**
     * Lets callers write val (id, data) = geometry, binding id first and data second.
     */
    public operator fun component1(): String = id

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("data"),
    )
    public operator fun component2(): FeatureCollection = data

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("GeometryData(id, data)"),
    )
    public fun copy(id: String = this.id, data: FeatureCollection = this.data): GeometryData =
        GeometryData(id, data)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check matches only GeometryData; since the class is not open, this acts
        // like an is check.
        if (other == null || GeometryData::class.java != other.javaClass) return false
        other as GeometryData
        if (id != other.id) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Uses the same multiply-by-31 mix as a data class, so instances equal by id and data
        // always hash alike.
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String = "GeometryData(id='$id', data=$data)"
}
