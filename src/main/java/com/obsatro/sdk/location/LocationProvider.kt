package com.obsatro.sdk.location

/**
 * A source of location updates. Listeners added with [addOnLocationUpdateListener] are notified
 * while the provider is enabled. After [close] the provider cannot be used any more.
 */
interface LocationProvider : AutoCloseable {

    /**
     * The last location this provider delivered, or `null` if there is none yet.
     */
    val lastKnownLocation: GeoLocation?

    /**
     * Starts delivering location updates to the listeners.
     */
    fun enable()

    /**
     * Stops delivering location updates.
     */
    fun disable()

    /**
     * Adds a listener of location updates. Adding the same listener twice throws.
     */
    fun addOnLocationUpdateListener(listener: OnLocationUpdateListener)

    /**
     * Removes a listener of location updates.
     */
    fun removeOnLocationUpdateListener(listener: OnLocationUpdateListener)

    /**
     * Adds a listener of location predictions. Providers without predictions ignore it.
     */
    fun addPredictionsUpdateListener(listener: PredictionsUpdateListener) = Unit

    /**
     * Removes a listener of location predictions.
     */
    fun removePredictionsUpdateListener(listener: PredictionsUpdateListener) = Unit

    /**
     * Releases the resources of this provider.
     */
    override fun close()
}
