package com.obsatro.sdk.safetylocations.common

/**
 * Listener notified about changes of the safety locations in subscribed areas.
 */
public interface SafetyLocationsUpdateListener {
    /**
     * Called when safety locations changed.
     *
     * @param options The bounding boxes and types of the changed safety locations.
     */
    public fun onDataUpdated(options: SafetyLocationsOptions)

    /**
     * Called when the safety locations could not be retrieved.
     *
     * @param options The bounding boxes and types the failure applies to.
     * @param failure The failure.
     */
    public fun onFailure(options: SafetyLocationsOptions, failure: SafetyLocationsFailure)
}
