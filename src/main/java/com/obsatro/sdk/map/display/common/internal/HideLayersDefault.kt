package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.style.domain.CompoundStyle
import com.obsatro.sdk.map.display.style.domain.Layer

/**
 * The layers hidden while lane level mode is off: the lane level layers of the style.
 */
internal object HideLayersDefault : (CompoundStyle) -> List<Layer> {
    override fun invoke(style: CompoundStyle): List<Layer> = style.findLaneLevelLayers()
}
