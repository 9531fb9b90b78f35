package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.style.domain.Layer

/**
 * Matches the layers that draw the traffic flow, the layers of the source "vectorTilesFlow".
 */
internal object TrafficLayerPredicate : (Layer) -> Boolean {
    override fun invoke(layer: Layer): Boolean = layer.source == "vectorTilesFlow"
}
