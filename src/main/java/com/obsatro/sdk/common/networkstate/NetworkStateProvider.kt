package com.obsatro.sdk.common.networkstate

/**
 * Provides the state of the device's network connection and reports its changes.
 */
interface NetworkStateProvider {
    /**
     * The state of the network connection.
     */
    enum class NetworkState {
        /**
         * No network with validated internet access.
         */
        NOT_CONNECTED,

        /**
         * Connected to the internet through a metered network.
         */
        METERED_CONNECTED,

        /**
         * Connected to the internet through a network that is not metered.
         */
        UNRESTRICTED_CONNECTED,
    }

    /**
     * @return The current state of the network connection.
     */
    fun getNetworkState(): NetworkState

    /**
     * Adds a listener that is called with each change of the network state.
     */
    fun addNetworkStateUpdateListener(listener: (NetworkState) -> Unit)

    /**
     * Removes a listener added with [addNetworkStateUpdateListener].
     */
    fun removeNetworkStateUpdateListener(listener: (NetworkState) -> Unit)
}

/**
 * @return `true` if the state is metered or unrestricted connected.
 */
fun NetworkStateProvider.NetworkState.isConnected(): Boolean =
    this != NetworkStateProvider.NetworkState.NOT_CONNECTED

/**
 * @return `true` if the state is connected through a metered network.
 */
fun NetworkStateProvider.NetworkState.isMetered(): Boolean =
    this == NetworkStateProvider.NetworkState.METERED_CONNECTED
