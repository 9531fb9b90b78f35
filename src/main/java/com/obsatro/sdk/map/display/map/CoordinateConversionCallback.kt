package com.obsatro.sdk.map.display.map

import android.graphics.Point

/**
 * Told the result of converting a geographic position to a screen point.
 */
public interface CoordinateConversionCallback {
    public fun onSuccess(result: Point)

    public fun onFailure(failure: CoordinateConversionFailure)
}
