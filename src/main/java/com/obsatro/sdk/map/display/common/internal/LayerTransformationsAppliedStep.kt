package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.style.domain.CompoundStyle

/**
 * Builds the raw style text of [style] once the layer transformers have changed its layers.
 */
internal fun LayerTransformationsAppliedStep(style: CompoundStyle) {
    StylePreparer(style).prepareStyles()
}
