/*
 * Callback run with a removed request: it drops the request from the offline-first provider's mode
 * context and schedules a mode-change check.
 */
package com.obsatro.sdk.map.display.dataprovider.hybrid.internal

import com.obsatro.sdk.map.display.dataprovider.hybrid.TileHybridDataProviderOfflineFirst
import com.obsatro.sdk.map.display.dataprovider.hybrid.TileHybridDataProviderRequest

internal class OfflineFirstRequestRemovedHandler(
    private val provider: TileHybridDataProviderOfflineFirst,
) : Function1<TileHybridDataProviderRequest, Unit> {
    override fun invoke(request: TileHybridDataProviderRequest) {
        // Removal and scheduling share the provider lock, so the check is always scheduled after
        // the removal.
        synchronized(provider.lock) {
            provider.modeContext.removeRequest(request)
            provider.modeChangeScheduler.scheduleCheckForModeChange()
        }
    }
}
