/*
 * Bundles optional route property changes for RouteClient.update, with every field defaulting to
 * null; unlike LaneUpdate, nothing checks that at least one is set.
 */
package com.obsatro.sdk.map.display.route.domain

import com.obsatro.quantity.Distance
import com.obsatro.sdk.map.display.route.Instruction

internal class RouteUpdate internal constructor(
    val color: Int? = null,
    val progress: Distance? = null,
    val instructions: List<Instruction>? = null,
    val areInstructionsVisible: Boolean? = null,
    val followable: Boolean? = null,
    val reachableDistance: Distance? = null,
    val unreachableColorVisibility: Boolean? = null,
    val reachableDistanceMarkerVisibility: Boolean? = null,
)
