package com.obsatro.sdk.map.display.map.domain

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.common.screen.Point
import com.obsatro.sdk.map.display.common.screen.Rectangle
import com.obsatro.sdk.map.display.map.PointConversionFailure
import com.obsatro.sdk.map.display.map.RegionCalculationFailure

/**
 * Handles all coordinate and map bounds related conversions.
 */
interface MapConversionsClient {

    /**
     * Converts a geographical coordinate to a screen point.
     *
     * @param coordinate The geographical coordinate to convert.
     * @return The corresponding point on the screen.
     */
    suspend fun pointForCoordinate(coordinate: GeoPoint): Point

    /**
     * Converts a point on the screen to a geographical coordinate.
     *
     * @param point The point on the screen.
     * @return The corresponding geographical coordinate or an error [PointConversionFailure].
     */
    suspend fun coordinateForPoint(point: Point): Either<PointConversionFailure, GeoPoint>

    /**
     * Get the geographical bounds of the current viewport, or a [RegionCalculationFailure].
     */
    suspend fun getMapBounds(): Either<RegionCalculationFailure, GeoBoundingBox>

    /**
     * The visible viewport of the map.
     */
    suspend fun getViewport(): Rectangle
}
