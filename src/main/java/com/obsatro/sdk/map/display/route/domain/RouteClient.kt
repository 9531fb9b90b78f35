/*
 * Declares route operations: adding returns a Route, removal and updates are keyed by RouteId, and
 * findRouteId maps a PrimitiveId back to a RouteId or null.
 */
package com.obsatro.sdk.map.display.route.domain

import com.obsatro.sdk.map.display.common.PrimitiveId

import com.obsatro.sdk.common.UniqueId

internal interface RouteClient {
    fun add(route: Route): Route
    fun remove(routeId: RouteId)
    fun removeAll()
    /**
     * Updates selected properties of the route.
     */
    fun update(route: Route, routeUpdate: RouteUpdate)
    fun findRouteId(id: PrimitiveId): RouteId?
    fun moveToTop(routeId: RouteId)
    fun hideRoutes()
    fun showRoutes()
    fun routeLayerNames(): List<String>
    fun markerLayerNames(): List<String>
}
