package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.style.domain.CompoundStyle

internal object LaneLevelLayersExtractor {
    /**
     * Lets the object be called like a function on a style.
     */
    operator fun invoke(style: CompoundStyle) = style.findLaneLevelLayers()
}
