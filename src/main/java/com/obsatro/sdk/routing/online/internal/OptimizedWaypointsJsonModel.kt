/*
 * Holds where a waypoint ends up after the online routing service optimizes the waypoint order.
 */
package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class OptimizedWaypointsJsonModel(
    val providedIndex: Int,
    val optimizedIndex: Int,
)
