/*
 * Hands out a NetworkStateProvider: either the single custom instance registered earlier through
 * customize, or a new NetworkStateProviderImpl built on the system ConnectivityManager. The order
 * of calls matters. customize is accepted only before the first create and only once. Without an
 * override, each create builds a separate instance.
 */
package com.obsatro.sdk.common.networkstate

import android.content.Context
import android.net.ConnectivityManager
import com.obsatro.sdk.logging.logger.Logger

internal class NetworkStateProviderFactoryImpl {

    companion object {
        private val TAG = NetworkStateProviderFactoryImpl::class
    }

    private var overriddenNetworkStateProvider: NetworkStateProvider? = null
    private var createCalled = false

    fun create(context: Context): NetworkStateProvider {
        Logger.d(TAG) {
            "Create NetworkStateProvider on Android with this=$this, createCalled=$createCalled, " +
                "and overriddenNetworkStateProvider=$overriddenNetworkStateProvider"
        }

        // This flag is set even when the override is returned, so any customize that comes after a
        // create fails its first check.
        createCalled = true

        return overriddenNetworkStateProvider
            ?: NetworkStateProviderImpl(
                context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager,
            )
    }

    fun customize(networkStateProvider: NetworkStateProvider) {
        check(!createCalled) {
            "NetworkStateProvider has already been created"
        }
        // A second customize fails here instead of replacing the first override.
        check(overriddenNetworkStateProvider == null) {
            "NetworkStateProvider has already been overridden"
        }

        Logger.i(TAG) {
            "Override NetworkStateProvider with a custom instance on Android"
        }

        overriddenNetworkStateProvider = networkStateProvider
    }
}
