package com.obsatro.sdk.map.display.map

import android.graphics.Point
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.common.screen.toAndroidModel

/**
 * Get the coordinate's screen point.
 *
 * @param coordinate Geographic coordinate.
 * @return screen point.
 */

internal suspend fun DefaultMapController.pointForCoordinateResult(coordinate: GeoPoint): Point {
    // This path has no failure type, and the client's point is converted straight to
    // android.graphics.Point.
    return mapService.mapConversionsClient
        .pointForCoordinate(coordinate)
        .toAndroidModel()
}
