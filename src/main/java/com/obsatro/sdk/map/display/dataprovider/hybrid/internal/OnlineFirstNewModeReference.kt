/*
 * Wraps an online-first provider as a no-argument function, where each invocation calls the
 * provider's getNewMode and returns that mode.
 */
package com.obsatro.sdk.map.display.dataprovider.hybrid.internal

import com.obsatro.sdk.map.display.dataprovider.hybrid.HybridMode
import com.obsatro.sdk.map.display.dataprovider.hybrid.TileHybridDataProviderOnlineFirst

internal class OnlineFirstNewModeReference(private val provider: TileHybridDataProviderOnlineFirst) : Function0<HybridMode> {
    override fun invoke() = provider.getNewMode()
}
