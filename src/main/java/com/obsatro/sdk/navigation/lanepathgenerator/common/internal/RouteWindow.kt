package com.obsatro.sdk.navigation.lanepathgenerator.common.internal

import com.obsatro.quantity.Distance

/**
 * A stretch of the route, given by its offsets and route arcs, used in lane path generation.
 */
internal data class RouteWindow(
    val startOffset: Distance = Distance.ZERO,
    val endOffset: Distance = Distance.ZERO,
    val routeArcs: List<RouteWindowArc> = emptyList(),
) {
    init {
        // Throws IllegalArgumentException when start is past end. Equal offsets are allowed, so
        // the all-default window is valid.
        require(startOffset <= endOffset)
    }
}
