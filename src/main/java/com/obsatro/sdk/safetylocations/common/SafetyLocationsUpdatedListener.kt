package com.obsatro.sdk.safetylocations.common

import com.obsatro.sdk.location.GeoBoundingBox

/**
 * A [SafetyLocationsUpdateListener] that only needs the bounding boxes whose safety locations
 * changed. Failures are not reported to it.
 */
public interface SafetyLocationsUpdatedListener : SafetyLocationsUpdateListener {
    /**
     * Called with the bounding boxes whose safety locations changed.
     */
    public fun onSafetyLocationsUpdated(boundingBoxes: List<GeoBoundingBox>)

    override fun onDataUpdated(options: SafetyLocationsOptions) {
        onSafetyLocationsUpdated(options.boundingBoxes)
    }

    override fun onFailure(options: SafetyLocationsOptions, failure: SafetyLocationsFailure) {
        // Only updates are of interest to this listener.
    }
}
