/*
 * Wraps the route replanner service held by its context, passing each replanning request for a
 * navigation snapshot straight to that service and returning its result unchanged. A volatile
 * closed flag guards most of these forwarding calls, which check it first and throw
 * IllegalStateException once the replanner is closed. Closing sets the flag and then closes the
 * shared service.
 */
package com.obsatro.sdk.navigation.routereplanner.hybrid

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.replanning.RouteReplanningFailure
import com.obsatro.sdk.navigation.routereplanner.RouteReplanner
import com.obsatro.sdk.navigation.routereplanner.RouteReplannerResponse
import com.obsatro.sdk.navigation.routereplanner.hybrid.context.RouteReplannerContext
import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.routing.common.ExperimentalBackToRouteApi

/**
 * A route replanner that delegates to the route replanner service of its [RouteReplannerContext].
 */
internal class HybridRouteReplanner(
    private val routeReplannerContext: RouteReplannerContext,
) : RouteReplanner {

    /**
     * Volatile makes a close on one thread visible to the closed checks made on other threads.
     */
    @Volatile
    private var closed: Boolean = false

    override fun update(navigationSnapshot: NavigationSnapshot): Result<RouteReplannerResponse, RouteReplanningFailure> {
        // Checking before delegating keeps this call from reaching the service after close.
        checkNotClosed()
        return routeReplannerContext.routeReplannerService.update(navigationSnapshot)
    }

    override fun updateAlternative(
        navigationSnapshot: NavigationSnapshot,
        routeId: RouteId,
    ): Result<RouteReplannerResponse, RouteReplanningFailure> =
        routeReplannerContext.routeReplannerService.updateAlternative(navigationSnapshot, routeId)

    override fun fullReplan(navigationSnapshot: NavigationSnapshot): Result<RouteReplannerResponse, RouteReplanningFailure> {
        checkNotClosed()
        return routeReplannerContext.routeReplannerService.fullReplan(navigationSnapshot)
    }

    override fun incrementRouteContents(navigationSnapshot: NavigationSnapshot): Result<RouteReplannerResponse, RouteReplanningFailure> {
        checkNotClosed()
        return routeReplannerContext.routeReplannerService.incrementRouteContents(navigationSnapshot)
    }

    @ExperimentalBackToRouteApi
    override fun backToRoute(navigationSnapshot: NavigationSnapshot): Result<RouteReplannerResponse, RouteReplanningFailure> {
        checkNotClosed()
        return routeReplannerContext.routeReplannerService.backToRoute(navigationSnapshot)
    }

    /**
     * The class does not override hashCode, so this is the identity hash, which tells instances
     * apart in the factory's log line.
     */
    override fun toString() = "HybridRouteReplanner@${hashCode()}"

    private fun checkNotClosed() {
        check(!closed) { "Cannot interact with the HybridRouteReplanner because it has been closed." }
    }

    override fun close() {
        // A repeated close returns here, so it does not close the service again.
        if (closed) return
        // The flag is set before the service is closed, so the replanner stays closed even if the
        // service's close throws.
        closed = true
        routeReplannerContext.routeReplannerService.close()
    }
}
