package com.obsatro.sdk.telemetry

/**
 * The kind of the available network connection.
 */
internal enum class ConnectionType {
    /**
     * A connection that may be charged by data volume, such as mobile data.
     */
    Metered,

    /**
     * A connection not charged by data volume, such as most Wi-Fi networks.
     */
    Unmetered,
}
