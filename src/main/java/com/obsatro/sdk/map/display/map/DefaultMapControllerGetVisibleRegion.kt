package com.obsatro.sdk.map.display.map

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.functional.toResult

/**
 * Get the map's current visible region.
 *
 * @return current visible region of the map.
 */
internal suspend fun DefaultMapController.visibleRegionResult(): Result<VisibleRegion, RegionCalculationFailure> {
    // Wraps the converter's output in Result, with failure typed as RegionCalculationFailure.
    return mapService.coordinateConverter
        .getVisibleRegion()
        .toResult()
}
