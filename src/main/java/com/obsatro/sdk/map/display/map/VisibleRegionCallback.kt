package com.obsatro.sdk.map.display.map


/**
 * Told the result of converting the visible region.
 */
public interface VisibleRegionCallback {
    public fun onSuccess(result: VisibleRegion)

    public fun onFailure(failure: RegionCalculationFailure)
}
