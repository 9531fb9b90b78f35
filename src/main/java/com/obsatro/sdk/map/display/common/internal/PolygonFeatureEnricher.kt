/*
 * Adds the owning polygon's ID to a rendered feature's properties by looking up the feature's
 * primitive ID through the polygon client and copying the feature with new properties.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.polygon.domain.PolygonClient
import com.obsatro.sdk.map.display.renderedfeature.domain.RenderedFeature

/**
 * Adds polygon ID to rendered feature properties
 */
internal class PolygonFeatureEnricher(private val client: PolygonClient) : FeatureTransformer {
    override fun transform(feature: RenderedFeature): RenderedFeature {
        var transformedRenderedFeature = feature

        feature.primitiveId?.let { primitiveId ->
            client.findPolygonId(primitiveId)?.let {
                val propertiesSetter = PolygonIdPropertiesSetter(it.value.value)
                transformedRenderedFeature = transformedRenderedFeature.copy(
                    feature = transformedRenderedFeature.feature.copyWithProperties(propertiesSetter),
                )
            }
        }

        // A feature with no primitive ID, or one that maps to no polygon, is returned unchanged.
        return transformedRenderedFeature
    }
}
