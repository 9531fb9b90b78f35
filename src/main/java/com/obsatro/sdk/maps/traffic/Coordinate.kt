package com.obsatro.sdk.maps.traffic

/**
 * A point of the path of a traffic event, in degrees.
 */
public data class Coordinate(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
)
