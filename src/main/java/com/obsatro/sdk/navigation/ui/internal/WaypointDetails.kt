/*
 * Route stop data exposed as a LocatedItem, labelled by its address rather than its name.
 */
package com.obsatro.sdk.navigation.ui.internal

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.RouteStop

data class WaypointDetails(val name: String, val address: String, val coordinate: GeoPoint, val waypoint: RouteStop) :
    LocatedItem {
    override fun getLabel(): String = address
    override fun getLocation(): GeoPoint = coordinate
}
