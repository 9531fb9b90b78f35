package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.style.domain.CompoundStyle
import com.obsatro.sdk.map.display.style.domain.Layer

/**
 * The traffic incident layers of a style, the layers shown while traffic incidents are on.
 */
internal class IncidentsObserver(val owner: TrafficLayersManager) : (CompoundStyle) -> List<Layer> {

    override fun invoke(style: CompoundStyle): List<Layer> = style.findLayers(IncidentsLayerFilter.instance)
}
