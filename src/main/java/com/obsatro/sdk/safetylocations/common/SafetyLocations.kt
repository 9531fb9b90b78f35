package com.obsatro.sdk.safetylocations.common

/**
 * Provides safety locations such as speed cameras and enforcement zones.
 */
public interface SafetyLocations : AutoCloseable {
    /**
     * Returns the known safety locations matching the options.
     *
     * @param options The bounding boxes and types to return safety locations for.
     */
    public fun provide(options: SafetyLocationsOptions): List<EncodedSafetyLocation>

    /**
     * Subscribes the listener to safety location changes matching the options.
     *
     * @param options The bounding boxes and types to watch.
     * @param listener The listener to notify.
     */
    public fun subscribe(options: SafetyLocationsOptions, listener: SafetyLocationsUpdateListener)

    /**
     * Unsubscribes the listener from safety location changes matching the options.
     *
     * @param options The bounding boxes and types to stop watching.
     * @param listener The listener to unsubscribe.
     */
    public fun unsubscribe(options: SafetyLocationsOptions, listener: SafetyLocationsUpdateListener)

    /**
     * Unsubscribes all listeners.
     */
    public fun unsubscribeAll()
}
