package com.obsatro.sdk.map.display.map

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.common.screen.toAndroidModel

/**
 * Get the coordinate's screen point.
 *
 * @param coordinate Geographic coordinate.
 * @param callback Callback to deliver the result.
 */

internal suspend fun DefaultMapController.pointForCoordinateJob(
    coordinate: GeoPoint,
    callback: CoordinateConversionCallback,
) {
    // Converts to android.graphics.Point before calling back, and calls onSuccess exactly once per
    // call.
    mapService.mapConversionsClient
        .pointForCoordinate(coordinate)
        .toAndroidModel()
        .also { point -> callback.onSuccess(point) }
}
