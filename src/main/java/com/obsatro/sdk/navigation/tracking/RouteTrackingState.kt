/*
 * Result of one tracking pass: routes still followed and routes left with rejoin data, compared by
 * value over both lists.
 */
package com.obsatro.sdk.navigation.tracking

import com.obsatro.sdk.routing.route.Route

class RouteTrackingState(
    val followedRoutes: List<Route>,
    val unfollowedRoutes: List<UnfollowedRoute>
) {
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is RouteTrackingState ->
                followedRoutes == other.followedRoutes && unfollowedRoutes == other.unfollowedRoutes
            else -> {
                false
            }
        }
    }

    /**
     * True whenever no route is followed, even when unfollowedRoutes is empty too.
     */
    val hasDeviated: Boolean
        get() = followedRoutes.isEmpty()

    /**
     * Folds hashes left to right with factor 31, so list order changes the result.
     */
    override fun hashCode(): Int =
        (followedRoutes.map { it.hashCode() }
            + unfollowedRoutes.map { it.route.hashCode() * 31 + it.backToRoutePoint.hashCode() })
            .fold(0) { acc: Int, hashCode: Int ->
                acc * 31 + hashCode
            }

    override fun toString(): String =
        "RouteTrackingState(followedRoutes=$followedRoutes, unfollowedRoutes=$unfollowedRoutes)"
}
