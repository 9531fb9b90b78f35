/*
 * Maps the GeoJSON bbox array to and from a GeoBoundingBox.
 */
package com.obsatro.sdk.geojson.parser.model

import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * GeoJSON "bbox" array: west, south, east, north, or with altitudes west, south, low, east, north,
 * high.
 */
@JvmInline
@Serializable
public value class BoundingBoxJsonModel(
    public val coordinates: DoubleArray,
)

private const val BOUNDING_BOX_SIZE_3D = 6
private const val HALF_3D = 3
private const val HALF_2D = 2

internal fun BoundingBoxJsonModel.toDomain(): GeoBoundingBox {
    // Six values are read as 3D, putting east at index 3 and north at index 4; any other length is
    // read as 2D, so [w, s, e, n] gives topLeft (n, w) and bottomRight (s, e).
    val half = if (coordinates.size == BOUNDING_BOX_SIZE_3D) HALF_3D else HALF_2D
    return GeoBoundingBox(
        topLeft = GeoPoint(latitude = coordinates[half + 1], longitude = coordinates[0]),
        bottomRight = GeoPoint(latitude = coordinates[1], longitude = coordinates[half]),
    )
}

/**
 * Writes the 2D layout only, so the altitudes of a 3D box are lost.
 */
internal fun GeoBoundingBox.toJsonModel(): BoundingBoxJsonModel =
    BoundingBoxJsonModel(
        doubleArrayOf(topLeft.longitude, bottomRight.latitude, bottomRight.longitude, topLeft.latitude),
    )
