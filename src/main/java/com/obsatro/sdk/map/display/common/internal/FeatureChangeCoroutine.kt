/*
 * Handles a long press on the map. It queries the rendered features at the pressed map coordinate
 * and passes them, along with the screen point, to the layer feature handlers. The long press
 * falls through to the publisher as an unconsumed event only when no handler reports it as
 * handled.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.map.display.gesture.domain.UnconsumedMapGestureEvent
import com.obsatro.sdk.map.display.renderedfeature.RenderedFeatureQueryOptions

internal class FeatureChangeCoroutine(
    private val featureSource: RenderedFeatureService,
    private val tapEvent: LongClickMapGestureEvent,
    private val publisher: EventPublisher<UnconsumedMapGestureEvent>,
) {
    suspend fun run() {
        val featureHandlers = featureSource.layerFeatureHandlers
        val screenPoint = tapEvent.point
        val mapCoordinates = tapEvent.coordinate
        val features = featureSource.renderedFeatures(
            point = mapCoordinates,
            options = RenderedFeatureQueryOptions(),
        )

        // A false result from notifyClick means no listener consumed the press. Only then is an
        // UnconsumedLongClickEvent built from the same point and coordinate and published.
        if (!RenderedFeatureService2.notifyClick(
                listeners = featureHandlers,
                point = screenPoint,
                geoPoint = mapCoordinates,
                features = features,
            )
        ) {
            publisher.publish(UnconsumedLongClickEvent(tapEvent.point, tapEvent.coordinate))
        }
    }
}
