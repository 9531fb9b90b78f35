package com.obsatro.sdk.traffic

/**
 * An error while retrieving traffic information.
 *
 * @property message Describes the error.
 */
sealed class TrafficError(val message: String) {
    /**
     * The answer of the traffic service could not be read.
     */
    class DeserializationError(message: String) : TrafficError(message)

    /**
     * The store access provider could not provide access to the map.
     */
    class StoreAccessProviderError(message: String) : TrafficError(message)

    /**
     * The map database could not be read.
     */
    class MapDatabaseError(message: String) : TrafficError(message)

    /**
     * The requested traffic event does not exist.
     */
    class InvalidTrafficEventError(message: String) : TrafficError(message)

    override fun toString(): String = "${this::class.simpleName}($message)"
}
