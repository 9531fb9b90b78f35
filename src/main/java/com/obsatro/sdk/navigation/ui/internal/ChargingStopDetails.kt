/*
 * Describes a charging stop on a route for the UI, giving its address as the label and its
 * coordinate as the location.
 */
package com.obsatro.sdk.navigation.ui.internal

import com.obsatro.quantity.Ratio
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.RouteStop

internal data class ChargingStopDetails(
    val name: String,
    val address: String,
    val coordinate: GeoPoint,
    val chargingStop: RouteStop,
    val targetCharge: Ratio?,
    val vehicleCharge: Ratio?,
) : LocatedItem {

    override fun getLabel(): String = address

    override fun getLocation(): GeoPoint = coordinate
}
