/*
 * Gives the hill shading layers of a compound style, as a function object that can be passed
 * wherever a style-to-layers function is expected.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.style.domain.CompoundStyle
import com.obsatro.sdk.map.display.style.domain.Layer

internal object HillShadingLayersProvider : (CompoundStyle) -> List<Layer> {
    override fun invoke(style: CompoundStyle) = style.findHillShadingLayers()
}
