/*
 * Request callback whose invoke returns without doing anything, whatever request it is given.
 */
package com.obsatro.sdk.map.display.dataprovider.hybrid.internal

import com.obsatro.sdk.map.display.dataprovider.hybrid.TileHybridDataProviderRequest

internal object NoOpRequestHandler : Function1<TileHybridDataProviderRequest, Unit> {
    override fun invoke(request: TileHybridDataProviderRequest) {
        // No operation
    }
}
