/*
 * Works out the four geographic corners of the visible map. It first converts each corner of the
 * viewport rectangle to a coordinate through the MapConversionsClient. If any conversion fails, it
 * logs at debug level and builds the corners from the map bounds instead. A bounds failure is
 * passed through unchanged, so the caller gets a Left only when both ways fail.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.common.screen.Point
import com.obsatro.sdk.map.display.common.screen.Rectangle
import com.obsatro.sdk.map.display.map.PointConversionFailure
import com.obsatro.sdk.map.display.map.RegionCalculationFailure
import com.obsatro.sdk.map.display.map.VisibleRegion
import com.obsatro.sdk.map.display.map.domain.MapConversionsClient

@Suppress("InternalGeoCoordinatesInterop")
internal class VisibleRegionResolver(
    private val mapConvertersClient: MapConversionsClient
) {

    /**
     * Conversion is tried first because it gives the true screen corners, which can differ from an
     * axis-aligned box; the bounds are queried only after conversion fails.
     */
    suspend fun getVisibleRegion(): Either<RegionCalculationFailure, VisibleRegion> {
        val visibleRegionOrBounds =
            convertRectangleToVisibleRegion(mapConvertersClient.getViewport()).also {
                if (it is Either.Left) {
                    if (Logger.isLoggable(LogLevel.DEBUG)) {
                        Logger.__writeln_internal_do_not_use__(
                            logClass,
                            LogLevel.DEBUG,
                            "visibleRegion: invalid points, fallback to calculation from bounds",
                            null
                        )
                    }
                }
            }
        // From the bounds, the missing corners mix latitudes and longitudes: with topLeft (10, 20)
        // and bottomRight (5, 30), the bottom-left corner is (5, 20) and the top-right corner is
        // (10, 30).
        return when (visibleRegionOrBounds) {
            is Either.Left -> {
                when (val eitherBounds = mapConvertersClient.getMapBounds()) {
                    is Either.Left -> eitherBounds
                    is Either.Right -> {
                        val bounds = eitherBounds.rightValue
                        Either.right(
                            VisibleRegion(
                                bounds.topLeft,
                                GeoPoint(bounds.bottomRight.latitude, bounds.topLeft.longitude),
                                GeoPoint(bounds.topLeft.latitude, bounds.bottomRight.longitude),
                                bounds.bottomRight
                            )
                        )
                    }
                }
            }

            is Either.Right -> visibleRegionOrBounds
        }
    }

    /**
     * All four conversions are requested before any result is checked, so one failure still costs
     * four calls; the first Left in the order top-left, bottom-left, top-right, bottom-right is
     * returned.
     */
    private suspend fun convertRectangleToVisibleRegion(rectangle: Rectangle): Either<PointConversionFailure, VisibleRegion> {
        // The two mixed corners are derived from the rectangle's two points: with top-left (0, 0)
        // and bottom-right (1080, 1920), bottom-left is (0, 1920) and top-right is (1080, 0).
        val topLeftPoint = Point(rectangle.topLeft.x, rectangle.topLeft.y)
        val bottomLeftPoint = Point(rectangle.topLeft.x, rectangle.bottomRight.y)
        val topRightPoint = Point(rectangle.bottomRight.x, rectangle.topLeft.y)
        val bottomRightPoint = Point(rectangle.bottomRight.x, rectangle.bottomRight.y)

        val topLeftVisibleRegionPointEither = mapConvertersClient.coordinateForPoint(topLeftPoint)
        val bottomLeftVisibleRegionPointEither =
            mapConvertersClient.coordinateForPoint(bottomLeftPoint)
        val topRightVisibleRegionPointEither = mapConvertersClient.coordinateForPoint(topRightPoint)
        val bottomRightVisibleRegionPointEither =
            mapConvertersClient.coordinateForPoint(bottomRightPoint)

        val topLeftVisibleRegionPoint = when (topLeftVisibleRegionPointEither) {
            is Either.Left -> return topLeftVisibleRegionPointEither
            is Either.Right -> topLeftVisibleRegionPointEither.rightValue
        }
        val bottomLeftVisibleRegionPoint = when (bottomLeftVisibleRegionPointEither) {
            is Either.Left -> return bottomLeftVisibleRegionPointEither
            is Either.Right -> bottomLeftVisibleRegionPointEither.rightValue
        }
        val topRightVisibleRegionPoint = when (topRightVisibleRegionPointEither) {
            is Either.Left -> return topRightVisibleRegionPointEither
            is Either.Right -> topRightVisibleRegionPointEither.rightValue
        }
        val bottomRightVisibleRegionPoint = when (bottomRightVisibleRegionPointEither) {
            is Either.Left -> return bottomRightVisibleRegionPointEither
            is Either.Right -> bottomRightVisibleRegionPointEither.rightValue
        }

        // The constructor order is top-left, bottom-left, top-right, bottom-right, the same order
        // the bounds fallback uses.
        return Either.right(
            VisibleRegion(
                topLeftVisibleRegionPoint,
                bottomLeftVisibleRegionPoint,
                topRightVisibleRegionPoint,
                bottomRightVisibleRegionPoint
            )
        )
    }

    companion object {
        /**
         * Used as the log tag for the debug message about falling back to the map bounds.
         */
        val logClass = VisibleRegionResolver::class
    }
}
