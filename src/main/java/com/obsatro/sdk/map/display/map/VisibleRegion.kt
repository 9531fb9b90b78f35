package com.obsatro.sdk.map.display.map

import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint

/**
 * The area of the map visible on the screen, given by the geographic positions of its four
 * corners; with a tilted or rotated camera it is not a rectangle on the map.
 */
public data class VisibleRegion(
    public val topLeft: GeoPoint,
    public val bottomLeft: GeoPoint,
    public val topRight: GeoPoint,
    public val bottomRight: GeoPoint,
) {
    /**
     * The smallest bounding box that holds the four corners of the region.
     */
    public val bounds: GeoBoundingBox
        get() = GeoBoundingBox.fromCoordinates(listOf(topLeft, bottomLeft, topRight, bottomRight))
}
