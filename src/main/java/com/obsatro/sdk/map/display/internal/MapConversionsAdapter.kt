/*
 * Converts between geographic coordinates and screen points and reports the visible map area, all
 * by reading the engine map passed in. Results that can fail come back as Either: Left with a
 * failure type when the engine marks a region or coordinate invalid, Right with the converted
 * value otherwise. Invalid cases are also logged at warn level when that level is enabled.
 */
package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.left
import com.obsatro.sdk.common.functional.right
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.common.screen.Point
import com.obsatro.sdk.map.display.common.screen.Rectangle
import com.obsatro.sdk.map.display.common.screen.toAndroidModel
import com.obsatro.sdk.map.display.map.PointConversionFailure
import com.obsatro.sdk.map.display.map.RegionCalculationFailure
import com.obsatro.sdk.map.display.map.domain.MapConversionsClient
import com.obsatro.sdk.maps.display.engine.Coordinate
import com.obsatro.sdk.maps.display.engine.Map
import kotlin.reflect.KClass

internal class MapConversionsAdapter(
    private val map: Map
) : MapConversionsClient {

    override suspend fun getMapBounds(): Either<RegionCalculationFailure, GeoBoundingBox> {
        // The engine region is given by south-west and north-east corners, while GeoBoundingBox
        // wants top-left and bottom-right.
        val region = map.bounds.coordinateRegion
        if (!region.isValid) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                val northEast = region.northEast
                val southWest = region.southWest
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.WARN,
                    "Invalid coordinateRegion with coordinates: ${northEast.latitude}, ${southWest.longitude}, " +
                        "${southWest.latitude}, ${northEast.longitude}",
                    null
                )
            }
            // The failure carries the invalid corners as north, west, south, east, the same order
            // as the warning.
            return region.let {
                RegionCalculationFailure.InternalFailure(
                    it.northEast.latitude,
                    it.southWest.longitude,
                    it.southWest.latitude,
                    it.northEast.longitude
                ).left()
            }
        }
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.VERBOSE, "mapBounds()", null)
        }
        // E.g. south-west (52.0, 4.0) and north-east (52.5, 5.0) give top-left (52.5, 4.0) and
        // bottom-right (52.0, 5.0).
        return GeoBoundingBox(
            topLeft = GeoPoint(region.northEast.latitude, region.southWest.longitude),
            bottomRight = GeoPoint(region.southWest.latitude, region.northEast.longitude)
        ).right()
    }

    override suspend fun pointForCoordinate(point: GeoPoint): Point {
        // No validity check is made here; the engine's screen point is copied as is.
        val enginePoint = map.toScreenPoint(Coordinate(point.latitude, point.longitude))
        return Point(enginePoint.x, enginePoint.y)
    }

    override suspend fun coordinateForPoint(point: Point): Either<PointConversionFailure, GeoPoint> {
        // Fully qualified to tell the engine point type apart from the screen Point imported
        // above.
        val mapPoint = com.obsatro.sdk.maps.display.engine.Point(point.x, point.y)
        val coordinate = map.toWorldCoordinate(mapPoint)
        return if (!coordinate.isValid) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.WARN,
                    "coordinateForPoint($mapPoint) -> " +
                        " null Invalid map coordinates[${coordinate.latitude}, ${coordinate.longitude}",
                    null
                )
            }
            // The failure reports the requested screen point converted with toAndroidModel, not
            // the invalid coordinate.
            PointConversionFailure.OutOfMapBoundsFailure(point.toAndroidModel()).left()
        } else GeoPoint(
            latitude = coordinate.latitude,
            longitude = coordinate.longitude
        ).right()
    }

    override suspend fun getViewport(): Rectangle {
        // Copies the engine viewport corners into a screen Rectangle and logs them at debug level.
        return map.viewport.let {
            Rectangle(
                topLeft = Point(it.topLeft.x, it.topLeft.y),
                bottomRight = Point(it.bottomRight.x, it.bottomRight.y)
            ).also { viewport ->
                if (Logger.isLoggable(LogLevel.DEBUG)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.DEBUG,
                        "viewport() - topLeft =${viewport.topLeft}, bottomRight = ${viewport.bottomRight}",
                        null
                    )
                }
            }
        }
    }

    private companion object {
        val TAG: KClass<*> = MapConversionsAdapter::class
    }
}
