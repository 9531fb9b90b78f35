/*
 * Handles a single map click by querying rendered features at the click coordinate with default
 * query options and passing the result to notifyClick along with the layer handlers, screen point
 * and coordinate. Only when notifyClick returns false does it publish an
 * UnconsumedSingleClickEvent carrying the click's point and coordinate.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.map.display.gesture.domain.UnconsumedMapGestureEvent
import com.obsatro.sdk.map.display.renderedfeature.RenderedFeatureQueryOptions

internal class RenderedFeaturesChangeNotifier(
    private val renderer: RenderedFeatureService,
    private val request: MapSingleClickGestureEvent,
    private val publisher: EventPublisher<UnconsumedMapGestureEvent>
) {
    suspend operator fun invoke() {
        val layers = renderer.layerHandlers
        val screenPoint = request.point
        val mapCoordinate = request.coordinate
        val queryOptions = RenderedFeatureQueryOptions()

        val response = renderer.renderedFeatures(mapCoordinate, queryOptions)

        if (!RenderedFeatureService2.notifyClick(layers, screenPoint, mapCoordinate, response)) {
            publisher.publish(
                UnconsumedSingleClickEvent(
                    request.point,
                    request.coordinate
                )
            )
        }
    }
}
