/*
 * Route replanner that passes update, updateAlternative, fullReplan and incrementRouteContents
 * unchanged to the service in its RouteReplannerContext and returns that service's result, while
 * backToRoute returns an unsupported failure. A closed flag makes each of these calls throw
 * IllegalStateException once close has run, and close shuts the service down at most once. The
 * companion create builds the context from a planner and a configuration and logs the new instance
 * at INFO.
 */
package com.obsatro.sdk.navigation.routereplanner

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.replanning.RouteReplanningFailure
import com.obsatro.sdk.navigation.routereplanner.context.RouteReplannerContext
import com.obsatro.sdk.routing.RoutePlanner
import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.routing.common.ExperimentalBackToRouteApi

class DefaultRouteReplanner internal constructor(
    private val routeReplannerContext: RouteReplannerContext
) : RouteReplanner {
    /**
     * Set only by close and read by checkNotClosed.
     */
    private var closed: Boolean = false
    /**
     * checkNotClosed returns Unit, so run only makes the check happen before the call is
     * delegated.
     */
    override fun update(navigationSnapshot: NavigationSnapshot) =
        checkNotClosed().run {
            routeReplannerContext.routeReplannerService.update(navigationSnapshot)
        }

    override fun updateAlternative(
        navigationSnapshot: NavigationSnapshot,
        routeId: RouteId,
    ) = checkNotClosed().run {
        routeReplannerContext.routeReplannerService.updateAlternative(navigationSnapshot, routeId)
    }

    override fun fullReplan(navigationSnapshot: NavigationSnapshot) =
        checkNotClosed().run {
            routeReplannerContext.routeReplannerService.fullReplan(navigationSnapshot)
        }

    override fun incrementRouteContents(navigationSnapshot: NavigationSnapshot) =
        checkNotClosed().run {
            routeReplannerContext.routeReplannerService.incrementRouteContents(navigationSnapshot)
        }

    @ExperimentalBackToRouteApi
    override fun backToRoute(navigationSnapshot: NavigationSnapshot): Result<RouteReplannerResponse, RouteReplanningFailure> =
        checkNotClosed().run {
            // Always returns a failure here, but a closed instance still throws before reaching
            // it.
            Result.failure(RouteReplanningFailure.UnsupportedRouteReplanningFailure("Not supported"))
        }

    override fun toString() = "DefaultRouteReplanner@${hashCode()}"

    override fun close() {
        // Makes repeated close calls harmless, because the service is only closed once.
        if (!closed) {
            routeReplannerContext.routeReplannerService.close()
            // Set after the service closes, so if that call throws, the flag stays false and a
            // later close tries again.
            closed = true
        }
    }

    private fun checkNotClosed() {
        check(!closed) { "Instance has been closed." }
    }

    companion object {
        /**
         * Class reference used as the log tag.
         */
        private val TAG = DefaultRouteReplanner::class

        /**
         * Creates a route replanner which communicates with the provided [RoutePlanner].
         */
        @JvmStatic
        fun create(
            routePlanner: RoutePlanner,
            configuration: RouteReplannerConfiguration = RouteReplannerConfiguration(),
        ): RouteReplanner =
            DefaultRouteReplanner(RouteReplannerContext(routePlanner, configuration))
                .also {
                    if (Logger.isLoggable(LogLevel.INFO)) {
                        Logger.__writeln_internal_do_not_use__(
                            TAG,
                            LogLevel.INFO,
                            "SDK Info: Created $it with $routePlanner and $configuration.",
                            null,
                        )
                    }
                }
    }
}
