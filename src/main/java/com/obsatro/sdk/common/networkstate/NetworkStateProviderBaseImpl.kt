package com.obsatro.sdk.common.networkstate

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Base of the platform [NetworkStateProvider]s: keeps the listeners and watches the platform only
 * while at least one listener is registered.
 */
internal abstract class NetworkStateProviderBaseImpl : NetworkStateProvider {
    private val listeners = CopyOnWriteArrayList<(NetworkStateProvider.NetworkState) -> Unit>()

    /**
     * Reads the current state from the platform.
     */
    protected abstract fun retrieveNetworkState(): NetworkStateProvider.NetworkState

    /**
     * Starts watching the platform for state changes.
     */
    protected abstract fun subscribe()

    /**
     * Stops watching the platform for state changes.
     */
    protected abstract fun unsubscribe()

    override fun getNetworkState(): NetworkStateProvider.NetworkState = retrieveNetworkState()

    override fun addNetworkStateUpdateListener(listener: (NetworkStateProvider.NetworkState) -> Unit) {
        synchronized(listeners) {
            listeners.add(listener)
            if (listeners.size == 1) subscribe()
        }
    }

    override fun removeNetworkStateUpdateListener(listener: (NetworkStateProvider.NetworkState) -> Unit) {
        synchronized(listeners) {
            if (listeners.remove(listener) && listeners.isEmpty()) unsubscribe()
        }
    }

    /**
     * Calls every registered listener with [networkState].
     */
    protected fun notifyNetworkStateListeners(networkState: NetworkStateProvider.NetworkState) {
        listeners.forEach { it(networkState) }
    }
}
