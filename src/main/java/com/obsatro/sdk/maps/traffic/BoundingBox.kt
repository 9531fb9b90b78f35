package com.obsatro.sdk.maps.traffic

/**
 * The area of a traffic tile, given by its south-west and north-east corners.
 */
public data class BoundingBox(
    val bottomLeft: Coordinate,
    val topRight: Coordinate,
)
