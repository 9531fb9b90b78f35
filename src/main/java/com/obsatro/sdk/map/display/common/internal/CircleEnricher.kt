package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.circle.domain.CircleClient
import com.obsatro.sdk.map.display.renderedfeature.domain.RenderedFeature

/**
 * Adds the circle id to the properties of rendered features drawn for a circle.
 */
internal class CircleEnricher(private val client: CircleClient) : FeatureTransformer {
    /**
     * A feature without a primitive id, or whose id maps to no circle, is returned unchanged.
     */
    override fun transform(feature: RenderedFeature): RenderedFeature =
        feature.primitiveId?.let { primitiveId ->
            client.findCircleId(primitiveId)?.let { circleId ->
                feature.copy(
                    feature = feature.feature.copyWithProperties(CircleIdProperties(circleId.value.value)),
                )
            }
        } ?: feature
}
