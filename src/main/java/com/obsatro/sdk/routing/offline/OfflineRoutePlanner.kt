/*
 * Plans routes, back-to-route routes and guidance increments on the device by passing options to a
 * routing client taken from the OnboardRoutingSession, and reports the outcomes through logs,
 * telemetry and callbacks. The blocking methods run on the calling thread and return a Result
 * directly. The callback-based methods launch a job in coroutineScope, do the engine work on
 * dispatcher, and then deliver the final result back in the scope's context. A volatile closed
 * flag guards every public operation except close. close cancels the scope and closes the session
 * only after its jobs have completed. Private extensions at the end turn planning results into
 * telemetry outcomes and multi-line log summaries.
 */
package com.obsatro.sdk.routing.offline

import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.toResult
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.directions.binding.NativeBackToRouteResponse
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.routing.BackToRouteCallback
import com.obsatro.sdk.routing.BackToRouteResponse
import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.RoutePlanner
import com.obsatro.sdk.routing.RoutePlanningCallback
import com.obsatro.sdk.routing.RoutePlanningResponse
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.internal.telemetry.RoutePlanningResultEvent
import com.obsatro.sdk.routing.internal.telemetry.RoutingFcdArchive
import com.obsatro.sdk.routing.onboard.internal.BackToRouteCollector
import com.obsatro.sdk.routing.onboard.internal.OnboardRoutingSession
import com.obsatro.sdk.routing.onboard.internal.TransformingFlow
import com.obsatro.sdk.routing.options.BackToRouteOptions
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.options.guidance.RouteIncrementOptions
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.telemetry.Telemetry
import com.obsatro.sdk.traffic.Traffic
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.takeWhile

/**
 * [RoutePlanner] implementation that plans routes on the device using map data from an NDS store,
 * optionally extended with [Traffic].
 *
 * @param dispatcher Coroutine dispatcher on which background coroutines will be executed.
 * @param mainDispatcher Coroutine dispatcher on which callbacks will be notified.
 */
