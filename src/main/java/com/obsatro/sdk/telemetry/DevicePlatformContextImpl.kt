/*
 * Adapts the SDK's NetworkStateProvider to DCAS's DevicePlatformContext by caching the latest
 * state pushed by a listener. Until the first update arrives, the device is reported as
 * disconnected.
 */
package com.obsatro.sdk.telemetry

import android.content.Context

import com.obsatro.dcas.client.connector.DevicePlatformContext
import com.obsatro.sdk.common.networkstate.NetworkStateProvider
import com.obsatro.sdk.common.networkstate.NetworkStateProviderFactory

internal class DevicePlatformContextImpl(context: Context) : DevicePlatformContext {

    private var networkStateProvider: NetworkStateProvider = NetworkStateProviderFactory.create(context)
    private var networkState: NetworkStateProvider.NetworkState = NetworkStateProvider.NetworkState.NOT_CONNECTED

    init {
        networkStateProvider.addNetworkStateUpdateListener {
            networkState = it
        }
    }

    override fun networkConnectivityProvider(): DevicePlatformContext.NetworkConnectivity =
        object : DevicePlatformContext.NetworkConnectivity {
            // Only UNRESTRICTED_CONNECTED counts as WIFI; every other state, including
            // disconnected, is reported as CELLULAR.
            override fun connectivityType(): DevicePlatformContext.NetworkConnectivity.Type =
                if (networkState == NetworkStateProvider.NetworkState.UNRESTRICTED_CONNECTED) {
                    DevicePlatformContext.NetworkConnectivity.Type.WIFI
                } else {
                    DevicePlatformContext.NetworkConnectivity.Type.CELLULAR
                }

            // Any state except NOT_CONNECTED counts as connected.
            override fun isConnected() =
                networkState != NetworkStateProvider.NetworkState.NOT_CONNECTED
        }
}
