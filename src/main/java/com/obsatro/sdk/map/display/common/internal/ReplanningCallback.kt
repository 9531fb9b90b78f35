package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.OnLocationUpdateListener

/**
 * Takes the locations of a provider without predictions and hands each one to the controller
 * the same way as a location that comes with an empty list of predictions.
 */
internal class ReplanningCallback(
    private val controller: InternalLocationController,
) : OnLocationUpdateListener {

    override fun onLocationUpdate(location: GeoLocation) {
        controller.predictionsListener.onPredictionsUpdated(location, emptyList())
    }
}
