/*
 * Holds a routing response's format version, its routes and an optional road shield atlas
 * reference. toString prints these three values under the label RoutePlanningResult.
 */
package com.obsatro.sdk.routing.online.internal

import com.obsatro.sdk.routing.route.Route

internal data class RoutePlanningResult2(
    val formatVersion: String,
    val routes: List<Route>,
    val roadShieldAtlasReference: String?,
) {
    override fun toString(): String =
        "RoutePlanningResult(formatVersion=$formatVersion, routes=$routes, " +
            "roadShieldAtlasReference=$roadShieldAtlasReference)"
}
