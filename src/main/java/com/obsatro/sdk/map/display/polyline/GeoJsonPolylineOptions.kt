/*
 * Holds a source id, feature properties, coordinates, clickability and an optional tag for a
 * polyline, with equality, hashing and text all built from these same five fields.
 */
package com.obsatro.sdk.map.display.polyline

import com.obsatro.sdk.geojson.feature.Properties
import com.obsatro.sdk.location.GeoPoint

class GeoJsonPolylineOptions(
    val sourceId: String,
    val properties: Properties,
    val coordinates: List<GeoPoint>,
    val isClickable: Boolean = true,
    val tag: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeoJsonPolylineOptions) return false

        if (sourceId != other.sourceId) return false
        if (properties != other.properties) return false
        // List equality is order-sensitive, so the same points in reverse order make the options
        // unequal.
        if (coordinates != other.coordinates) return false
        if (isClickable != other.isClickable) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in the order equals checks them, multiplying by 31 each step; a null
        // tag adds 0.
        var result = sourceId.hashCode()
        result = 31 * result + properties.hashCode()
        result = 31 * result + coordinates.hashCode()
        result = 31 * result + isClickable.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Only sourceId is quoted; a missing tag prints as null.
        return "GeoJsonPolylineOptions(" +
            "sourceId='$sourceId', " +
            "properties=$properties, " +
            "coordinates=$coordinates, " +
            "isClickable=$isClickable, " +
            "tag=$tag" +
            ")"
    }
}
