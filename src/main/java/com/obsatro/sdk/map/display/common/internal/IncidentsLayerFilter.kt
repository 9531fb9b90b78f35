/*
 * A shared predicate over style layers: true only when a layer's source is "vectorTilesIncidents".
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.style.domain.Layer

internal class IncidentsLayerFilter private constructor() : (Layer) -> Boolean {
    override fun invoke(layer: Layer) =
        layer.source == "vectorTilesIncidents"

    companion object {
        val instance = IncidentsLayerFilter()
    }
}
