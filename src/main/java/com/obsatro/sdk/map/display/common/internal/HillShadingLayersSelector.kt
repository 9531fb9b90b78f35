/*
 * A single shared function object that returns the hill-shading layers found in a CompoundStyle.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.style.domain.CompoundStyle
import com.obsatro.sdk.map.display.style.domain.Layer

internal class HillShadingLayersSelector private constructor() : (CompoundStyle) -> List<Layer> {
    override fun invoke(style: CompoundStyle) =
        style.findHillShadingLayers()

    companion object {
        val instance = HillShadingLayersSelector()
    }
}
