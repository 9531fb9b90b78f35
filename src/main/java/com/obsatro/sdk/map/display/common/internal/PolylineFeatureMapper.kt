/*
 * Adds a polylineId property to rendered features whose primitive id maps to a known polyline. A
 * feature with no primitive id, or with no matching polyline, is returned as it was.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.polyline.domain.PolylineClient
import com.obsatro.sdk.map.display.renderedfeature.domain.RenderedFeature

internal class PolylineFeatureMapper(
    private val client: PolylineClient
) : FeatureTransformer {
    /**
     * The id is stored as the string of its value; for example, a value of 7 becomes "7".
     */
    override fun transform(feature: RenderedFeature): RenderedFeature =
        feature.primitiveId?.let { primitiveId ->
            client.findPolylineId(primitiveId)?.let { polylineId ->
                feature.copy(
                    feature = feature.feature.copyWithProperties { properties ->
                        properties["polylineId"] = polylineId.value.toString()
                    }
                )
            }
        } ?: feature
}
