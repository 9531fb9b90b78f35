/*
 * Turns system network-state callbacks into ConnectivityStateChangedEvents posted to Telemetry.
 * The constructor registers a listener with a provider from NetworkStateProviderFactory. Each
 * callback maps the state to a connection type and a Connected or Disconnected state, and posts an
 * event only when that pair differs from the last one seen. close() unregisters the listener, so
 * no events are posted after it.
 */
package com.obsatro.sdk.telemetry

import android.content.Context
import com.obsatro.sdk.common.networkstate.NetworkStateProvider
import com.obsatro.sdk.common.networkstate.NetworkStateProviderFactory
import com.obsatro.sdk.common.networkstate.isConnected
import com.obsatro.sdk.common.networkstate.isMetered
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import java.util.concurrent.atomic.AtomicReference

/**
 * Emitter that acts on network state changes provided by the system,
 * and emits such events as [ConnectivityStateChangedEvent].
 */
@Suppress("TooManyFunctions")
internal class ConnectivityStateChangedEventEmitter(context: Context) : AutoCloseable {
    private val networkStateProvider = NetworkStateProviderFactory.create(context)

    private val timeProvider = SystemClockTimeProvider()

    /**
     * Starts as (null, null), so the first callback always posts; getAndSet compares and swaps in
     * one step, so two callbacks carrying the same new pair post it only once.
     */
    private val lastConnectivityState: AtomicReference<Pair<ConnectivityState?, ConnectionType?>> =
        AtomicReference(null to null)

    private val networkStateListener: (NetworkStateProvider.NetworkState) -> Unit = { networkState ->
        val connectionType = toConnectionType(networkState)
        val connectivityState = if (connectionType == null) {
            ConnectivityState.Disconnected
        } else {
            ConnectivityState.Connected
        }
        val detectedConnectivityState = connectivityState to connectionType
        if (lastConnectivityState.getAndSet(detectedConnectivityState) != detectedConnectivityState) {
            val connectivityStateChangedEvent = ConnectivityStateChangedEvent(
                timestamp = timeProvider.currentTimeMillis(),
                state = detectedConnectivityState.first,
                type = detectedConnectivityState.second,
            )
            Telemetry.post(connectivityStateChangedEvent)
        }
    }

    init {
        networkStateProvider.addNetworkStateUpdateListener(networkStateListener)
    }

    /**
     * Returns null when not connected, so the listener picks Disconnected with no type, which the
     * event's init check requires.
     */
    private fun toConnectionType(networkState: NetworkStateProvider.NetworkState): ConnectionType? = when {
        !networkState.isConnected() -> null
        networkState.isMetered() -> ConnectionType.Metered
        else -> ConnectionType.Unmetered
    }

    /**
     * Stops the emitter from reporting events.
     */
    override fun close() {
        networkStateProvider.removeNetworkStateUpdateListener(networkStateListener)
    }
}