@Suppress("Deprecation")
class OfflineRoutePlanner internal constructor(
    private val routingContext: OnboardRoutingSession,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val coroutineScope: CoroutineScope = CoroutineScope(
        mainDispatcher + CoroutineName("OfflineRoutePlanner"),
    ),
    private val timeProvider: SystemTimeProvider = SystemClockTimeProvider(),
) : RoutePlanner {

    /**
     * The types of map access available.
     */
    @JvmInline
    value class MapAccessType private constructor(private val value: Int) {
        /**
         * Maps each of the three known constants to its name. The else branch returns "Invalid"
         * for any other wrapped Int.
         */
        override fun toString(): String = when (this) {
            NdsClassicDirectMapAccess -> "NdsClassicDirectMapAccess"
            NdsLiveUnifiedMapAccess -> "NdsLiveUnifiedMapAccess"
            NdsClassicUnifiedMapAccess -> "NdsClassicUnifiedMapAccess"
            else -> "Invalid"
        }

        /**
         * The private constructor means these three constants are the only values that callers can
         * obtain.
         */
        companion object {
            /** Direct access to a classic NDS map. */
            val NdsClassicDirectMapAccess: MapAccessType = MapAccessType(0)

            /** Unified access to an NDS.Live map. */
            val NdsLiveUnifiedMapAccess: MapAccessType = MapAccessType(1)

            /** Unified access to a classic NDS map. */
            val NdsClassicUnifiedMapAccess: MapAccessType = MapAccessType(2)
        }
    }

    /**
     * Volatile so that a close() on one thread is seen by checkNotClosed() on whichever thread
     * calls a planning method next.
     */
    @Volatile
    private var closed: Boolean = false

    /**
     * Fails with IllegalStateException, carrying CLOSED_ROUTE_PLANNER_ERROR, once close() has run.
     */
    private fun checkNotClosed() = check(!closed) { CLOSED_ROUTE_PLANNER_ERROR }

    /**
     * Runs for each new instance, so every planner registers its own RoutingFcdArchive with
     * Telemetry.
     */
    init {
        Logger.i(OFFLINE_ROUTE_PLANNER_LOG_TAG) { "Creating an instance of OfflineRoutePlanner" }
        Telemetry.registerArchive(archive = RoutingFcdArchive())
    }

    @Deprecated(
        "This will be removed from future releases after 2025-12-16.",
        ReplaceWith("planRoute(routePlanningOptions, callback)"),
    )
    /**
     * Blocks the calling thread until the engine returns, and then posts one telemetry event for
     * both success and failure.
     */
    override fun planRoute(
        routePlanningOptions: RoutePlanningOptions,
    ): Result<RoutePlanningResponse, RoutingFailure> {
        checkNotClosed()
        Logger.i(OFFLINE_ROUTE_PLANNER_LOG_TAG) { "Planning route with: $routePlanningOptions" }
        val startTime = System.currentTimeMillis()
        // Reads the planning session from routingContext for each call rather than keeping it in a
        // field.
        val planningSession = routingContext.planner.value
        val routeRequestResult: Result<RoutePlanningResponse, RoutingFailure> =
            when (val engineResult = planningSession.routingClient.planRoute(routePlanningOptions).toResult()) {
                is Result.Success -> Result.success(engineResult.value())
                is Result.Failure -> {
                    // Stamps the failure with the client's computation source before passing it
                    // on, so callers can see where the failure came from.
                    val failure = engineResult.failure()
                    failure.setComputationSource(planningSession.routingClient.computationSource())
                    Result.failure(failure)
                }
            }
        routeRequestResult.onFailure {
            Logger.e(OFFLINE_ROUTE_PLANNER_LOG_TAG) { "Route planning failed: ${it.message}" }
        }
        // The elapsed time covers the engine call and result conversion, but not the logging of
        // the summary that follows.
        val totalTime = System.currentTimeMillis() - startTime
        routeRequestResult.onSuccess {
            Logger.i(OFFLINE_ROUTE_PLANNER_LOG_TAG) { it.toFullSummaryString() }
        }
        routeRequestResult.onFailure { Logger.w(OFFLINE_ROUTE_PLANNER_LOG_TAG) { "Planning route failed: ${it.message}" } }
        // Runs after both outcomes, so a failed request is also reported with its response time.
        sendTelemetryEvent(totalTime, routePlanningOptions, routeRequestResult.toRoutePlanningResultEventOutcome())
        return routeRequestResult
    }

    /**
     * Returns at once; planning runs as a job in coroutineScope, and the returned Cancellable
     * stops that job.
     */
    override fun planRoute(
        routePlanningOptions: RoutePlanningOptions,
        callback: RoutePlanningCallback,
    ): Cancellable {
        checkNotClosed()
        Logger.i(OFFLINE_ROUTE_PLANNER_LOG_TAG) { "Planning async route with: $routePlanningOptions" }
        var startTime = timeProvider.currentTimeMillis()
        // Held only by the completion handler below, which keeps the callback reachable until the
        // job finishes. The coroutine reads it for the final result through weakCallback.
        var callbackRef: RoutePlanningCallback? = callback
        val weakCallback = WeakReference(callbackRef)
        val job = coroutineScope.launch {
            // The engine work runs on dispatcher (IO by default); the final onSuccess/onFailure
            // runs back in the scope's context (Main by default).
            val res: Result<RoutePlanningResponse, RoutingFailure> = withContext(dispatcher) {
                var failure: RoutingFailure? = null
                // Collects each route as it is emitted; its size at emit time is also the index
                // used in the log summary.
                val planningCalls = mutableListOf<Route>()
                val planningSession = routingContext.planner.value
                // takeWhile stops collection at the first failed element. That failure is kept
                // only if no route has arrived yet. Example: route A, route B, then a failure
                // gives two onRoutePlanned calls and onSuccess with [A, B]. A failure first gives
                // onFailure with that failure. An empty flow gives onSuccess with an empty list.
                TransformingFlow(planningSession.routingClient.planRouteFlow(routePlanningOptions), planningSession)
                    .takeWhile { result ->
                        result.onFailure { routingFailure ->
                            if (planningCalls.isEmpty()) {
                                Logger.w(OFFLINE_ROUTE_PLANNER_LOG_TAG) { "Async route planning failed: $routingFailure" }
                                failure = routingFailure
                            }
                        }
                        result.isSuccess()
                    }.collect { result ->
                        result.onSuccess { route ->
                            Logger.i(OFFLINE_ROUTE_PLANNER_LOG_TAG) { route.toFullSummaryString(planningCalls.size) }
                            planningCalls.add(route)
                            // Called on dispatcher's thread rather than the main dispatcher, once
                            // per route and before the final callback.
                            callback.onRoutePlanned(route)
                        }
                    }
                // A recorded failure takes precedence; otherwise every route collected so far is
                // returned, even when the flow ended on a failure.
                val routesPlanned: Result<RoutePlanningResponse, RoutingFailure> =
                    failure?.let { Result.failure(it) } ?: Result.success(
                        RoutePlanningResponse(
                            planningCalls,
                        ),
                    )
                val totalTime = timeProvider.currentTimeMillis() - startTime
                sendTelemetryEvent(totalTime, routePlanningOptions, routesPlanned.toRoutePlanningResultEventOutcome())
                routesPlanned
            }
            // A cancelled job delivers no final callback; onRoutePlanned calls that were already
            // made are not undone.
            if (isActive) {
                weakCallback.get()?.let { callback ->
                    res.onSuccess { callback.onSuccess(it) }
                    res.onFailure { callback.onFailure(it) }
                }
            }
        }
        // Runs on normal completion, failure or cancellation, so the strong reference is dropped
        // in every case.
        job.invokeOnCompletion {
            callbackRef = null
        }
        return object : Cancellable {
            override fun cancel() {
                // Cancelling a job that has already finished has no effect, so calling this more
                // than once is harmless.
                job.cancel()
            }
        }
    }

    /**
     * Builds one RoutePlanningResultEvent and posts it. The timestamp is taken when the event is
     * posted, not when planning started.
     */
    private fun sendTelemetryEvent(
        timeTakenInMillis: Long,
        routePlanningOptions: RoutePlanningOptions,
        outcome: Either<RoutePlanningResultEvent.Success, RoutePlanningResultEvent.Failure>,
    ) {
        // The map type and map geography are always reported as unknown.
        val event = RoutePlanningResultEvent(
            timestampInMs = timeProvider.currentTimeMillis(),
            responseTimeInMs = timeTakenInMillis,
            computationSource = ComputationSource.Online(),
            mapType = RoutePlanningResultEvent.MapType.UNKNOWN_MAP_TYPE,
            mapGeography = RoutePlanningResultEvent.MapGeography.UNKNOWN_MAP_GEOGRAPHY,
            isPlugAndChargePreferred =
                !routePlanningOptions.chargingOptions?.preference?.preferPlugAndChargeProviders.isNullOrEmpty(),
            outcome = outcome,
            routePlanningOptions = routePlanningOptions,
        )
        Telemetry.post(event)
    }

    /**
     * Blocking like the other synchronous methods, but it posts no telemetry event.
     */
    @Deprecated("This will be removed from future releases after 2025-12-16.")
    override fun advanceGuidanceProgress(routeIncrementOptions: RouteIncrementOptions): Result<Route, RoutingFailure> {
        checkNotClosed()
        Logger.i(OFFLINE_ROUTE_PLANNER_LOG_TAG) { "AdvanceGuidanceProgress with: $routeIncrementOptions" }
        val planningSession = routingContext.planner.value
        val routeRequestResult: Result<Route, RoutingFailure> =
            when (
                val engineResult =
                    planningSession.routingClient.advanceGuidanceProgress(routeIncrementOptions).toResult()
            ) {
                is Result.Success -> Result.success(engineResult.value())
                is Result.Failure -> {
                    val failure = engineResult.failure()
                    // Uses the same failure stamping as planRoute, so failures carry the client's
                    // computation source.
                    failure.setComputationSource(planningSession.routingClient.computationSource())
                    Result.failure(failure)
                }
            }
        routeRequestResult.onFailure { Logger.e(OFFLINE_ROUTE_PLANNER_LOG_TAG) { "Route contents increment failed: ${it.message}" } }
        routeRequestResult.onFailure { failure -> Logger.w(OFFLINE_ROUTE_PLANNER_LOG_TAG) { "AdvanceGuidanceProgress failed: ${failure.message}" } }
        return routeRequestResult
    }

    @Deprecated("This will be removed from future releases after 2025-12-16.")
    override fun backToRoute(backToRouteOptions: BackToRouteOptions): Result<BackToRouteResponse, RoutingFailure> {
        // Blocks the calling thread. The engine's native response is checked for a route only
        // after success or failure has been logged.
        checkNotClosed()
        Logger.i(OFFLINE_ROUTE_PLANNER_LOG_TAG) { "BackToRoute with: $backToRouteOptions" }
        val planningSession = routingContext.planner.value
        val backToRouteResponse: Result<NativeBackToRouteResponse, RoutingFailure> =
            when (val engineResult = planningSession.routingClient.backToRoute(backToRouteOptions).toResult()) {
                is Result.Success -> Result.success(engineResult.value())
                is Result.Failure -> {
                    val failure = engineResult.failure()
                    failure.setComputationSource(planningSession.routingClient.computationSource())
                    Result.failure(failure)
                }
            }
        backToRouteResponse.onFailure { backToRouteFailure ->
            Logger.e(OFFLINE_ROUTE_PLANNER_LOG_TAG) { "Back-to-route planning failed: ${backToRouteFailure.message}" }
        }

        // A successful engine response whose route is Either.Left makes map throw
        // IllegalStateException, instead of returning a Result.failure.
        return backToRouteResponse.onFailure { backToRouteFailure ->
            Logger.w(OFFLINE_ROUTE_PLANNER_LOG_TAG) { "Back to route failed: $backToRouteFailure" }
        }.map {
            when (val routeResult = it.route) {
                is Either.Left -> error("No route in BackToRouteResponse")
                is Either.Right -> BackToRouteResponse(
                    route = routeResult.rightValue,
                )
            }
        }
    }

    /**
     * Returns at once. The back-to-route flow is collected as a job in coroutineScope, and the
     * single final result goes to the callback held weakly.
     */
    @Deprecated("This will be removed from future releases after 2025-12-16.")
    override fun backToRoute(backToRouteOptions: BackToRouteOptions, callback: BackToRouteCallback): Cancellable {
        checkNotClosed()
        Logger.i(OFFLINE_ROUTE_PLANNER_LOG_TAG) { "BackToRoute async with: $backToRouteOptions" }
        var callbackRef: BackToRouteCallback? = callback
        val weakCallback = WeakReference(callbackRef)
        val job = coroutineScope.launch {
            val res: Result<BackToRouteResponse, RoutingFailure> = withContext(dispatcher) {
                // The default failure is returned when no emission carried a route, including when
                // the flow emits nothing.
                var failure: RoutingFailure = RoutingFailure.UnknownFailure("No backToRoute result")
                var result: BackToRouteResponse? = null
                val planningSession = routingContext.planner.value

                // The inner collector only acts on successful Results, so an emission that is
                // itself a failure changes neither result nor failure.
                planningSession.routingClient.backToRouteFlow(backToRouteOptions)
                    .collect(
                        BackToRouteCollector(
                            object : FlowCollector<Result<NativeBackToRouteResponse, RoutingFailure>> {
                                override suspend fun emit(btrResponseResult: Result<NativeBackToRouteResponse, RoutingFailure>) {
                                    btrResponseResult.onSuccess { response ->
                                        when (val route = response.route) {
                                            is Either.Left -> {
                                                Logger.w(OFFLINE_ROUTE_PLANNER_LOG_TAG) { "Back to route failed: ${route.leftValue}" }
                                                // Overwrites the earlier failure, so the last Left
                                                // seen is the one reported when no route arrives.
                                                failure = route.leftValue
                                            }
                                            is Either.Right -> {
                                                Logger.i(OFFLINE_ROUTE_PLANNER_LOG_TAG) { route.rightValue.toFullSummaryString(0) }
                                                // Each route replaces the previous one, so the last
                                                // route emitted is the one delivered.
                                                result = BackToRouteResponse(
                                                    route =
                                                    route.rightValue,
                                                )
                                            }
                                        }
                                    }
                                }
                            },
                            planningSession,
                        ),
                    )
                // A route wins over any failure. Example: a route followed by a Left still ends in
                // onSuccess with that route.
                result?.let { Result.success(it) } ?: Result.failure(failure)
            }
            // As in planRoute, a job cancelled before this point delivers no callback.
            if (isActive) {
                weakCallback.get()?.let { callback ->
                    res.onSuccess { callback.onSuccess(it) }
                    res.onFailure { callback.onFailure(it) }
                }
            }
        }
        // The completion handler captures callbackRef and keeps the callback reachable until the
        // job ends, whatever the outcome.
        job.invokeOnCompletion {
            callbackRef = null
        }
        return object : Cancellable {
            override fun cancel() {
                job.cancel()
            }
        }
    }

    /**
     * Only the first call has any effect; later calls just log and return.
     */
    override fun close() {
        Logger.i(OFFLINE_ROUTE_PLANNER_LOG_TAG) { "> OfflineRoutePlanner::close()" }
        if (closed) {
            Logger.i(OFFLINE_ROUTE_PLANNER_LOG_TAG) { "OfflineRoutePlanner has already been closed." }
            return
        }

        // Set before cancelling, so calls arriving during shutdown already fail in checkNotClosed
        // instead of starting new jobs.
        closed = true
        // The order matters: cancel the scope, and close the session only once its running jobs
        // have finished, so no job still uses a closed session. The calling thread is not blocked,
        // since those jobs may need it (the main thread by default) to finish.
        coroutineScope.cancel()
        // The handler runs once the scope's Job and all of its children have completed, even if
        // close() returned long before.
        coroutineScope.coroutineContext[Job]?.invokeOnCompletion { routingContext.close() }
        Logger.i(OFFLINE_ROUTE_PLANNER_LOG_TAG) { "< OfflineRoutePlanner::close()" }
    }

    /**
     * Uses hashCode, so each planner instance can be told apart in logs.
     */
    override fun toString(): String = "OfflineRoutePlanner@${hashCode()}"

    companion object {

        /**
         * The tag for every log line written by this planner and by its companion factories.
         */
        const val OFFLINE_ROUTE_PLANNER_LOG_TAG = "OfflineRoutePlanner"

        /**
         * Create an [OfflineRoutePlanner] instance.
         * @param ndsStore NDS store representing a map.
         * @param traffic Optional traffic to extend the map with traffic data.
         */
        @JvmStatic
        fun create(ndsStore: NdsStore, traffic: Traffic? = null): RoutePlanner {
            // The planner gets the default dispatchers (IO for work, Main for callbacks) and its
            // own SystemClockTimeProvider.
            Logger.i(OFFLINE_ROUTE_PLANNER_LOG_TAG) {
                "SDK Info: Creating an instance of $OFFLINE_ROUTE_PLANNER_LOG_TAG."
            }
            return OfflineRoutePlanner(
                routingContext = OnboardRoutingSession(
                    ndsStore,
                    SystemClockTimeProvider(),
                    traffic,
                ),
            )
        }

        /**
         * Creates an [OfflineRoutePlanner] instance.
         * @param store NDS store provider that is used to access a map. It should match the
         * selected [mapAccessType].
         * @param traffic Optional traffic to extend the map with traffic data.
         * @param mapAccessType The type of map access method to be used.
         * @see MapAccessType
         * @see StoreAccessProvider
         */
        @JvmStatic
        fun create(
            store: StoreAccessProvider,
            traffic: Traffic? = null,
            mapAccessType: MapAccessType,
        ): RoutePlanner {
            // The access type is set on the session before the planner is built, so the session is
            // already set up when the planner's init block runs.
            val planner = OfflineRoutePlanner(
                routingContext = OnboardRoutingSession(
                    store,
                    SystemClockTimeProvider(),
                    traffic,
                ).also { it.mapAccessType = mapAccessType },
            )

            Logger.i(OFFLINE_ROUTE_PLANNER_LOG_TAG) {
                "[D] Create $OFFLINE_ROUTE_PLANNER_LOG_TAG(${store::class.java.simpleName}, ${mapAccessType})."
            }

            return planner
        }

        /**
         * Used as the lazily built message of the IllegalStateException thrown by checkNotClosed.
         */
        private const val CLOSED_ROUTE_PLANNER_ERROR =
            "Cannot interact with the OfflineRoutePlanner because it has been closed."
    }
}

