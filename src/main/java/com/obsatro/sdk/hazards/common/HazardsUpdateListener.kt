package com.obsatro.sdk.hazards.common

/**
 * Listener notified about changes of the hazards in subscribed areas.
 */
public interface HazardsUpdateListener {
    /**
     * Called when hazards changed.
     *
     * @param options The bounding boxes and types of the changed hazards.
     */
    public fun onDataUpdated(options: HazardsOptions)

    /**
     * Called when the hazards could not be retrieved.
     *
     * @param options The bounding boxes and types the failure applies to.
     * @param failure The failure.
     */
    public fun onFailure(options: HazardsOptions, failure: HazardsFailure)
}
