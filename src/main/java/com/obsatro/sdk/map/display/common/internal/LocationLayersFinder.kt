/*
 * Stateless function object that returns the layers found by the style's findLocationLayers.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.style.domain.CompoundStyle
import com.obsatro.sdk.map.display.style.domain.Layer

internal object LocationLayersFinder : (CompoundStyle) -> List<Layer> {

    override fun invoke(style: CompoundStyle): List<Layer> = style.findLocationLayers()
}
