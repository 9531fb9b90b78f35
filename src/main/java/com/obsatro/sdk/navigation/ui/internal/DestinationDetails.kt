package com.obsatro.sdk.navigation.ui.internal

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.RouteStop

/**
 * Holds the information of the destination of a route.
 *
 * @param name Destination name.
 * @param address The destination's address.
 * @param coordinate Coordinate of the destination.
 * @param destination The route stop destination.
 */
internal data class DestinationDetails(
    val name: String,
    val address: String,
    val coordinate: GeoPoint,
    val destination: RouteStop,
) : LocatedItem {

    /**
     * Uses the address as the label, not the name; the location is the destination coordinate.
     */
    override fun getLabel(): String = address

    override fun getLocation(): GeoPoint = coordinate
}
