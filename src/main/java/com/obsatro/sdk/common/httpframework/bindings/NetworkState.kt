package com.obsatro.sdk.common.httpframework.bindings

/**
 * The state of the device's network connection as reported to the native HTTP framework.
 */
enum class NetworkState {
    /**
     * No network with internet access.
     */
    NotConnected,

    /**
     * Connected through a metered network.
     */
    MeteredConnected,

    /**
     * Connected through a network that is not metered.
     */
    UnrestrictedConnected,
}
