package com.obsatro.sdk.location

/**
 * Tells how a location was produced.
 */
enum class LocationProviderType {
    /**
     * The location comes from a real-time fix of a positioning source.
     */
    REALTIME,

    /**
     * The location was estimated by software dead reckoning.
     */
    SOFT_DR,
}