/**
 * Here success goes on the Left side and failure on the Right, as the Either type parameters of
 * the telemetry event require.
 */
private fun Result<RoutePlanningResponse, RoutingFailure>
    .toRoutePlanningResultEventOutcome():
    Either<
        RoutePlanningResultEvent.Success,
        RoutePlanningResultEvent.Failure,
        > =
    if (isSuccess()) {
        Either.left(value().toRoutePlanningResultEventSuccess())
    } else {
        Either.right(RoutePlanningResultEvent.Failure(failure()))
    }

/**
 * Reduces each route to its id, each leg's summary length and the departure and arrival times, as
 * epoch seconds plus UTC offsets.
 */
private fun RoutePlanningResponse.toRoutePlanningResultEventSuccess(): RoutePlanningResultEvent.Success {
    return RoutePlanningResultEvent.Success(
        routes = routes.map { route ->
            RoutePlanningResultEvent.Success.Route(
                id = route.id,
                legs = route.legs.map { leg ->
                    RoutePlanningResultEvent.Success.RouteLeg(
                        leg.summary.length,
                    )
                },
                summary = RoutePlanningResultEvent.Success.Summary(
                    planningTime = RoutePlanningResultEvent.Success.PlanningTime(
                        departureEpochSeconds = route.summary.departureTime.toEpochSecond(),
                        departureUTCOffsetInSeconds =
                        route.summary.departureTime.offset.totalSeconds,
                        arrivalEpochSeconds = route.summary.arrivalTime.toEpochSecond(),
                        arrivalUTCOffsetInSeconds =
                        if (route.summary.arrivalTime.offset !=
                            route.summary.departureTime.offset
                        ) {
                            // Sent only when it differs from the departure offset. Example:
                            // departure +01:00 and arrival +02:00 gives 7200; equal offsets give
                            // null.
                            route.summary.arrivalTime.offset.totalSeconds
                        } else {
                            null
                        },
                    ),
                ),
            )
        },
    )
}

