/*
 * Reduces the features found under a tap to one per primitive id, keeping the first in list order,
 * then passes each remaining feature to the host's geoJsonListener with the tap's screen point and
 * geographic position.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.common.PrimitiveId
import com.obsatro.sdk.map.display.common.screen.Point
import com.obsatro.sdk.map.display.renderedfeature.domain.RenderedFeature

internal class FeatureDeduplicator(
    private val host: PolylineManager,
) : (Point, GeoPoint, List<RenderedFeature>) -> Unit {

    override fun invoke(point: Point, geoPoint: GeoPoint, features: List<RenderedFeature>) {
        // Null is a valid set member, so features without an id collapse to the first one: ids [a,
        // null, a, null, b] give a, null, b.
        val ids = HashSet<PrimitiveId?>()
        val unique = ArrayList<RenderedFeature>()

        for (feature in features) {
            val primitiveId = feature.primitiveId
            if (ids.add(primitiveId)) {
                unique.add(feature)
            }
        }

        for (feature in unique) {
            host.geoJsonListener(point, geoPoint, feature)
        }
    }
}
