/*
 * Drives repeated route replanning attempts until one succeeds, a failure is judged not worth
 * retrying, or the scope stops being active. Each attempt yields an Either: a failure is
 * dispatched as ReplanningFailureAction and a success as RoutesUpdateAction, both through the
 * controller's runIfActive with the given scope. The controller's phase counter is shared state:
 * it is logged as the attempt number, feeds the retry policy's delay, and is incremented after
 * each wait. When the loop ends without an exception, a ResetStateLambda is dispatched the same
 * way.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.replanning.RouteReplanningEngineFailure
import com.obsatro.sdk.navigation.replanning.RouteReplanningFailure
import com.obsatro.sdk.routing.RoutingFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class RouteReplanningLoop(
    private val replanner: ReplanController,
    private val settings: ReplanRequest,
) {
    suspend fun run(scope: CoroutineScope) {
        // The first attempt runs before the loop and later attempts run at the end of each pass,
        // so every pass handles exactly one result.
        var result = replanner.replan(settings.action)
        var shouldRetry = true
        while (shouldRetry) {
            // Reset on each pass so that a success, or a failure not chosen for retry, ends the
            // loop at the break below.
            shouldRetry = false
            if (result is Either.Left) {
                val failure = result.leftValue
                replanner.runIfActive(
                    scope,
                    ReplanningFailureAction(
                        context = settings,
                        failure = failure,
                    ),
                )

                if (Logger.isLoggable(LogLevel.ERROR)) {
                    Logger.__writeln_internal_do_not_use__(
                        ReplanController.logClass,
                        LogLevel.ERROR,
                        "Route replanning (attempt=${replanner.phase}) failed: ${failure.message}",
                        null,
                    )
                }

                // Network failures are always retried, any other failure only while deviated.
                shouldRetry = when {
                    // The network case needs both levels of wrapping; a NetworkFailure that is not
                    // nested inside RoutePlanningFailure within ReplanningFailure falls through to
                    // the hasDeviated branch.
                    failure is RouteReplanningEngineFailure.ReplanningFailure &&
                        failure.replanningFailure.let { internalFailure ->
                            internalFailure is RouteReplanningFailure.RoutePlanningFailure &&
                                internalFailure.routingFailure is RoutingFailure.NetworkFailure
                        } -> true

                    else -> settings.action.hasDeviated
                }

                if (shouldRetry) {
                    // The delay is computed from the phase before it is incremented, so the first
                    // retry uses the policy's delay for the starting phase.
                    val retryDelay = settings.retryPolicy.calculateRetryDelay(replanner.phase)
                    if (Logger.isLoggable(LogLevel.INFO)) {
                        Logger.__writeln_internal_do_not_use__(
                            ReplanController.logClass,
                            LogLevel.INFO,
                            "Scheduling another route replanning attempt in $retryDelay",
                            null,
                        )
                    }
                    // delay suspends cancellably, so cancelling the scope during the wait throws
                    // here and skips the remaining steps, including the final reset dispatch.
                    delay(retryDelay.inWholeMilliseconds)
                    replanner.phase++
                }
            }
            // A Right result never sets shouldRetry, so after this dispatch the loop always exits
            // at the check below.
            if (result is Either.Right) {
                replanner.runIfActive(
                    scope,
                    RoutesUpdateAction(
                        context = settings,
                        routes = result.rightValue,
                    ),
                )
            }
            // Stops when no retry was chosen or the scope is inactive; otherwise the next
            // attempt's result is handled on the following pass.
            if (!shouldRetry || !scope.isActive) break
            result = replanner.replan(settings.action)
        }
        replanner.runIfActive(scope, ResetStateLambda(replanner))
    }
}