/**
 * Joins the per-route summaries, labelled with list indices 0, 1, 2 and so on, with no separator
 * beyond the newlines each summary ends with.
 */
private fun RoutePlanningResponse.toFullSummaryString(): String {
    val stringBuilder = StringBuilder()
    routes.forEachIndexed { index, route ->
        stringBuilder.append(route.toFullSummaryString(index))
    }
    return stringBuilder.toString()
}

/**
 * routeIndex is only a label: async planning passes the number of routes seen before this one, and
 * back-to-route always passes 0.
 */
private fun Route.toFullSummaryString(routeIndex: Int): String {
    var routeStopIndex = 0
    var legIndex = 0

    val stringBuilder = StringBuilder()
    // Each block ends with a newline: the route header and summary first, then every leg, then
    // every route stop.
    stringBuilder.append("Route#$routeIndex(id: $id) summary:").append('\n')
    stringBuilder.append(summary).append('\n')
    legs.forEach { leg ->
        stringBuilder.append("Leg#$legIndex summary:").append('\n')
        stringBuilder.append(leg.summary).append('\n')
        legIndex += 1
    }
    routeStops.forEach { routeStop ->
        stringBuilder.append("RouteStop#$routeStopIndex :").append('\n')
        stringBuilder.append(routeStop).append('\n')
        routeStopIndex += 1
    }
    return stringBuilder.toString()
}
