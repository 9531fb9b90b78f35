package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.maps.display.engine.Layer
import com.obsatro.sdk.maps.display.engine.Map

/**
 * Gives the engine layer markers are drawn on.
 */
internal class LayerProvider2(private val map: Map) : LayerProvider {
    override fun provideLayer(): Layer = map.getLayer(MARKER_LAYER)

    private companion object {
        const val MARKER_LAYER = "marker"
    }
}
