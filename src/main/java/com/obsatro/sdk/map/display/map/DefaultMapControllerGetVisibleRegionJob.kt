package com.obsatro.sdk.map.display.map

import com.obsatro.sdk.common.functional.toResult

/**
 * Get the map's current visible region.
 *
 * @param callback callback to deliver the result.
 */
internal suspend fun DefaultMapController.visibleRegionJob(
    callback: VisibleRegionCallback,
) {
    // A region goes to onSuccess and a failure to onFailure, so each call reaches one method.
    mapService.coordinateConverter
        .getVisibleRegion()
        .toResult()
        .also { result ->
            result.fold(callback::onSuccess, callback::onFailure)
        }
}
