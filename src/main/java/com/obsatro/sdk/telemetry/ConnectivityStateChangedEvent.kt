package com.obsatro.sdk.telemetry

/**
 * An event that is emitted when the connectivity state changes.
 *
 * @property timestamp The time at which the connectivity state changed.
 * @property state The new connectivity state.
 * @property type The connection type used by this SDK.
 */
internal data class ConnectivityStateChangedEvent(
    val timestamp: Long,
    val state: ConnectivityState,
    val type: ConnectionType?,
) : Event(Consent.Anonymized) {
    init {
        // A connection type may only accompany a connected state. Disconnected with a non-null
        // type throws IllegalArgumentException.
        require(type == null || state != ConnectivityState.Disconnected) {
            "No connection with an available network type is not a valid state"
        }
    }
}
