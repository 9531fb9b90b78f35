package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.style.domain.CompoundStyle
import com.obsatro.sdk.map.display.style.domain.Layer

internal object LocationLayersLambda : (CompoundStyle) -> List<Layer> {
    /**
     * Function-object form of findLocationLayers for callers expecting (CompoundStyle) -> List<Layer>.
     */
    override fun invoke(style: CompoundStyle): List<Layer> = style.findLocationLayers()
}
