/*
 * Maps a tapped feature's primitive id to a circle id through the manager's circle client, then to
 * the manager's circle, and publishes a click only when that circle is clickable.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.circle.domain.CircleClicked
import com.obsatro.sdk.map.display.common.screen.Point
import com.obsatro.sdk.map.display.renderedfeature.domain.RenderedFeature

/**
 * Publishes [CircleClicked] when a clickable circle of [manager] is tapped.
 */
internal class CircleShapeLayerHandler(
    private val manager: CircleManager,
    private val eventPublisher: EventPublisher<CircleClicked>,
) : (Point, GeoPoint, RenderedFeature) -> Unit {

    override fun invoke(point: Point, geoPoint: GeoPoint, feature: RenderedFeature) {
        // A feature without a primitive id, or with no matching circle, ends the call.
        val circle = feature.primitiveId
            ?.let { manager.circleClient.findCircleId(it) }
            ?.let { manager.findCircle(it) }
            ?: return
        if (circle.isClickable) {
            eventPublisher.publish(CircleClicked(circle))
        }
    }
}
