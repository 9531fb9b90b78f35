/*
 * Wraps an offline-first provider as a no-argument function that returns the provider's getNewMode
 * result each time it is invoked.
 */
package com.obsatro.sdk.map.display.dataprovider.hybrid.internal

import com.obsatro.sdk.map.display.dataprovider.hybrid.HybridMode
import com.obsatro.sdk.map.display.dataprovider.hybrid.TileHybridDataProviderOfflineFirst

internal class OfflineFirstNewModeReference(private val provider: TileHybridDataProviderOfflineFirst) : Function0<HybridMode> {
    override fun invoke() = provider.getNewMode()
}
