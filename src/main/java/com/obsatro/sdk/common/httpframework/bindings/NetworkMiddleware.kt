package com.obsatro.sdk.common.httpframework.bindings

/**
 * Interface for android platform specific network middleware.
 */
interface NetworkMiddleware {

    /**
     * Execute a network call using the provided Request and Request Config
     * and return the Response after the request is completed.
     */
    fun executeCall(call: Call, request: Request, requestConfig: RequestConfig): Response

    /**
     * Cancels a call by its reference
     */
    fun cancelCall(call: Call)

    /**
     * Returns true if the platform supports metered connection restrictions.
     */
    fun areMeteredConnectionRestrictionsSupported(): Boolean = false

    /**
     * Returns true if the platform supports network connectivity state updates.
     */
    fun areConnectionStateUpdatesSupported(): Boolean = false

    /**
     * Returns current state of the network.
     */
    fun getNetworkState(): NetworkState

    /**
     * Registers a network state listener.
     *
     * @param listener The listener to be registered.
     */
    fun registerNetworkStateListener(listener: NetworkStateListener) {
    }

    /**
     * Unregisters a network state listener.
     *
     * @param listener The listener to be unregistered.
     * @param callback The callback to be invoked when the listener is unregistered.
     */
    fun unregisterNetworkStateListener(
        listener: NetworkStateListener,
        callback: () -> Unit,
    ) {
    }
}
