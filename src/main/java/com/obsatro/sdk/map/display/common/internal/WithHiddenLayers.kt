/*
 * Builds a style transformer that hides every layer the selector picks by passing their ids to
 * withHiddenLayers; an empty selection passes an empty list.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.style.domain.CompoundStyle
import com.obsatro.sdk.map.display.style.domain.Layer

internal class WithHiddenLayers(val layerSelector: (CompoundStyle) -> List<Layer>) :
    (CompoundStyle) -> CompoundStyle {

    override fun invoke(style: CompoundStyle): CompoundStyle {
        val layers = layerSelector(style)
        return style.withHiddenLayers(layers.map { it.id })
    }
}
