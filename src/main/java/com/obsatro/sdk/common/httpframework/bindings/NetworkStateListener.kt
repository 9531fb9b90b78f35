package com.obsatro.sdk.common.httpframework.bindings

/**
 * Receives changes of the [NetworkState].
 */
fun interface NetworkStateListener {
    fun onNetworkStateChanged(networkState: NetworkState)
}
