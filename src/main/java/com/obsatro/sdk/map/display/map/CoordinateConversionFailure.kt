package com.obsatro.sdk.map.display.map

import com.obsatro.sdk.location.GeoPoint

/**
 * Coordinate conversion failure.
 *
 */
public sealed class CoordinateConversionFailure(
    /**
     * Failure message text.
     */
    public val message: String,
    /**
     * Geographic coordinate that caused the failure.
     */
    public val coordinate: GeoPoint
) {
    /**
     * Failure when a coordinate is not visible on the screen.
     *
     */
    public class CoordinateNotOnScreenFailure(coordinate: GeoPoint) :
        CoordinateConversionFailure("Provided coordinate is not visible on screen", coordinate)
}
