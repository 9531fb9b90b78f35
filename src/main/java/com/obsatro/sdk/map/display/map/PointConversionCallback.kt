package com.obsatro.sdk.map.display.map

import com.obsatro.sdk.location.GeoPoint

/**
 * Told the result of converting a screen point to a geographic position.
 */
public interface PointConversionCallback {
    public fun onSuccess(result: GeoPoint)

    public fun onFailure(failure: PointConversionFailure)
}
