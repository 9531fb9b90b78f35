package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.style.domain.CompoundStyle

internal object LocationLayersLambda : (CompoundStyle) -> Any? {
    /**
     * Function-object form of findLocationLayers for callers expecting (CompoundStyle) -> Any?.
     */
    override fun invoke(style: CompoundStyle): Any? = style.findLocationLayers()
}
