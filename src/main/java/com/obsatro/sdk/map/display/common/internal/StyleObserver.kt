package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.style.domain.CompoundStyle
import com.obsatro.sdk.map.display.style.domain.Layer

/**
 * The traffic incident layers of a style, the layers hidden while traffic incidents are off.
 */
internal class StyleObserver(val owner: TrafficLayersManager) : (CompoundStyle) -> List<Layer> {

    override fun invoke(style: CompoundStyle): List<Layer> = style.findLayers(IncidentsLayerFilter.instance)
}
