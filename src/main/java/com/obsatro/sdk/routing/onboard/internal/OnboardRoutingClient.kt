/*
 * Runs offline route planning, back-to-route and guidance-progress requests on a native routing
 * client, in step with an NDS store's read-only access lifecycle. The client registers as the
 * store's access listener on construction. An access grant sets a lock-guarded flag and binds the
 * native client to the store; a release request clears the flag. Each request checks the flag
 * under the lock and counts itself as active, and finishOperation decrements the count and fires
 * any release callback that was deferred until the last active request ends. Blocking methods
 * await native futures with runBlocking, while flow variants finish their operation when the
 * returned flow completes.
 */
package com.obsatro.sdk.routing.onboard.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.datamanagement.nds.AccessReleasedCallback
import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.datamanagement.nds.StoreAccessChangedListener
import com.obsatro.sdk.directions.binding.MainRouteResponse
import com.obsatro.sdk.directions.binding.NativeBackToRouteResponse
import com.obsatro.sdk.directions.binding.NativeOfflineRoutingClient
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.RoutePlanningResponse
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.offline.OfflineRoutePlanner.MapAccessType
import com.obsatro.sdk.routing.options.BackToRouteOptions
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.options.guidance.RouteIncrementOptions
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteLeg
import com.obsatro.sdk.routing.route.instruction.routeEndOffset
import com.obsatro.sdk.routing.route.instruction.arrival.ArrivalInstruction
import com.obsatro.sdk.routing.route.instruction.waypoint.WaypointInstruction

import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion

/**
 * Contains facilities to access the offline route planning functionality.
 */
