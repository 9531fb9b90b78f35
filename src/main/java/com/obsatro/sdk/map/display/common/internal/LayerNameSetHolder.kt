package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.renderedfeature.domain.RenderedFeature

/**
 * Matches the rendered features drawn by one of the layers in [layerNames].
 */
internal class LayerNameSetHolder(private val layerNames: Set<String>) : (RenderedFeature) -> Boolean {
    override fun invoke(feature: RenderedFeature): Boolean = feature.layerName in layerNames
}
