package com.obsatro.sdk.hazards.common

/**
 * Provides hazardous events on the road.
 */
public interface Hazards : AutoCloseable {
    /**
     * Returns the known hazards matching the options.
     *
     * @param options The bounding boxes and types to return hazards for.
     */
    public fun provide(options: HazardsOptions): List<EncodedHazard>

    /**
     * Subscribes the listener to hazard changes matching the options.
     *
     * @param options The bounding boxes and types to watch.
     * @param listener The listener to notify.
     */
    public fun subscribe(options: HazardsOptions, listener: HazardsUpdateListener)

    /**
     * Unsubscribes the listener from hazard changes matching the options.
     *
     * @param options The bounding boxes and types to stop watching.
     * @param listener The listener to unsubscribe.
     */
    public fun unsubscribe(options: HazardsOptions, listener: HazardsUpdateListener)

    /**
     * Unsubscribes all listeners.
     */
    public fun unsubscribeAll()
}
