package com.obsatro.sdk.map.display.renderedfeature.domain

import com.obsatro.sdk.geojson.feature.Feature
import com.obsatro.sdk.map.display.common.PrimitiveId

/**
 * A feature the map engine drew.
 *
 * @property feature The feature with its geometry and properties.
 * @property layerName The style layer that drew it.
 * @property primitiveId The engine's identifier of the drawn primitive, or `null` for features of
 * the map data.
 */
internal data class RenderedFeature(
    val feature: Feature,
    val layerName: String,
    val primitiveId: PrimitiveId? = null,
)
