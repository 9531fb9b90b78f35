/*
 * Serves routing requests through a native offline client: route planning, getting back to a
 * route, and merging incremental guidance instructions into a route already held. A use count
 * under a shared lock ties the client's lifetime to its requests. adaptLanguage raises the count
 * and hands the tile store and language to the client only on the first use, and release lowers
 * the count and closes the client when it falls to zero. The blocking planRoute and backToRoute
 * call adaptLanguage first and release in a finally block after every future has been awaited. The
 * flow variants call adaptLanguage and hand this planner to the flow and completion handlers.
 */
package com.obsatro.sdk.routing.onboard.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStore
import com.obsatro.sdk.directions.binding.NativeBackToRouteResponse
import com.obsatro.sdk.directions.binding.NativeOfflineRoutingClient
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.RoutePlanningResponse
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.options.BackToRouteOptions
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.options.guidance.RouteIncrementOptions
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteLeg
import com.obsatro.sdk.routing.route.instruction.arrival.ArrivalInstruction
import com.obsatro.sdk.routing.route.instruction.routeEndOffset
import com.obsatro.sdk.routing.route.instruction.waypoint.WaypointInstruction

import java.util.concurrent.locks.ReentrantLock

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.runBlocking

internal class OfflineRoutePlanner2(
    private val store: NavigationTileStore,
    private val nativeClient: NativeOfflineRoutingClient,
) : OnboardRoutingEngine {
    /**
     * Guards useCount, so adaptLanguage and release update it one at a time.
     */
    private val lock = ReentrantLock()
    /**
     * Number of requests that currently hold the native client; adaptLanguage increments it and
     * release decrements it.
     */
    private var useCount = 0
    /**
     * backToRoute calls stitchBackToRoute through this reference to join the native response onto
     * the original route.
     */
    internal val backToRouteStitcher = RouteStitcher

    /**
     * This method does not change useCount, so it relies on the client being adapted by another
     * request.
     */
    override fun advanceGuidanceProgress(routeIncrementOptions: RouteIncrementOptions): Either<RoutingFailure, Route> =
        nativeClient.incrementRouteContents(routeIncrementOptions).flatMap { routeIncrementResult ->
            val route = routeIncrementOptions.route

            // The legs in front of the first leg that does not end with a Waypoint or an Arrival
            // instruction stay as they are; the legs from there on receive the new instructions.
            val nrMergeableInstructions = route.legs
                .indexOfFirst {
                    // For legs [L0 ending in a waypoint, L1 ending in a maneuver, L2 with no
                    // instructions], the first match is L1, so index 1 is chosen.
                    it.instructions.isEmpty() ||
                            (it.instructions.last() !is ArrivalInstruction &&
                                    it.instructions.last() !is WaypointInstruction)
                }.let { if (it < 0) route.legs.size else it }
            // With the example index 1, this holds [L0] and the next line holds [L1, L2].
            val unmergeableLegs = route.legs.subList(0, nrMergeableInstructions)
            val overwritableLegs = route.legs.subList(nrMergeableInstructions, route.legs.size)

            // Distribute the instructions over the legs they belong to. A route increment that contains k waypoint or arrival
            // instruction(s) spreads over k+1 legs. The running count of waypoint and arrival instructions in front of an
            // instruction gives the leg it belongs to.
            val instructionLegOffsets: List<Int> = routeIncrementResult.instructions.runningFold(
                initial = 0,
                operation = { instructionLegOffset, instruction ->
                    instructionLegOffset + if ((instruction is ArrivalInstruction || instruction is WaypointInstruction)) 1 else 0
                },
            )
            // runningFold returns one entry more than there are instructions. For [A, W, B, Arr]
            // with W a waypoint and Arr an arrival it gives [0, 0, 1, 1, 2], and dropping the last
            // entry gives [0, 0, 1, 1], so W stays in the leg it ends while B and Arr go to the
            // next leg.
            val instructionLegIndices = instructionLegOffsets.dropLast(1)

            // The indices never decrease, so checking the last one covers all of them; with one
            // overwritable leg, the indices [0, 0, 1] fail here, while an increment with no
            // instructions skips the check.
            if (instructionLegIndices.isNotEmpty() && instructionLegIndices.last() >= overwritableLegs.size) {
                return@flatMap Either.left(
                    RoutingFailure.RouteInstructionsFailure("Cannot merge instructions beyond the last leg"),
                )
            }

            // Both lists have one entry per instruction, so zip pairs each instruction with its
            // leg index.
            val laneGuidanceInstructionList = routeIncrementResult.instructions.zip(instructionLegIndices)
            // Keys are leg indices relative to the first overwritable leg, and groupBy keeps the
            // increment's order within each leg.
            val groups = laneGuidanceInstructionList.groupBy(keySelector = { it.second }, valueTransform = { it.first })

            // Legs with no group are kept unchanged, and each leg that has one gets its new
            // instructions appended after its old ones.
            val overwriteLegs: List<Either<RoutingFailure, RouteLeg>> = overwritableLegs.mapIndexed { index, oldLeg ->
                groups[index]?.let { instructionsForLeg ->
                    if (oldLeg.instructions.isNotEmpty() && oldLeg.instructions.last().routeEndOffset() > instructionsForLeg.first().routeOffset) {
                        Either.left(
                            RoutingFailure.RouteInstructionsFailure("New instructions overlap with existing lane instructions"),
                        )
                    } else {
                        Either.right(oldLeg.copy(instructions = oldLeg.instructions + instructionsForLeg))
                    }
                } ?: Either.right(oldLeg)
            }

            // When any leg failed, newLegs is built from the first failing entry; only when none
            // failed are the legs joined, unmergeable legs first, so the original leg order is
            // kept.
            val newLegs: Either<RoutingFailure, List<RouteLeg>> = overwriteLegs.firstOrNull { it is Either.Left }
                ?.map { emptyList<RouteLeg>() }
                ?: Either.right(
                    unmergeableLegs + overwriteLegs.map { leg ->
                        when (leg) {
                            is Either.Left -> return@flatMap Either.left(leg.leftValue)
                            is Either.Right -> leg.rightValue
                        }
                    },
                )

            // New lane sections are appended after the existing ones; this step cannot fail, so
            // only the leg merge can make the result a failure.
            val existingLaneSections = route.sections.laneSections

            // extract the lane guidance data
            val laneGuidanceData = routeIncrementResult.laneGuidanceData

            val newSectionLaneGuidance = Either.right(existingLaneSections + laneGuidanceData)

            newLegs.flatMap { legs ->
                newSectionLaneGuidance.map { laneSections ->
                    val sections = route.sections.copy(laneSections)
                    val result = routeIncrementResult.guidanceProgress

                    // Only legs, sections, computation source and guidance progress change; the
                    // other route fields are copied from the old route.
                    route.copy(
                        legs = legs,
                        sections = sections,
                        computationSource = routeIncrementResult.computationSource,
                        guidanceProgressOffset = routeIncrementResult.guidanceProgress.offset,
                        guidanceProgress = result,
                    )
                }
            }
        }

    /**
     * Created once per planner, so computationSource returns the same Cache instance on every
     * call.
     */
    private val source: ComputationSource = ComputationSource.Cache()

    override fun computationSource(): ComputationSource = source

    // Closes the native client once the last user has released it.
    fun release() {
        synchronized(lock) {
            // Reaching zero closes the client; a later adaptLanguage raises the count to one again
            // and adapts the client anew.
            if (--useCount == 0) {
                nativeClient.close()
            }
        }
    }

    @Throws(InterruptedException::class)
    override fun backToRoute(backToRouteOptions: BackToRouteOptions): Either<RoutingFailure, NativeBackToRouteResponse> {
        // Takes a use before the native call; DEFAULT_LANGUAGE is used when the tag is null.
        adaptLanguage(backToRouteOptions.routePlanningOptions.language.toLanguageTag() ?: DEFAULT_LANGUAGE)

        // The try starts before the native call, so a throw from backToRoute itself is also
        // followed by release.
        val result = try { nativeClient.backToRoute(backToRouteOptions).flatMap { futures ->
            val nativeResponse = runBlocking { futures.awaitBackToRouteResponse() }
            // Only the route produced by stitching is wrapped; stitchingPointIndex is copied from
            // the native response unchanged.
            backToRouteStitcher.stitchBackToRoute(backToRouteOptions.originalRoute, nativeResponse)
                .map {
                    NativeBackToRouteResponse(
                        Either.right(it),
                        stitchingPointIndex = nativeResponse.stitchingPointIndex,
                    )
                }
        } } finally {
            // Runs after the response is awaited and stitched, or when that throws, so the client
            // stays open while it is read and the use is always given back.
            release()
        }
        // The message is built only when INFO logging is enabled.
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                "OfflineRoutePlanner",
                LogLevel.INFO,
                "l@${hashCode()}.backToRoute completed.",
                null,
            )
        }
        return result
    }

    /**
     * Closes the client whatever the value of useCount.
     */
    override fun close() {
        nativeClient.close()
    }

    /**
     * Plans a route with the offline routing client.
     *
     * @param routePlanningOptions route planning options.
     */
    @Throws(InterruptedException::class)
    override fun planRoute(routePlanningOptions: RoutePlanningOptions): Either<RoutingFailure, RoutePlanningResponse> {
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                "OfflineRoutePlanner",
                LogLevel.INFO,
                "l@${hashCode()}.planRoute started.",
                null,
            )
        }
        // The use is taken before the native planRoute call, which runs before the try block
        // opens.
        adaptLanguage(routePlanningOptions.language.toLanguageTag() ?: DEFAULT_LANGUAGE)
        val nativeResponse = nativeClient.planRoute(routePlanningOptions)
        val result = try { nativeResponse.flatMap { futures ->
            val routes = buildList<Route> {
                // required
                val mainRouteResponse = runBlocking { AwaitMainRoute(futures).await() }
                // A failed main route fails the whole result, and the alternatives are then not
                // awaited.
                when (val mainRoute = mainRouteResponse.mainRoute) {
                    is Either.Left -> return@flatMap Either.left(mainRoute.leftValue)
                    is Either.Right -> add(mainRoute.rightValue)
                }

                // optional better route
                val betterRoute = mainRouteResponse.betterRoute
                // A failed better route is dropped, and the main route is returned without it.
                if (betterRoute is Either.Right) {
                    add(betterRoute.rightValue)
                }
            }
            // optional alternative routes
            val alternativeRoutes = buildList<Route> {
                // Alternatives are awaited one after another in list order, and each failed one is
                // skipped.
                for (future in futures.alternativesFuturesList) {
                    val alternative = runBlocking { AwaitEitherFuture(future).await() }
                    if (alternative is Either.Right) {
                        add(alternative.rightValue as Route)
                    }
                }
            }

            // The routes come in a fixed order: the main route, then the better route if present,
            // then the alternatives.
            return@flatMap Either.right(
                RoutePlanningResponse(
                    routes = routes + alternativeRoutes,
                ),
            )
        } } finally {
            // Released only after every future has been awaited, or when awaiting throws.
            release()
        }
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                "OfflineRoutePlanner",
                LogLevel.INFO,
                "l@${hashCode()}.planRoute completed.",
                null,
            )
        }
        return result

    }

    private companion object {
        /**
         * Used by every request whose language tag is null.
         */
        const val DEFAULT_LANGUAGE = "en-US"
    }

    // Hands the map data and the language to the native client when the first request starts.
    fun adaptLanguage(language: String) {
        // Only the change from 0 to 1 adapts the client, so requests that overlap share the first
        // request's language and later languages are ignored until the count returns to zero.
        synchronized(lock) {
            if (++useCount == 1) {
                nativeClient.adaptToUnifiedMapAccessHandle(store, language)
            }
        }
    }

    /**
     * Plans a route and emits the result as a flow.
     *
     * @param routePlanningOptions planning options.
     */
    override fun planRouteFlow(routePlanningOptions: RoutePlanningOptions): Flow<Either<RoutingFailure, Route>> {
        // This method takes a use but does not call release itself; the planner is handed to
        // MainRouteErrorHandler when the flow completes.
        adaptLanguage(routePlanningOptions.language.toLanguageTag() ?: DEFAULT_LANGUAGE)
        val nativeResponse = nativeClient.planRoute(routePlanningOptions)
        // A failed native call becomes a flow that emits that single failure; otherwise
        // RoutePlanningFlow is built over the returned futures.
        val flow = when (nativeResponse) {
            is Either.Left -> flowOf(Either.left(nativeResponse.leftValue))
            is Either.Right -> RoutePlanningFlow(nativeResponse.rightValue)
        }.onCompletion { MainRouteErrorHandler(this@OfflineRoutePlanner2).handle(this, it) }
        // Written when the flow is built, before any collection, so completed here does not mean
        // the routes have arrived.
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                "OfflineRoutePlanner",
                LogLevel.INFO,
                "l@${hashCode()}.planRouteAsync completed.",
                null,
            )
        }
        return flow
    }

    override fun backToRouteFlow(backToRouteOptions: BackToRouteOptions): Flow<Either<RoutingFailure, NativeBackToRouteResponse>> {
        adaptLanguage(backToRouteOptions.routePlanningOptions.language.toLanguageTag() ?: DEFAULT_LANGUAGE)
        val nativeResponse = nativeClient.backToRoute(backToRouteOptions)
        val flow = when (nativeResponse) {
            is Either.Left -> flowOf(Either.left(nativeResponse.leftValue))
            is Either.Right -> BackToRouteFlow(nativeResponse.rightValue)
        }.let {
            // Both branches are wrapped together with this planner and the options, so a failure
            // flow passes through BackToRouteFlow2 as well.
            BackToRouteFlow2(it, this, backToRouteOptions)
        }.onCompletion { RouteErrorHandler(this@OfflineRoutePlanner2).handle(this, it) }
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                "OfflineRoutePlanner",
                LogLevel.INFO,
                "l@${hashCode()}.backToRouteAsync completed.",
                null,
            )
        }
        return flow
    }
}
