package com.obsatro.sdk.navigation.routereplanner

import com.obsatro.quantity.Distance

/**
 * Configuration used for creating Route Replanner instances, holds how many points to remove from the original
 * route after either incremental updates or full replans.
 *
 * @property pointDifferenceThreshold How close the nth new route point has to be to the nth point of the current
 * route for it to be considered a true divergence.
 * @property pointDifferenceNumberThreshold How many points have to be true divergences for the replanner to be
 * considered diverged from the original route.
 */
data class RouteReplannerConfiguration(
    val pointDifferenceThreshold: Distance = DEFAULT_POINT_DIFFERENCE_THRESHOLD_DISTANCE,
    val pointDifferenceNumberThreshold: Int = DEFAULT_POINT_DIFFERENCE_NUMBER_THRESHOLD,
) {
    /**
     * These are the defaults used when the constructor gets no arguments, which is what
     * DefaultRouteReplanner.create uses when no configuration is given. Each point may differ by
     * 10 m, and 5 such points count as a divergence.
     */
    companion object {
        const val DEFAULT_POINT_DIFFERENCE_NUMBER_THRESHOLD = 5
        val DEFAULT_POINT_DIFFERENCE_THRESHOLD_DISTANCE = Distance.meters(10.0)
    }
}
