package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.style.domain.CompoundStyle
import com.obsatro.sdk.map.display.style.domain.Layer

/**
 * Selector of traffic layers that are already visible, used with the hide transformer.
 */
internal class VisibleLayersFinder(val owner: TrafficLayersManager) : (CompoundStyle) -> List<Layer> {

    // Traffic layers of the style that are currently visible.
    override fun invoke(style: CompoundStyle) = style
        .findLayers(TrafficLayerPredicate)
        .filter { it.isVisible }
}
