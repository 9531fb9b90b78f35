/*
 * Exposes findLaneLevelLayers as a plain function value, usable wherever a (CompoundStyle) ->
 * List<Layer> is expected.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.style.domain.CompoundStyle
import com.obsatro.sdk.map.display.style.domain.Layer

internal object LaneLevelLayersExtractor : (CompoundStyle) -> List<Layer> {
    override operator fun invoke(style: CompoundStyle) = style.findLaneLevelLayers()
}
