package com.obsatro.sdk.map.display.common.internal

/**
 * Removes [listener] from the click listeners of [layerName] in [service] when closed.
 */
internal class ScopedRelease(
    private val service: RenderedFeatureService,
    private val layerName: String,
    private val listener: FeatureClickListener,
) : AutoCloseable {
    override fun close() {
        RenderedFeatureService2.removeClickListener(service.layerHandlers, layerName, listener)
    }
}
