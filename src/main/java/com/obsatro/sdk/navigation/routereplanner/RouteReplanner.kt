package com.obsatro.sdk.navigation.routereplanner

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.replanning.RouteReplanningFailure
import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.routing.common.ExperimentalBackToRouteApi

/**
 * Replans routes based on the state contained in a [NavigationSnapshot].
 */
interface RouteReplanner : AutoCloseable {
    /**
     * Update a route to adhere to the instructions contained in the [NavigationSnapshot].
     */
    fun update(navigationSnapshot: NavigationSnapshot): Result<RouteReplannerResponse, RouteReplanningFailure>

    /**
     * Updates an alternative route to adhere to the instructions contained in the [NavigationSnapshot].
     * Not supported unless overridden.
     */
    fun updateAlternative(
        navigationSnapshot: NavigationSnapshot,
        routeId: RouteId,
    ): Result<RouteReplannerResponse, RouteReplanningFailure> =
        Result.failure(
            RouteReplanningFailure.UnsupportedRouteReplanningFailure(
                "UpdateAlternative is not supported."
            )
        )

    /**
     * Replans the route, fully considering all route parameters using the [NavigationState] in the [NavigationSnapshot].
     */
    fun fullReplan(navigationSnapshot: NavigationSnapshot): Result<RouteReplannerResponse, RouteReplanningFailure>

    /**
     * Incrementally replans the route using the instructions contained in the [NavigationSnapshot].
     * Incremental updates include actions such as passing routeplan instructions or tracking the point.
     */
    fun incrementRouteContents(navigationSnapshot: NavigationSnapshot): Result<RouteReplannerResponse, RouteReplanningFailure>

    /**
     * Returns on track instructions to help get back on track.
     */
    @ExperimentalBackToRouteApi
    fun backToRoute(navigationSnapshot: NavigationSnapshot): Result<RouteReplannerResponse, RouteReplanningFailure>
}
