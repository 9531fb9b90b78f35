/*
 * Forwards each network state it receives to the online-first provider's onNetworkStateUpdate, so
 * the provider can be passed where a network-state callback is expected.
 */
package com.obsatro.sdk.map.display.dataprovider.hybrid.internal

import com.obsatro.sdk.common.networkstate.NetworkStateProvider
import com.obsatro.sdk.map.display.dataprovider.hybrid.TileHybridDataProviderOnlineFirst

internal class OnlineFirstNetworkStateHandler(private val provider: TileHybridDataProviderOnlineFirst) :
    Function1<NetworkStateProvider.NetworkState, Unit> {
    override fun invoke(networkState: NetworkStateProvider.NetworkState) {
        provider.onNetworkStateUpdate(networkState)
    }
}
