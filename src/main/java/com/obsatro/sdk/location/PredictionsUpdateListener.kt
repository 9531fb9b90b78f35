package com.obsatro.sdk.location

/**
 * Listener of location predictions from a [LocationProvider].
 */
fun interface PredictionsUpdateListener {

    /**
     * Called with the current location and the locations predicted to follow it.
     */
    fun onPredictionsUpdated(updatedLocation: GeoLocation, predictedLocations: List<GeoLocation>)
}
