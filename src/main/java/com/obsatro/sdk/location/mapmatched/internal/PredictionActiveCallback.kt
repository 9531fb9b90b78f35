package com.obsatro.sdk.location.mapmatched.internal

import com.obsatro.sdk.location.GeoLocation

/**
 * Called when a predicted location becomes the current one.
 */
internal fun interface PredictionActiveCallback {
    fun onPredictionActive(location: GeoLocation)
}
