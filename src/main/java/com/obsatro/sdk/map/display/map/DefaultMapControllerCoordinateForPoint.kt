package com.obsatro.sdk.map.display.map

import android.graphics.Point
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.functional.toResult
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.common.screen.toDomainModel

/**
 * Get the geographic coordinate of a point on the map.
 *
 * @param point Screen point.
 * @return geographic coordinate.
 */

internal suspend fun DefaultMapController.coordinateForPointResult(
    point: Point,
): Result<GeoPoint, PointConversionFailure> {
    // Turns the client's Either into Result, with the error side typed as PointConversionFailure.
    return mapService.mapConversionsClient
        .coordinateForPoint(point.toDomainModel())
        .toResult()
}
