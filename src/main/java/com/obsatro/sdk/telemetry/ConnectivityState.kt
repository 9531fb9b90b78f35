package com.obsatro.sdk.telemetry

/**
 * Whether the device has a network connection.
 */
internal enum class ConnectivityState {
    /**
     * A network connection is available.
     */
    Connected,

    /**
     * No network connection is available.
     */
    Disconnected,
}
