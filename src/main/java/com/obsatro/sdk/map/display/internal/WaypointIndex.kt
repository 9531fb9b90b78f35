package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.maps.display.engine.Layer
import com.obsatro.sdk.maps.display.engine.Map

/**
 * Gives the engine layer polylines are drawn on.
 */
internal class WaypointIndex(private val map: Map) : LayerProvider {
    override fun provideLayer(): Layer = map.getLayer(POLYLINE_LAYER)

    private companion object {
        const val POLYLINE_LAYER = "polyline-shape"
    }
}
