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
    // This path only ever calls onSuccess, passing the region taken from value().
    mapService.coordinateConverter
        .getVisibleRegion()
        .toResult()
        .also { result ->
            callback.onSuccess(result.value())
        }
}
