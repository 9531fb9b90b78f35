package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.style.domain.CompoundStyle

/**
 * The declared result may be null, so callers must handle that.
 */
internal object LocationLayersFinder : (CompoundStyle) -> Set<DisplayLayer>? {

    override fun invoke(style: CompoundStyle): Set<DisplayLayer>? = style.findLocationLayers()
}
