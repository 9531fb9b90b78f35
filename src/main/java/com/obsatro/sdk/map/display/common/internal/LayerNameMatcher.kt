/*
 * Predicate that matches any layer whose name equals the target layer's name; only names are
 * compared.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.style.domain.Layer

private class LayerNameMatcher(private val targetLayer: Layer) : (Layer) -> Boolean {
    override operator fun invoke(layer: Layer) =
        layer.name == targetLayer.name
}
