/*
 * Callback run with a removed request: under the online-first provider's lock, it removes the
 * request from the mode context.
 */
package com.obsatro.sdk.map.display.dataprovider.hybrid.internal

import com.obsatro.sdk.map.display.dataprovider.hybrid.TileHybridDataProviderOnlineFirst
import com.obsatro.sdk.map.display.dataprovider.hybrid.TileHybridDataProviderRequest

internal class OnlineFirstRequestRemovedHandler(
    private val provider: TileHybridDataProviderOnlineFirst,
) : Function1<TileHybridDataProviderRequest, Unit> {
    override fun invoke(request: TileHybridDataProviderRequest) {
        // Unlike the offline-first handler, nothing schedules a mode-change check after the
        // removal here.
        synchronized(provider.lock) {
            provider.modeContext.removeRequest(request)
        }
    }
}
