/*
 * Network-state callback that hands every state straight to the online-first provider's
 * onNetworkStateUpdate, adding no filtering, locking or state of its own.
 */
package com.obsatro.sdk.map.display.dataprovider.hybrid.internal

import com.obsatro.sdk.common.networkstate.NetworkStateProvider
import com.obsatro.sdk.map.display.dataprovider.hybrid.TileHybridDataProviderOnlineFirst

internal class OnlineFirstNetworkStateListener(private val provider: TileHybridDataProviderOnlineFirst) :
    Function1<NetworkStateProvider.NetworkState, Unit> {
    override fun invoke(networkState: NetworkStateProvider.NetworkState) {
        provider.onNetworkStateUpdate(networkState)
    }
}
