package com.obsatro.sdk.navigation.telemetry

import com.obsatro.quantity.Distance

/**
 * GeometryMergingSummary contains information about lengths and offsets of route points in reference and matched geometry.
 *
 * @property originalRouteLength length of route.
 * @property mergedRouteLength length of route after it was merged with new reference geometry.
 * @property originalLastRoutePointOffset original distance between last route point and end of route.
 * @property mergedLastRoutePointOffset distance of last route point in new reference geometry to end of route.
 */
data class GeometryMergingSummary(
    val originalRouteLength: Distance,
    val mergedRouteLength: Distance,
    val originalLastRoutePointOffset: Distance,
    val mergedLastRoutePointOffset: Distance,
)
