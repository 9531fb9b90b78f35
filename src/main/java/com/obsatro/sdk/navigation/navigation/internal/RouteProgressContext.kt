/*
 * Holds the distance-along-route calculator for route progress work and exposes its own class as a
 * KClass tag for logger calls.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.progress.DistanceAlongRouteCalculator
import kotlin.reflect.KClass

internal class RouteProgressContext(
    val progressCalculator: DistanceAlongRouteCalculator,
) {
    companion object {
        val TAG: KClass<*> = RouteProgressContext::class
    }
}
