/*
 * Tags a rendered feature with RouteIdProperties when client.findRouteId resolves the feature's
 * primitive id to a route id.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.renderedfeature.domain.RenderedFeature
import com.obsatro.sdk.map.display.route.domain.RouteClient

internal class RouteFeatureMapper(
    private val client: RouteClient
) : FeatureTransformer {

    /**
     * A null primitiveId and a null lookup result both return the original feature unchanged.
     */
    override fun transform(feature: RenderedFeature): RenderedFeature =
        feature.primitiveId?.let(client::findRouteId)?.let { routeId ->
            val routeProperties = RouteIdProperties(routeId.value.value)
            feature.copy(feature = feature.feature.copyWithProperties(routeProperties))
        } ?: feature
}
