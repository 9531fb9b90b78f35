package com.obsatro.sdk.navigation

import com.obsatro.sdk.navigation.replanning.RouteReplannerAction
import com.obsatro.sdk.navigation.replanning.RouteReplanningFailure
import com.obsatro.sdk.routing.route.RouteId

/**
 * Status of a route replanning process.
 */
sealed interface RouteReplanningStatus {
    /**
     * Represents a successful replan result for a navigation route.
     *
     * This data class contains the replanned route's ID and the action performed by the route replanner.
     *
     * @property replannedRouteId The ID of the route that has been replanned.
     * @property replannerAction The action performed by the route replanner, if available.
     */
    data class Success(
        val replannedRouteId: RouteId,
        val replannerAction: RouteReplannerAction? = null,
    ) : RouteReplanningStatus

    /**
     * Represents a route replanning failure.
     *
     * This data class contains details about why the route replanning failed.
     *
     * @property failure The reason for the route replanning failure.
     */
    data class Failure(
        val failure: RouteReplanningFailure,
    ) : RouteReplanningStatus
}
