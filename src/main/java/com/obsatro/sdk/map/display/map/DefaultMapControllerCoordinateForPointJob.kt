package com.obsatro.sdk.map.display.map

import android.graphics.Point
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.map.display.common.screen.toDomainModel

/**
 * Get the geographic coordinate of a point on the map.
 *
 * @param point Screen point.
 * @param callback callback to deliver the result.
 */

internal suspend fun DefaultMapController.coordinateForPointJob(
    point: Point,
    callback: PointConversionCallback,
) {
    // The result goes to the callback instead of being returned. Right goes to onSuccess and Left
    // to onFailure, so each call reaches one method.
    mapService.mapConversionsClient
        .coordinateForPoint(point.toDomainModel())
        .also { result ->
            if (result is Either.Right) {
                callback.onSuccess(result.rightValue)
            }
            if (result is Either.Left) {
                callback.onFailure(result.leftValue)
            }
        }
}
