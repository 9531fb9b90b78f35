/*
 * Adds the marker id to a rendered feature's properties when its primitive id resolves to a marker
 * through the MarkerClient. Features without a primitive id, or without a matching marker, are
 * returned as the same instance.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.marker.domain.MarkerClient
import com.obsatro.sdk.map.display.renderedfeature.domain.RenderedFeature

internal class MarkerIdFeatureTransformer(
    private val markerClient: MarkerClient,
) : FeatureTransformer {

    override fun transform(feature: RenderedFeature): RenderedFeature {
        val primitiveId = feature.primitiveId

        if (primitiveId == null) {
            return feature
        }

        val markerId = markerClient.findMarkerId(primitiveId) ?: return feature
        val properties = MarkerIdProperties(markerId)

        // Returns a copy whose inner feature carries MarkerIdProperties, leaving the input feature
        // object in place.
        return feature.copy(feature = feature.feature.copyWithProperties(properties))
    }
}
