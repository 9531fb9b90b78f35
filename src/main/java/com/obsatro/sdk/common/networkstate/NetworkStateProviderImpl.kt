/*
 * Sorts the device's default network into NOT_CONNECTED, METERED_CONNECTED or
 * UNRESTRICTED_CONNECTED, both on demand and through a ConnectivityManager default-network
 * callback. Callback events go through networkState and then notifyListenersIfStateChanged. That
 * method passes a state to the base class listeners only when it differs from the last state sent.
 * subscribe registers the callback and unsubscribe removes it. The callback and unsubscribe share
 * the last-notified state.
 */
package com.obsatro.sdk.common.networkstate

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.obsatro.sdk.logging.logger.Logger

internal class NetworkStateProviderImpl(
    private val connectivityManager: ConnectivityManager,
) : NetworkStateProviderBaseImpl() {

    companion object {
        private val TAG = NetworkStateProviderImpl::class
    }

    init {
        Logger.d(TAG) { "NetworkStateProviderImpl::init()" }
    }

    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities,
            ) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                val networkState = networkState(networkCapabilities)
                notifyListenersIfStateChanged(networkState)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                notifyListenersIfStateChanged(NetworkStateProvider.NetworkState.NOT_CONNECTED)
            }
        }

    private var lastNetworkStateNotification: NetworkStateProvider.NetworkState? = null

    /**
     * Both capabilities are required, so a network that offers internet but has not been validated
     * counts as NOT_CONNECTED.
     */
    private fun NetworkCapabilities.isInternetConnectivitySetupAndDetected() =
        hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

    /**
     * A network counts as metered only when it has neither NOT_METERED nor
     * TEMPORARILY_NOT_METERED, so a temporarily unmetered network is treated as unrestricted.
     */
    private fun NetworkCapabilities.isMeteredConnection() =
        !hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) &&
            !hasCapability(NetworkCapabilities.NET_CAPABILITY_TEMPORARILY_NOT_METERED)

    /**
     * When the capabilities are null, the safe call yields null, which is not true, so the result
     * is NOT_CONNECTED.
     */
    private fun networkState(networkCapabilities: NetworkCapabilities?) =
        if (networkCapabilities?.isInternetConnectivitySetupAndDetected() == true) {
            if (networkCapabilities.isMeteredConnection()) {
                NetworkStateProvider.NetworkState.METERED_CONNECTED
            } else {
                NetworkStateProvider.NetworkState.UNRESTRICTED_CONNECTED
            }
        } else {
            NetworkStateProvider.NetworkState.NOT_CONNECTED
        }

    private fun notifyListenersIfStateChanged(networkState: NetworkStateProvider.NetworkState) {
        // Repeated callbacks with the same state are dropped. The first event after a subscribe
        // always gets through, because the stored value starts as null.
        if (networkState != lastNetworkStateNotification) {
            lastNetworkStateNotification = networkState
            notifyNetworkStateListeners(networkState)
        }
    }

    /**
     * This on-demand query does not update lastNetworkStateNotification, so it never holds back a
     * later callback.
     */
    @Suppress("DEPRECATION")
    override fun retrieveNetworkState(): NetworkStateProvider.NetworkState =
        networkState(
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork),
        )

    override fun subscribe() {
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun unsubscribe() {
        // Clearing the stored state means the first event after a new subscribe is delivered, even
        // if it matches the state sent before unsubscribing.
        lastNetworkStateNotification = null
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
