/*
 * Decides and runs one route replanning step for a navigation snapshot, returning replanned routes
 * or a typed failure. replan asks the coordinator's replan checker which ReplanReason applies. It
 * then dispatches either to the coordinator for full replans and route updates, or to its route
 * replanner for increment, back-to-route and force refresh. Each outcome is built as an Either,
 * logged, and converted to a Result. shouldReplan consults the same checker but only reports
 * whether the action is something other than None. Both methods share a volatile closed flag: once
 * close has run, every later call to either of them fails its state check.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.toEither
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.left
import com.obsatro.sdk.common.functional.toResult
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.replanning.CalculationMode
import com.obsatro.sdk.navigation.replanning.ReplannedRoute
import com.obsatro.sdk.navigation.replanning.RouteReplanningEngine
import com.obsatro.sdk.navigation.replanning.RouteReplanningEngineFailure
import com.obsatro.sdk.navigation.replanning.RouteReplanningReason
import com.obsatro.sdk.navigation.telemetry.ReplanRequestedReason
import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.options.RouteInformationMode

/**
 * Holds no replanning state of its own besides the closed flag; the checker, replanner and
 * telemetry client are all read from the injected coordinator on each call.
 */
internal class DefaultRouteReplanningEngine(
    private val routeReplanningService: RouteReplanCoordinator,
) : RouteReplanningEngine {
    /**
     * Volatile so that a close made on one thread is seen by replan or shouldReplan running on
     * another.
     */
    @Volatile
    private var closed = false

    /**
     * Repeated calls return early and leave the flag set; closing does nothing to the coordinator.
     */
    override fun close() {
        if (closed) return

        closed = true
    }

    override fun toString(): String = "DefaultRouteReplanningEngine@${hashCode()}"

    override fun replan(
        navigationSnapshot: NavigationSnapshot,
    ): Result<List<ReplannedRoute>, RouteReplanningEngineFailure> {
        // Throws IllegalStateException after close, before the checker is consulted.
        check(!closed) { "Instance has been closed." }

        val service = routeReplanningService

        // The action is determined once and reused for the opening log, the dispatch and the
        // closing log, so all three describe the same reason.
        val action = service.replanChecker.determineReplanAction(navigationSnapshot)

        when (action) {
            ReplanReason.None ->
                Logger.w(RouteReplanCoordinator.TAG) {
                    "Trigger replanning, but no replanning action is found to be done"
                }

            else -> Logger.i(RouteReplanCoordinator.TAG) { "Trigger replanning($action)" }
        }

        // Every branch yields Left with a RouteReplanningEngineFailure or Right with the routes;
        // replanner failures are wrapped together with the RouteReplanningReason that matches the
        // branch.
        val result: Either<RouteReplanningEngineFailure, List<ReplannedRoute>> =
            when (action) {
                // A call made when no action applies is reported as an unsupported-replanning
                // failure, not as an empty success.
                ReplanReason.None ->
                    left(
                        RouteReplanningEngineFailure.UnsupportedReplanningFailure(
                            "Invalid replanning action"
                        )
                    )

                // The three full-replan branches differ only in the RouteReplanningReason handed
                // to replanFull: Deviation with Complete mode, Invalidated, or LanguageChange.
                ReplanReason.FullReplanOnDeviation ->
                    service.replanFull(
                        navigationSnapshot,
                        RouteReplanningReason.Deviation(CalculationMode.Complete)
                    )

                ReplanReason.FullReplanOnReconstructionError ->
                    service.replanFull(
                        navigationSnapshot,
                        RouteReplanningReason.Invalidated()
                    )

                ReplanReason.LanguageChangeReplan ->
                    service.replanFull(
                        navigationSnapshot,
                        RouteReplanningReason.LanguageChange()
                    )

                // Increments the contents of the current routes; a failure is tagged with the
                // Increment reason.
                ReplanReason.AdvanceGuidanceProgress ->
                    when (val replanResult = service.routeReplanner.incrementRouteContents(navigationSnapshot).toEither()) {
                        is Either.Left ->
                            Either.left(
                                RouteReplanningEngineFailure.ReplanningFailure(
                                    replanResult.leftValue,
                                    RouteReplanningReason.Increment()
                                )
                            )

                        is Either.Right -> {
                            // Only the first returned route is used; an empty route list makes
                            // first() throw NoSuchElementException.
                            val recalculatedRoute = replanResult.rightValue.routes.first()
                            // Keeps the snapshot's routes and their order, swapping in the
                            // recalculated route where the ids match and passing the others
                            // through, e.g. [A, B] with a recalculated A' that has A's id gives
                            // [A', B]. Every entry is tagged Increment and gets the active route's
                            // planning options with mode set to Complete. A null tripSnapshot
                            // throws NullPointerException.
                            Either.right(
                                navigationSnapshot.routes.map { oldRoute ->
                                    if (oldRoute.id == recalculatedRoute.id) {
                                        ReplannedRoute(
                                            recalculatedRoute,
                                            RouteReplanningReason.Increment(),
                                            navigationSnapshot.tripSnapshot!!.activeRoute.routePlan.routePlanningOptions.copy(
                                                mode = RouteInformationMode.Complete,
                                            ),
                                        )
                                    } else {
                                        ReplannedRoute(
                                            oldRoute,
                                            RouteReplanningReason.Increment(),
                                            navigationSnapshot.tripSnapshot!!.activeRoute.routePlan.routePlanningOptions.copy(
                                                mode = RouteInformationMode.Complete,
                                            ),
                                        )
                                    }
                                }
                            )
                        }
                    }

                // Delegates directly to the coordinator, which already returns the Either this
                // when expects.
                ReplanReason.ContinuousReplan ->
                    service.updateRoutes(
                        navigationSnapshot,
                    )

                // Runs the same update as ContinuousReplan, then posts a DeviationOfCharge
                // replan-requested telemetry event whether the update succeeded or failed.
                ReplanReason.ContinuousReplanOnSignificantlyDifferentStateOfCharge -> {
                    val updatedRoutes =
                        service.updateRoutes(
                            navigationSnapshot,
                        )
                    service.telemetryClient.postReplanRequestedEvent(
                        ReplanRequestedReason.DeviationOfCharge,
                    )
                    updatedRoutes
                }

                // A failure is tagged as a Partial deviation, whatever the source of the route
                // would have been.
                ReplanReason.BackToRoute ->
                    when (val replanResult = service.routeReplanner.backToRoute(navigationSnapshot).toEither()) {
                        is Either.Left ->
                            Either.left(
                                RouteReplanningEngineFailure.ReplanningFailure(
                                    replanResult.leftValue,
                                    RouteReplanningReason.Deviation(CalculationMode.Partial)
                                )
                            )

                        is Either.Right -> {
                            val response = replanResult.rightValue
                            // An Online computation source marks the deviation Complete, and any
                            // other source marks it Partial.
                            val calculationMode =
                                if (response.routes
                                        .first()
                                        .computationSource is ComputationSource.Online
                                ) {
                                    CalculationMode.Complete
                                } else {
                                    CalculationMode.Partial
                                }
                            // Returns a single-route list carrying the response's own planning
                            // options, unlike the increment branch, which reuses the active
                            // route's options.
                            Either.right(
                                listOf(
                                    ReplannedRoute(
                                        response.routes.first(),
                                        RouteReplanningReason.Deviation(
                                            calculationMode
                                        ),
                                        response.routePlanningOptions
                                    )
                                )
                            )
                        }
                    }

                ReplanReason.ForceRefresh -> {
                    // Throws NullPointerException when the snapshot has no trip snapshot, before
                    // the replanner is called; the active route's planning options from this
                    // snapshot are attached to the rebuilt routes.
                    val tripSnapshot = navigationSnapshot.tripSnapshot!!
                    val activeRoute = tripSnapshot.activeRoute

                    when (val replanResult = service.routeReplanner.update(navigationSnapshot).toEither()) {
                        is Either.Left ->
                            Either.left(
                                RouteReplanningEngineFailure.ReplanningFailure(
                                    replanResult.leftValue,
                                    RouteReplanningReason.Invalidated()
                                )
                            )

                        is Either.Right ->
                            Either.right(
                                service.buildReplannedRoutes(
                                    navigationSnapshot,
                                    replanResult.rightValue.routes,
                                    RouteReplanningReason.Invalidated(),
                                    activeRoute.routePlan.routePlanningOptions
                                )
                            )
                    }
                }
            }

        // A None action is logged as a warning rather than an error. Other actions log either the
        // failure message or each returned route, formatted by ReplannedRouteFormatter.
        when (action) {
            ReplanReason.None ->
                Logger.w(RouteReplanCoordinator.TAG) {
                    "Replanning failed because no replanning action is found"
                }

            else ->
                when (result) {
                    is Either.Left -> Logger.e(RouteReplanCoordinator.TAG) {
                        "Replanning ($action) failed with error='${result.leftValue.message}'"
                    }

                    is Either.Right ->
                        Logger.i(RouteReplanCoordinator.TAG) {
                            "Replanning ($action) succeeded with returned routes: " +
                                "{${result.rightValue.joinToString("; ", transform = ReplannedRouteFormatter)}}"
                        }
                }
        }

        // Converts the Either into the public Result type: Left becomes a failure and Right
        // becomes a success.
        return result.toResult()
    }

    /**
     * Returns true for any action other than None, without running any replanning or logging.
     */
    override fun shouldReplan(navigationSnapshot: NavigationSnapshot): Boolean {
        check(!closed) { "Instance has been closed." }

        val service = routeReplanningService

        val action = service.replanChecker.determineReplanAction(navigationSnapshot)
        return action != ReplanReason.None
    }
}
