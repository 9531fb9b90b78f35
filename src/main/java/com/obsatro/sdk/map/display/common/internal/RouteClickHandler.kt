/*
 * Turns a tap on a rendered map feature into a RouteClicked event: the feature's primitive id is
 * looked up in the route client, then in the GeoJSON route client, and the matching route from the
 * route list is published.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.common.screen.Point
import com.obsatro.sdk.map.display.renderedfeature.domain.RenderedFeature
import com.obsatro.sdk.map.display.route.domain.RouteClicked

internal class RouteClickHandler(
    private val routeLayer: RouteSectionManager,
) : (Point, GeoPoint, RenderedFeature) -> Unit {
    override fun invoke(point: Point, coordinate: GeoPoint, feature: RenderedFeature) {
        // Features without a primitive id, or with an id that neither client nor the route list
        // knows, publish nothing.
        feature.primitiveId?.let { primitiveId ->
            val routeId = routeLayer.routeClient.findRouteId(primitiveId) ?: routeLayer.geoJsonRouteClient.findRouteId(primitiveId)
            routeId?.let {
                routeLayer.routes.firstOrNull { route -> route.id == it }?.let { route ->
                    routeLayer.eventPublisher.publish(RouteClicked(route = route))
                }
            }
        }
    }
}
