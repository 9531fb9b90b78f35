package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.style.domain.CompoundStyle
import com.obsatro.sdk.map.display.style.domain.Layer

/**
 * The traffic flow layers of a style, the layers shown while traffic flow is on.
 */
internal class VisibleLayersObserver(val owner: TrafficLayersManager) : (CompoundStyle) -> List<Layer> {

    override fun invoke(style: CompoundStyle): List<Layer> = style.findLayers(TrafficLayerPredicate)
}
