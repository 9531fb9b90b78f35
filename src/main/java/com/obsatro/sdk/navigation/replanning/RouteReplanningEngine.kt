package com.obsatro.sdk.navigation.replanning

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.navigation.NavigationSnapshot

/**
 * Specifies the contract for a route replanning engine.
 * This includes decisions on when to replan, performing the replanning, and resource cleanup.
 *
 * The route replanning engine analyzes navigation status updates to detect significant changes
 * (such as route deviations or better alternatives) and triggers replanning when appropriate.
 */
interface RouteReplanningEngine : AutoCloseable {
    /**
     * Determines whether a route replanning operation should be initiated based on the provided
     * [navigationSnapshot].
     * @param navigationSnapshot Navigation snapshot to analyze
     * @return `true` if route replanning should be performed, `false` otherwise
     */
    fun shouldReplan(navigationSnapshot: NavigationSnapshot): Boolean

    /**
     * Attempts to calculate a new route based on the current navigation status.
     * @param navigationSnapshot Navigation snapshot to use for replanning
     * @return A [Result] containing the newly calculated [ReplannedRoute] list on success,
     *         or a [RouteReplanningEngineFailure] if route calculation failed
     */
    fun replan(navigationSnapshot: NavigationSnapshot): Result<List<ReplannedRoute>, RouteReplanningEngineFailure>
}
