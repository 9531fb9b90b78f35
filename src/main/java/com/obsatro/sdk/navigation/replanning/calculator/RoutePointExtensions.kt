/*
 * Helpers that replace each route point with its coordinate while keeping the per-leg grouping,
 * and that apply a transform to the head element of a list only.
 */
package com.obsatro.sdk.navigation.replanning.calculator

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.RoutePoint

fun List<List<RoutePoint>>.toGeoPoints(): List<List<GeoPoint>> = map { legRoutes -> legRoutes.map { point -> point.coordinate } }

fun <T> List<T>.mapFirstElement(transform: (T) -> T): List<T> = mapIndexed { index, t ->
    when (index) {
        0 -> transform(t)
        else -> t
    }
}
