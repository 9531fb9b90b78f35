package com.obsatro.sdk.common.httpframework.bindings

/**
 * Passes network state changes to a native listener. Wrappers of the same native listener are
 * equal, so a listener wrapped again on unregistration matches the registered one.
 */
internal class RealNetworkStateListener(
    private val swigListener: SwigNetworkStateListener,
) : NetworkStateListener {
    override fun onNetworkStateChanged(networkState: NetworkState) {
        swigListener.onNetworkStateChanged(networkState)
    }

    override fun equals(other: Any?): Boolean =
        other is RealNetworkStateListener && swigListener == other.swigListener

    override fun hashCode(): Int = swigListener.hashCode()
}