internal class OnboardRoutingClient(
    private val ndsStore: NdsStore,
    private val nativeClient: NativeOfflineRoutingClient,
    private val mapAccessType: MapAccessType,
) : OnboardRoutingEngine, StoreAccessChangedListener {

    /**
     * Fixed identifier this client reports to the store's listener registry through
     * storeAccessChangedListenerId.
     */
    private val storeAccessListenerId: String = "OnboardRoutingClient"
    override val storeAccessChangedListenerId: String
        get() = storeAccessListenerId

    /**
     * Read and written only while holding lock. It is false until the store grants read-only
     * access and is reset by a release request or close, so requests made before the first grant
     * fail with MapInaccessibleFailure.
     */
    private var mapAccessible = false

    /**
     * Asks the native client for the next chunk of route contents and merges its instructions,
     * lane sections and guidance progress into a copy of the route from routeIncrementOptions.
     */
    override fun advanceGuidanceProgress(
        routeIncrementOptions: RouteIncrementOptions
    ): Either<RoutingFailure, Route> {
        // The check and the counter increment happen under one lock, so a release request cannot
        // slip between them; returning from inside withLock still unlocks.
        lock.withLock {
            if (!mapAccessible) {
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(
                        "OfflineRoutePlanner",
                        LogLevel.WARN,
                        "w@${hashCode()}.advanceGuidanceProgress failed.",
                        null,
                    )
                }
                return Either.left(
                    RoutingFailure.MapInaccessibleFailure("Map inaccessible")
                )
            }
            // From here until finishOperation, a release request is deferred instead of answered.
            activeOperationCount++
        }
        // Called outside the lock, so native work does not hold up access callbacks or other
        // requests.
        val either =  nativeClient.incrementRouteContents(routeIncrementOptions)
        val advancedRoute: Either<RoutingFailure, Route> = when (either) {
            is Either.Left -> Either.left(either.leftValue)
            is Either.Right ->  either.rightValue.run {
                // Inside run, the unqualified instructions, laneGuidanceData and guidanceProgress
                // come from the native increment result.
                val mainRoute = routeIncrementOptions.route
                val routeLegsWithInstructionEndOffsets =
                    mainRoute.legs
                // The first leg that does not yet end with an arrival or waypoint instruction receives the new instructions.
                val splitIndex = routeLegsWithInstructionEndOffsets.indexOfFirst { leg ->
                    leg.instructions.isEmpty() || (leg.instructions.last() !is ArrivalInstruction && leg.instructions.last() !is WaypointInstruction)
                }.let { if (it == -1) routeLegsWithInstructionEndOffsets.size else it }
                // When every leg already ends with an arrival or waypoint instruction,
                // indexOfFirst gives -1 and splitIndex becomes the leg count. All legs are then
                // kept and newInstructionLegs is empty.
                val mainRouteLegsWithInstructionEndOffsets = routeLegsWithInstructionEndOffsets.subList(0, splitIndex)
                val newInstructionLegs = routeLegsWithInstructionEndOffsets.subList(splitIndex, routeLegsWithInstructionEndOffsets.size)
                // Index of the new leg each new instruction belongs to.
                val newInstructionOffsets = run {
                    // Running count of waypoint and arrival instructions seen so far, starting at
                    // 0; for instructions [A, W, B, Arr], scan yields [0, 0, 1, 1, 2].
                    val arrivalWaypoints = instructions.scan(0) { waypoints, instruction ->
                        waypoints + when (instruction) {
                            is WaypointInstruction, is ArrivalInstruction -> 1
                            else -> 0
                        }
                    }
                    // Dropping the final total leaves one entry per instruction, [0, 0, 1, 1]. An
                    // arrival or waypoint therefore stays in the leg it ends, and only the
                    // instruction after it moves to the next leg.
                    arrivalWaypoints.dropLast(1)
                }
                // The offsets never decrease, so the last one is the largest leg index and must
                // address an existing new leg. With two new legs, [0, 0, 1, 1] passes, but an
                // instruction following a second leg-ending instruction would need index 2 and
                // fails. No instructions means nothing to merge.
                val mergedLegsResult: Either<RoutingFailure, List<RouteLeg>> =
                    if(newInstructionOffsets.isEmpty() || newInstructionOffsets.last() < newInstructionLegs.size) {
                        // Pairs each instruction with its leg index and groups them, keeping
                        // instruction order within each group.
                        val groups = instructions.zip(newInstructionOffsets).groupBy(
                            keySelector = { it.second },
                            valueTransform = { it.first }
                        )
                        // Each new leg either gets its group appended after its existing
                        // instructions or is returned unchanged.
                        val mergedLegs: List<Either<RoutingFailure, RouteLeg>> = newInstructionLegs.mapIndexed { index, leg ->
                            groups[index]?.let { groupedInstructions ->
                                if (leg.instructions.isNotEmpty() &&
                                    leg.instructions.last().routeEndOffset() > groupedInstructions.first().routeOffset
                                ) {
                                    // Rejects the merge when the leg's last existing instruction
                                    // ends, by routeEndOffset, past the routeOffset of the first
                                    // new instruction.
                                    Either.left(RoutingFailure.RouteInstructionsFailure("New instructions overlap with existing lane instructions"))
                                } else {
                                    Either.right(leg.copy(instructions = leg.instructions + groupedInstructions))
                                }
                            } ?: run {
                                // Legs with no new instructions are kept as they are.
                                Either.right(leg)
                            }
                        }
                        // The first failing leg decides the result. Otherwise the untouched
                        // leading legs are followed by every merged leg in order.
                        mergedLegs.firstOrNull { it is Either.Left }?.let { failed ->
                            if (failed is Either.Left) Either.left(failed.leftValue) else Either.right(emptyList<RouteLeg>())
                        } ?: Either.right(mainRouteLegsWithInstructionEndOffsets + mergedLegs.mapNotNull { if (it is Either.Right) it.rightValue else null })
                    } else {
                        Either.left(RoutingFailure.RouteInstructionsFailure("Cannot merge instructions beyond the last leg"))
                    }
                // New lane sections are appended after the existing ones. This is computed even
                // when the leg merge fails, but is only used on success.
                val mergedLaneSections = mainRoute.sections.laneSections + laneGuidanceData
                val mergedRouteSections = mainRoute.sections.copy(
                    laneSections = mergedLaneSections
                )
                // On success the copy takes the merged legs and lane sections, this client's
                // offline computation source and the new guidance progress, whose offset also
                // becomes guidanceProgressOffset.
                when (mergedLegsResult) {
                    is Either.Left -> Either.left(mergedLegsResult.leftValue)
                    is Either.Right -> Either.right(
                        mainRoute.copy(
                            legs = mergedLegsResult.rightValue,
                            sections = mergedRouteSections,
                            computationSource = computationSource(),
                            guidanceProgressOffset = guidanceProgress.offset,
                            guidanceProgress = guidanceProgress,
                        )
                    )
                }
            }
        }
        // Ends the operation counted above, which may run a release callback deferred while this
        // request was active.
        finishOperation()
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                "OfflineRoutePlanner",
                LogLevel.INFO,
                "w@${hashCode()}.advanceGuidanceProgress completed.",
                null,
            )
        }
        return advancedRoute
    }

    /**
     * Pairs with each increment of activeOperationCount made by a request. When the count reaches
     * zero with a release pending, the callback runs while the lock is still held and is then
     * cleared, so it fires once.
     */
    internal fun finishOperation() {
        lock.withLock {
            activeOperationCount--
            val localPendingAccessReleasedCallback = pendingAccessReleasedCallback
            if (localPendingAccessReleasedCallback != null && activeOperationCount == 0) {
                localPendingAccessReleasedCallback.invoke()
                pendingAccessReleasedCallback = null
            }
        }
    }

    /**
     * Number of requests that passed the access check and have not yet finished; guarded by lock.
     */
    private var activeOperationCount: Int = 0
    /**
     * Release callback held back until activeOperationCount reaches zero. Only one is kept, so a
     * later request replaces an earlier one, and a new grant discards it.
     */
    private var pendingAccessReleasedCallback: AccessReleasedCallback? = null

    /**
     * Requests a way back to the original route, waits for the native future on the calling
     * thread, then stitches the native result onto backToRouteOptions.originalRoute.
     */
    override fun backToRoute(
        backToRouteOptions: BackToRouteOptions
    ): Either<RoutingFailure, NativeBackToRouteResponse> {
        lock.withLock {
            if (!mapAccessible) {
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        "OfflineRoutePlanner",
                        LogLevel.INFO,
                        "w@${hashCode()}.backToRoute failed.",
                        null,
                    )
                }
                return Either.left(
                    RoutingFailure.MapInaccessibleFailure("Map inaccessible")
                )
            }
            activeOperationCount++
        }
        // Native call made after the lock is released, as in the other requests.
        val either = nativeClient.backToRoute(backToRouteOptions)
        val result: Either<RoutingFailure, NativeBackToRouteResponse> = try { when (either) {
            is Either.Left ->  Either.left(either.leftValue)
            is Either.Right ->  {
                val backToRoutePlanningFuture = either.rightValue
                // runBlocking holds the calling thread until the native back-to-route response
                // arrives.
                runBlocking {
                    backToRoutePlanningFuture.awaitBackToRouteResponse()
                }.let { nativeBackToRouteResponse: NativeBackToRouteResponse ->
                    backToRouteStitcher.stitchBackToRoute(
                        backToRouteOptions.originalRoute,
                        nativeBackToRouteResponse,
                    ).let {
                        // A stitching failure replaces the whole result. On success the stitched
                        // route is rewrapped, and the native stitchingPointIndex is kept.
                        when (it) {
                            is Either.Left -> Either.left(it.leftValue)
                            is Either.Right -> Either.right(
                                NativeBackToRouteResponse(
                                    Either.right(it.rightValue),
                                    nativeBackToRouteResponse.stitchingPointIndex,
                                )
                            )
                        }
                    }
                }
            }
        } } finally {
            // Also runs when awaiting or stitching throws, so the operation is always finished.
            finishOperation()
        }
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                "OfflineRoutePlanner",
                LogLevel.INFO,
                "w@${hashCode()}.backToRoute completed.",
                null,
            )
        }
        return result
    }

    /**
     * Shared stitcher object that joins back-to-route responses with the original route.
     */
    internal val backToRouteStitcher = RouteStitcher

    /**
     * Closes the client and releases all associated resources.
     */
    override fun close() {
        ndsStore.sync.removeListener(this)
        // Clearing the flag under the lock makes later requests fail with MapInaccessibleFailure
        // instead of reaching the closed native client.
        lock.withLock {
            mapAccessible = false
            nativeClient.close()
        }
    }

    /**
     * Marks the map accessible and drops any deferred release callback. Only an actual grant binds
     * the native client to the store: direct access passes the store access handle id, and unified
     * access passes the store itself.
     */
    override fun onReadOnlyAccessGranted(accessGranted: Boolean) {
        lock.withLock {
            mapAccessible = true
            pendingAccessReleasedCallback = null
            if (accessGranted) {
                // Any other access type throws IllegalArgumentException from inside the lock.
                // withLock still unlocks, but mapAccessible has already been set to true.
                when(mapAccessType) {
                    MapAccessType.NdsClassicDirectMapAccess -> nativeClient.adaptToDirectMapAccessHandle(
                        ndsStore.storeAccess.handleId,
                    )

                    MapAccessType.NdsClassicUnifiedMapAccess -> nativeClient.adaptToUnifiedMapAccessHandle(
                        ndsStore,
                        "",
                    )
                    else -> throw IllegalArgumentException("Unsupported mapAccessType=$mapAccessType")
                }
            }
        }
    }

    /**
     * Stops new requests at once. The store's callback is answered now when nothing is running;
     * otherwise it is stored for finishOperation to invoke when the last active request ends.
     */
    override fun onReadOnlyAccessReleaseRequested(accessReleased: AccessReleasedCallback) {
        lock.withLock {
            mapAccessible = false
            if (activeOperationCount == 0) {
                accessReleased.invoke()
            } else {
                pendingAccessReleasedCallback = accessReleased
            }
        }
    }

    /**
     * A single Offline instance, returned by every call and stamped on advanced routes.
     */
    private val source: ComputationSource = ComputationSource.Offline()

    override fun computationSource(): ComputationSource = source

    /**
     * Guards mapAccessible, activeOperationCount and pendingAccessReleasedCallback. It is
     * reentrant, so a release callback run under it can re-enter this client on the same thread.
     */
    private val lock = ReentrantLock()

    /**
     * Performs a route planning request.
     *
     * @param routePlanningOptions The options of the route planning request.
     * @return [Either] object that can be:
     * - [RoutingFailure] in case of failure.
     * - [RoutePlanningResponse] in case of success.
     */
    override fun planRoute(
        routePlanningOptions: RoutePlanningOptions,
    ): Either<RoutingFailure, RoutePlanningResponse> {
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                "OfflineRoutePlanner",
                LogLevel.INFO,
                "w@${hashCode()}.planRoute started.",
                null,
            )
        }
        lock.withLock {
            if (!mapAccessible) {
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        "OfflineRoutePlanner",
                        LogLevel.INFO,
                        "w@${hashCode()}.planRoute failed.",
                        null,
                    )
                }
                return Either.left(
                    RoutingFailure.MapInaccessibleFailure("Map inaccessible")
                )
            }
            activeOperationCount++
        }

        val either = nativeClient.planRoute(routePlanningOptions)
        val result: Either<RoutingFailure, RoutePlanningResponse> = try { when (either) {
            is Either.Left -> Either.left(either.leftValue)
            is Either.Right -> {
                val nativePlanningFuture = either.rightValue
                val routes = mutableListOf<Route>()
                // Waits for the main route first. A main route failure fails the whole request,
                // and alternatives are not awaited.
                val mainRouteResponse: MainRouteResponse = runBlocking { MainRouteFutureAwaiter(nativePlanningFuture).await() }
                when (val mainRoute = mainRouteResponse.mainRoute) {
                    is Either.Left -> Either.left(mainRoute.leftValue)
                    is Either.Right -> {
                        routes.add(mainRoute.rightValue)
                        // A better route is optional; a failed one is dropped without failing the
                        // request.
                        val betterRoute = mainRouteResponse.betterRoute
                        if (betterRoute is Either.Right) {
                            routes.add(betterRoute.rightValue)
                        }
                        // Result order is the main route, then the better route if any, then
                        // alternatives in the order of the native futures list. Each alternative
                        // is awaited in turn, and failed ones are skipped.
                        Either.right(
                            RoutePlanningResponse(
                                routes + nativePlanningFuture.alternativesFuturesList.mapNotNull {
                                    @Suppress("UNCHECKED_CAST")
                                    val alternative = runBlocking { FutureAwaiter(it).await() } as Either<RoutingFailure, Route>
                                    if (alternative is Either.Right) alternative.rightValue else null
                                }
                            )
                        )
                    }
                }
            }
        } } finally {
            // Also runs when awaiting a future throws, so the operation is always finished.
            finishOperation()
        }
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                "OfflineRoutePlanner",
                LogLevel.INFO,
                "w@${hashCode()}.planRoute completed.",
                null,
            )
        }
        return result
    }

    /**
     * Returns a flow instead of blocking. The operation stays counted as active, which keeps map
     * release deferred, until the returned flow completes, fails or is cancelled, as reported by
     * onCompletion.
     */
    override fun planRouteFlow(
        routePlanningOptions: RoutePlanningOptions,
    ): Flow<Either<RoutingFailure, Route>> {
        lock.withLock {
            if (!mapAccessible) {
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        "OfflineRoutePlanner",
                        LogLevel.INFO,
                        "w@${hashCode()}.planRouteAsync failed.",
                        null,
                    )
                }
                // The failure is delivered as a one-element flow rather than thrown, so it has the
                // same element type as the successful path.
                return flow { emit(Either.left(RoutingFailure.MapInaccessibleFailure("Map inaccessible"))) }
            }
            activeOperationCount++
        }
        return nativeClient.planRoute(routePlanningOptions)
            .let { either ->
                when (either) {
                    is Either.Left -> flowOf(Either.left(either.leftValue))
                    is Either.Right -> RoutePlanningFlow(either.rightValue)
                }.onCompletion { finishOperation() }
            }.also {
                // Logged when the flow is built, before any collection has run.
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        "OfflineRoutePlanner",
                        LogLevel.INFO,
                        "w@${hashCode()}.planRouteAsync completed.",
                        null,
                    )
                }
            }
    }

    /**
     * Uses the same accounting as planRouteFlow, but wraps the native or failure flow in
     * BackToRouteAlternativeFlow together with this client and the options.
     */
    override fun backToRouteFlow(
        backToRouteOptions: BackToRouteOptions
    ): Flow<Either<RoutingFailure, NativeBackToRouteResponse>> {
        lock.withLock {
            if (!mapAccessible) {
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        "OfflineRoutePlanner",
                        LogLevel.INFO,
                        "w@${hashCode()}.backToRouteAsync failed.",
                        null,
                    )
                }
                return flow { emit(Either.left(RoutingFailure.MapInaccessibleFailure("Map inaccessible"))) }
            }
            activeOperationCount++
        }
        return nativeClient.backToRoute(backToRouteOptions)
            .let { either ->
                when (either) {
                    is Either.Left -> flowOf(Either.left(either.leftValue))
                    is Either.Right ->  BackToRouteFlow(either.rightValue)
                }
            }.run {
                // onCompletion is attached after this wrapper, so finishOperation also waits for
                // the wrapper's work.
                BackToRouteAlternativeFlow(this, this@OnboardRoutingClient, backToRouteOptions)
            }
            .onCompletion { finishOperation() }
            .also {
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        "OfflineRoutePlanner",
                        LogLevel.INFO,
                        "w@${hashCode()}.backToRouteAsync completed.",
                        null,
                    )
                }
            }
    }

    /**
     * Registers for access events at construction; mapAccessible stays false until the first grant
     * arrives.
     */
    init {
        ndsStore.sync.addListener(this)
    }
}
