/*
 * Replans the active route during navigation by choosing among an online, an offline and an
 * optional cache RoutePlanner, and runs their route flows through FlowExecutor policies so that
 * one source can take over when another fails. The blocking entry points update, fullReplan and
 * backToRoute run coroutines with runBlocking on the injected dispatcher, while
 * incrementRouteContents and updateAlternative call the planners directly. Route updates go
 * through planRouteUpdates: feature toggles and checks on the NavigationSnapshot pick the planners
 * and options, adjustForRoutePlanner reshapes the options for each planner, failures become
 * Either.Left entries, and postFallbackRouteReplanResultEvent reports source changes to telemetry.
 * The planners are taken from the map once, at construction.
 */
package com.obsatro.sdk.navigation.routereplanner.hybrid.application

import androidx.annotation.VisibleForTesting
import com.obsatro.quantity.Distance
import com.obsatro.quantity.Energy
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.coroutines.flows.FlowExecutionPolicy
import com.obsatro.sdk.common.coroutines.flows.FlowExecutorFactory
import com.obsatro.sdk.common.coroutines.flows.executors.execute
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.left
import com.obsatro.sdk.common.functional.toResult
import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.HistoryReplanning
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.RouteReplanningStatus
import com.obsatro.sdk.navigation.activeRoute
import com.obsatro.sdk.navigation.datastoreselection.NavigationDataSource
import com.obsatro.sdk.navigation.featuretoggle.HybridOnlineFirstBackToRouteFeature
import com.obsatro.sdk.navigation.featuretoggle.HybridOnlineFirstContinuousReplanningFeature
import com.obsatro.sdk.navigation.featuretoggle.HybridOnlineFirstSynchronousFallbackFeature
import com.obsatro.sdk.navigation.progress.RouteProgress
import com.obsatro.sdk.navigation.replanning.RouteReplanningFailure
import com.obsatro.sdk.navigation.routeSnapshots
import com.obsatro.sdk.navigation.routereplanner.RouteReplannerResponse
import com.obsatro.sdk.navigation.routereplanner.common.ReplannedRouteValidator
import com.obsatro.sdk.navigation.routereplanner.common.RoutePlanningResultProcessor
import com.obsatro.sdk.navigation.routereplanner.common.StickCutoffCalculator
import com.obsatro.sdk.navigation.routereplanner.common.computationSourceFromFailure
import com.obsatro.sdk.navigation.routereplanner.common.currentRoute
import com.obsatro.sdk.navigation.routereplanner.common.currentRouteProgress
import com.obsatro.sdk.navigation.routereplanner.common.currentRoutePlan
import com.obsatro.sdk.navigation.routereplanner.common.lastHistoryReplanning
import com.obsatro.sdk.navigation.routereplanner.common.removeDepartInstruction as removeRouteDepartInstruction
import com.obsatro.sdk.navigation.routereplanner.common.requireForceRefresh
import com.obsatro.sdk.navigation.routereplanner.common.restoreForkPoints
import com.obsatro.sdk.navigation.routereplanner.common.restoreRouteStopsCoordinate
import com.obsatro.sdk.navigation.routereplanner.common.toBackToRouteOptions
import com.obsatro.sdk.navigation.routereplanner.common.toFullReplanOptions
import com.obsatro.sdk.navigation.routereplanner.common.toRouteIncrementOptions
import com.obsatro.sdk.navigation.routereplanner.common.toUpdateOptions
import com.obsatro.sdk.navigation.routereplanner.common.options.FullReplanOptions
import com.obsatro.sdk.navigation.routereplanner.common.options.UpdateOptions
import com.obsatro.sdk.navigation.routereplanner.common.options.toRoutePlanningOptions
import com.obsatro.sdk.navigation.routereplanner.common.telemetry.RouteReplannerTelemetryClient
import com.obsatro.sdk.navigation.routereplanner.hybrid.RouteSource
import com.obsatro.sdk.navigation.telemetry.SourceChangeRouteReplanReason
import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.RoutePlanner
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.coroutines.flow.RoutingException
import com.obsatro.sdk.routing.coroutines.flow.backToRouteAsFlow
import com.obsatro.sdk.routing.coroutines.flow.planRouteAsFlow
import com.obsatro.sdk.routing.options.BackToRouteOptions
import com.obsatro.sdk.routing.options.RouteInformationMode
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.options.calculation.AlternativeRoutesOptions
import com.obsatro.sdk.routing.options.calculation.ReconstructionMode
import com.obsatro.sdk.routing.options.guidance.RouteIncrementOptions
import com.obsatro.sdk.routing.route.Consumption
import com.obsatro.sdk.routing.route.PlanningReason
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.routing.route.RouteLeg
import com.obsatro.sdk.vehicle.Motorized
import com.obsatro.sdk.vehicle.Vehicle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes

/**
 * The routePlanners map must hold ONLINE and OFFLINE entries, or construction throws at the !!
 * lookups below. CACHE is optional, but backToRoute for an online or cached route requires it.
 */
internal class RouteReplannerService(
    routePlanners: Map<RouteSource, RoutePlanner>,
    pointDifferenceThreshold: Distance,
    pointDifferenceNumberThreshold: Int,
    private val dispatcher: CoroutineDispatcher,
    private val timeProvider: SystemTimeProvider,
) : AutoCloseable {

    /**
     * Gives the stick cutoff distance for full replans and for backToRoute, computed from the
     * snapshot on each call.
     */
    private val stickCutoffCalculator = StickCutoffCalculator()

    /**
     * The single telemetry client behind every back-to-route and source-change replan event this
     * class posts. It shares the injected time provider.
     */
    private val routeReplannerTelemetryClient = RouteReplannerTelemetryClient(timeProvider)

    /**
     * The two thresholds passed in at construction are used only here, to configure validation of
     * replanned routes.
     */
    private val routeValidator = ReplannedRouteValidator(
        pointDifferenceThreshold,
        pointDifferenceNumberThreshold,
    )

    /**
     * Reused by updateAlternative for validation and by
     * prepareRouteReplannerResponseWithoutMerging to adjust fallback options. Exposed internally
     * so tests can reach it.
     */
    @VisibleForTesting
    internal val routePlanningResultProcessor = RoutePlanningResultProcessor(timeProvider, routeValidator)

    /**
     * Planner identity matters: getComputationSource compares planners against these fields to
     * tell which source a flow came from.
     */
    private val onlineRoutePlanner = routePlanners[RouteSource.ONLINE]!!
    private val offlineRoutePlanner = routePlanners[RouteSource.OFFLINE]!!
    /**
     * Nullable; when absent, getComputationSource has no cache branch to match, and
     * backToRouteForOnlineOrCache fails its requireNotNull check.
     */
    private val cacheRoutePlanner = routePlanners[RouteSource.CACHE]

    /**
     * Maps a planner instance back to its source by comparing it with the three fields in order.
     * Passing any other planner throws IllegalStateException through error().
     */
    @VisibleForTesting
    internal fun getComputationSource(routePlanner: RoutePlanner): ComputationSource = when (routePlanner) {
        onlineRoutePlanner -> ComputationSource.Online()
        offlineRoutePlanner -> ComputationSource.Offline()
        cacheRoutePlanner -> ComputationSource.Cache()
        else -> error("Invalid RoutePlanner reference")
    }

    /**
     * Blocks the calling thread until the update replan finishes on the dispatcher; replanUpdate
     * supplies the result.
     */
    fun update(
        navigationSnapshot: NavigationSnapshot,
    ): Result<RouteReplannerResponse, RouteReplanningFailure> = runBlocking(dispatcher) {
        replanUpdate(navigationSnapshot)
    }

    /**
     * Blocks on the dispatcher while a FullReplanBlock, given this service, produces the full
     * replan result.
     */
    fun fullReplan(
        navigationSnapshot: NavigationSnapshot,
    ): Result<RouteReplannerResponse, RouteReplanningFailure> = runBlocking(dispatcher) {
        FullReplanBlock(navigationSnapshot, this@RouteReplannerService)()
    }

    /**
     * Preconditions: the snapshot must have an active route and a last history replanning entry,
     * or the !! operators throw.
     */
    internal suspend fun fullReplanOnReconstructionError(navigationSnapshot: NavigationSnapshot): Pair<Distance, List<Route>> {
        val route = navigationSnapshot.activeRoute()!!
        // The whole length of the current route serves as the stick cutoff and is also returned
        // with the routes.
        val originalRouteLength = route.summary.length

        val lastHistoryReplanning = navigationSnapshot.lastHistoryReplanning()!!

        // Retries with the same kind of source that failed last time: the offline planner if that
        // failure came from offline, otherwise the online planner.
        val expectedSource = if (lastHistoryReplanning.computationSourceFromFailure() is ComputationSource.Offline) {
            offlineRoutePlanner
        } else {
            onlineRoutePlanner
        }

        // The wanted source is passed so that calculateRouteInformationMode can choose
        // FirstIncrement when the offline planner handles a deviated trip.
        val routePlanningOptions = navigationSnapshot
            .toFullReplanOptions(
                stickCutoffDistance = originalRouteLength,
                wantedPlannerSource = getComputationSource(expectedSource),
            )
            .toRoutePlanningOptions()

        // Collects every route the single planner emits; a RoutingException from the flow
        // propagates to the caller instead of being converted.
        val routes = expectedSource.planRouteAsFlow(routePlanningOptions).toList()
        return originalRouteLength to routes
    }

    /**
     * Runs the expected planner and the other planner under ParallelFallback and pairs the
     * collected routes with the stick cutoff used.
     */
    internal suspend fun fullReplanOnDeviation(navigationSnapshot: NavigationSnapshot): Pair<Distance, List<Route>> {
        val flowExecutor = FlowExecutorFactory.create(FlowExecutionPolicy.ParallelFallback)

        val stickCutoffDistance = calculateStickCutoffDistance(navigationSnapshot)

        // A null selection, or any data source other than Offline, makes the online planner the
        // expected one.
        val dataSource = navigationSnapshot.configurationSnapshot.dataSourceSelection?.expectedDataSource
        val expectedDataSource = if (dataSource == NavigationDataSource.Offline) {
            offlineRoutePlanner
        } else {
            onlineRoutePlanner
        }
        // The fallback is always the opposite of the expected planner, so exactly one online and
        // one offline flow are executed.
        val fallbackDataSource = if (expectedDataSource == onlineRoutePlanner) offlineRoutePlanner else onlineRoutePlanner

        // The options are built inside the lambda, once for each planner, so that each planner
        // gets the route information mode that fits its own source.
        val routes = flowExecutor
            .execute(expectedDataSource, fallbackDataSource) { routePlanner ->
                routePlanner.planRouteAsFlow(
                    navigationSnapshot
                        .toFullReplanOptions(
                            stickCutoffDistance = stickCutoffDistance,
                            wantedPlannerSource = getComputationSource(routePlanner),
                        )
                        .toRoutePlanningOptions(),
                )
            }
            .toList()

        return stickCutoffDistance to routes
    }

    /**
     * Recovers the current route in a way that depends on its source, then strips the depart
     * instruction and returns one route. Every failure, including an unsupported source, comes
     * back as a Result.failure and is never thrown.
     */
    fun backToRoute(
        navigationSnapshot: NavigationSnapshot,
    ): Result<RouteReplannerResponse, RouteReplanningFailure> = runBlocking(dispatcher) {
        runCatching {
            // The isLoggable guard keeps the message string from being built when debug logging is
            // off.
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.DEBUG,
                    "Perform backToRoute with current route source ${navigationSnapshot.currentRouteSource()}",
                    null,
                )
            }
            // These full-replan options feed only the online planner's regular planning in the
            // online and cache cases. They are also the base for the options returned in the
            // response.
            val routePlanningOptions = navigationSnapshot
                .toFullReplanOptions(stickCutoffDistance = calculateStickCutoffDistance(navigationSnapshot))
                .toRoutePlanningOptions()

            val backToRouteOptions = navigationSnapshot.toBackToRouteOptions()

            // Online routes run online planning and cache back-to-route under ParallelFallback,
            // cached routes run them under Parallel, and offline routes use offline back-to-route
            // alone. Any other source throws, which runCatching turns into an UnknownFailure.
            val route: Route = when (navigationSnapshot.currentRouteSource()) {
                is ComputationSource.Online -> {
                    backToRouteForOnlineOrCache(routePlanningOptions, backToRouteOptions, FlowExecutionPolicy.ParallelFallback)
                }

                is ComputationSource.Cache -> {
                    backToRouteForOnlineOrCache(routePlanningOptions, backToRouteOptions, FlowExecutionPolicy.Parallel)
                }

                is ComputationSource.Offline -> {
                    // For an offline route the request event is posted before planning starts; on
                    // success the success event uses the source the route reports.
                    postBackToRouteRequestedEvent()

                    offlineRoutePlanner
                        .backToRouteAsFlow(backToRouteOptions)
                        .first()
                        .also { postBackToRouteSuccessEvent(it.computationSource) }
                }

                else -> throw IllegalArgumentException("Invalid computation source: ${navigationSnapshot.currentRouteSource()}.")
            }
            // The returned options keep the alternative-routes setting and mode of the plan being
            // driven, not those derived for the replan.
            val currentExecutedRoutePlannedWith = navigationSnapshot.currentRoutePlan.routePlanningOptions

            // Removes the depart instruction using the current distance along the route and the
            // guidance language of the current route.
            val updatedRoute = route.removeDepartInstruction(navigationSnapshot)

            val routePlanningOptionsUpdated = routePlanningOptions.copy(
                alternativeRoutesOptions = currentExecutedRoutePlannedWith.alternativeRoutesOptions,
                mode = currentExecutedRoutePlannedWith.mode,
            )
            RouteReplannerResponse(listOf(updatedRoute), routePlanningOptionsUpdated)
        }.fold(
            onSuccess = { Result.success(it) },
            onFailure = { error ->
                when (error) {
                    is RoutingException -> {
                        // A RoutingException here is reported to back-to-route telemetry as an
                        // offline failure before being wrapped in a RoutePlanningFailure.
                        postBackToRouteFailureEvent(ComputationSource.Offline(), error.routingFailure)
                        // Any other throwable becomes an UnknownFailure carrying its message, or
                        // "Unknown failure" when the message is null.
                        Result.failure(RouteReplanningFailure.RoutePlanningFailure(error.routingFailure))
                    }
                    else -> Result.failure(
                        RouteReplanningFailure.RoutePlanningFailure(
                            RoutingFailure.UnknownFailure(error.message ?: "Unknown failure"),
                        ),
                    )
                }
            },
        )
    }

    /**
     * Advances guidance content for the current route on the planner matching its source: online
     * and cached routes use the online planner, offline routes use the offline planner.
     */
    fun incrementRouteContents(navigationSnapshot: NavigationSnapshot): Result<RouteReplannerResponse, RouteReplanningFailure> {
        // The computation source examined below is taken from the route held in these increment
        // options, not from the snapshot's current route.
        val routeIncrementOptions = navigationSnapshot.toRouteIncrementOptions()

        return when (routeIncrementOptions.route.computationSource) {
            is ComputationSource.Online, is ComputationSource.Cache -> {
                planRouteIncrementOnline(routeIncrementOptions)
            }
            is ComputationSource.Offline -> {
                planRouteIncrementOffline(routeIncrementOptions)
            }
            else -> Result.failure(
                RouteReplanningFailure.RoutePlanningFailure(
                    RoutingFailure.UnknownFailure("Invalid computation source: ${routeIncrementOptions.route.computationSource}."),
                ),
            )
        }
    }

    /**
     * Chooses the route information mode for a full replan. Only an offline planner on a trip that
     * has deviated gets FirstIncrement; in every other case the mode of the current plan is kept.
     */
    private fun calculateRouteInformationMode(
        navigationSnapshot: NavigationSnapshot,
        wantedPlannerSource: ComputationSource,
    ): RouteInformationMode {
        // The comparison relies on ComputationSource equality with a fresh Offline instance. The
        // trip snapshot is dereferenced with !! only on this path, so it must be present when
        // offline is wanted.
        if (wantedPlannerSource == ComputationSource.Offline()) {
            navigationSnapshot.tripSnapshot!!.let {
                if (it.hasDeviated) {
                    return RouteInformationMode.FirstIncrement
                }
            }
        }

        return navigationSnapshot.currentRoutePlan.routePlanningOptions.mode
    }

    /**
     * A private overload that shadows the shared toFullReplanOptions extension by adding the
     * planner source, so that each call site gets a route information mode fitted to that planner.
     */
    private fun NavigationSnapshot.toFullReplanOptions(
        stickCutoffDistance: Distance,
        wantedPlannerSource: ComputationSource,
    ): FullReplanOptions = toFullReplanOptions(
        stickCutoffDistance = stickCutoffDistance,
        routeInformationMode = calculateRouteInformationMode(this, wantedPlannerSource),
    )

    /**
     * Races online regular planning against cache back-to-route under the given policy and falls
     * back to offline back-to-route if that combined flow fails. It returns the first route that
     * comes through.
     */
    private suspend fun backToRouteForOnlineOrCache(
        fullReplanOptions: RoutePlanningOptions,
        backToRouteOptions: BackToRouteOptions,
        flowExecutionPolicy: FlowExecutionPolicy,
    ): Route {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.DEBUG,
                "Back to route for online or cache using $flowExecutionPolicy",
                null,
            )
        }
        // The local shadows the nullable field, so a missing cache planner throws
        // IllegalArgumentException here; backToRoute turns that into an UnknownFailure.
        val cacheRoutePlanner = requireNotNull(cacheRoutePlanner) {
            "Cache route planner is required for backToRoute operation."
        }
        // The flows are only created here; none runs until the executor and then first() collect
        // them.
        val onlineRegularRoutePlanning = onlineRoutePlanner.planRouteAsFlow(fullReplanOptions)

        val cacheBackToRoute = cacheRoutePlanner.backToRouteAsFlow(backToRouteOptions)

        val offlineBackToRoute = offlineRoutePlanner.backToRouteAsFlow(backToRouteOptions)

        // Back-to-route events are posted while routes pass through the chain, so only routes
        // reaching first() are counted, plus the failure path in catch.
        return FlowExecutorFactory
            .create(flowExecutionPolicy)
            .execute(
                onlineRegularRoutePlanning,
                cacheBackToRoute,
            )
            .map { route ->
                // A route from the cache planner is a successful back-to-route
                route.also {
                    // An online route passes through without any back-to-route event; only cache
                    // results count as back-to-route.
                    if (it.computationSource is ComputationSource.Cache) {
                        postBackToRouteRequestedEvent()
                        postBackToRouteSuccessEvent(it.computationSource)
                    }
                }
            }
            .catch { error ->
                if (error is RoutingException) {
                    // A RoutingException is reported as a cache failure, whichever flow raised it.
                    // Other throwables post nothing but still trigger the offline fallback.
                    postBackToRouteRequestedEvent()
                    postBackToRouteFailureEvent(ComputationSource.Cache(), error.routingFailure)
                }
                // Every error switches to offline back-to-route. If that also fails, the exception
                // leaves this method and reaches backToRoute's runCatching.
                emitAll(offlineBackToRoute)
            }
            .map { route ->
                // A route from the offline planner is a successful back-to-route
                route.also {
                    // Offline routes can only arrive through the catch fallback; this second map
                    // posts their success event. The request event was already posted in catch for
                    // routing failures.
                    if (it.computationSource is ComputationSource.Offline) {
                        postBackToRouteSuccessEvent(it.computationSource)
                    }
                }
            }
            .first()
    }

    /**
     * Decides which planners and options to use for a route update and returns every emitted route
     * or failure as Either values. Feature toggles are queried on each call, not cached.
     */
    @Suppress("CyclomaticComplexMethod")
    @VisibleForTesting
    internal suspend fun planRouteUpdates(
        navigationSnapshot: NavigationSnapshot,
        routePlanningOptions: RoutePlanningOptions,
        fullReplanOptions: RoutePlanningOptions,
        updateOptions: UpdateOptions,
    ): List<Either<RoutePlanningFailureDetails, Route>> {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "Planning route updates.", null)
        }

        val dataSourceSelection = navigationSnapshot.configurationSnapshot.dataSourceSelection

        // With all three hybrid toggles off, the online planner runs first and offline serves as
        // fallback under the default Fallback policy. No telemetry is posted on this path.
        if (isSynchronousFallbackEnabled().not() && isContinuousReplanningEnabled().not() && isBackToRouteEnabled().not()) {
            val onlineRoutePlanningOptions = adjustForOnlinePlanner(
                options = routePlanningOptions,
                navigationSnapshot = navigationSnapshot,
                updateOptions = updateOptions,
            )
            val offlineRoutePlanningOptions = adjustForOfflinePlanner(
                options = routePlanningOptions,
                navigationSnapshot = navigationSnapshot,
                updateOptions = updateOptions,
            )
            return planRouteUpdatesAsFlows(
                onlineRoutePlanningOptions,
                onlineRoutePlanner,
                offlineRoutePlanningOptions,
                offlineRoutePlanner,
            ).toList()
        }

        // The branches are checked in priority order and the first match wins: force refresh after
        // back-to-route, insufficient charge, an outdated ETA, a data-source mismatch, then plain
        // continuous replanning.
        val routeReplanningResult = when {
            // When feature toggle is enabled refresh route
            isBackToRouteEnabled() && navigationSnapshot.requireForceRefresh() -> {
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(TAG, LogLevel.INFO, "Updating route after back-to-route.", null)
                }
                // Precondition: a data source selection must exist when a force refresh is
                // required, or !! throws.
                val expectedSource = dataSourceSelection!!.expectedDataSource
                val routePlannerForDataSource = matchRoutePlanner(expectedSource)
                val selectedOptions = selectRoutePlanningOptions(
                    updateOptions,
                    routePlanningOptions,
                    fullReplanOptions,
                    routePlannerForDataSource,
                    navigationSnapshot,
                )
                // Offline options are always derived from the update options, even when the
                // primary planner is itself offline.
                val offlineOptions = adjustForOfflinePlanner(
                    options = routePlanningOptions,
                    navigationSnapshot = navigationSnapshot,
                    updateOptions = updateOptions,
                )
                postFallbackRouteReplanResultEvent(
                    planRouteUpdatesAsFlows(
                        selectedOptions,
                        routePlannerForDataSource,
                        offlineOptions,
                        offlineRoutePlanner.takeIf {
                            // Offline is added as a fallback only when the active route is
                            // offline, or when the expected planner is not offline and synchronous
                            // fallback is on. Otherwise takeIf yields null and the primary planner
                            // runs alone.
                            isActiveRouteOffline(navigationSnapshot) ||
                                (routePlannerForDataSource != offlineRoutePlanner && isSynchronousFallbackEnabled())
                        },
                        FlowExecutionPolicy.ParallelFallback,
                    ).toList(),
                    navigationSnapshot,
                    SourceChangeRouteReplanReason.FORCE_REFRESH,
                )
            }
            // When feature toggle is enabled and there is insufficient charge detected
            isContinuousReplanningEnabled() && hasInsufficientCharge(navigationSnapshot) -> {
                // Both planners run here, online first and offline as fallback; EV routes
                // switching source get full-replan options from selectRoutePlanningOptions.
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(TAG, LogLevel.INFO, "Insufficient charge detected.", null)
                }
                val selectedOptionsForOnline = selectRoutePlanningOptions(
                    updateOptions,
                    routePlanningOptions,
                    fullReplanOptions,
                    onlineRoutePlanner,
                    navigationSnapshot,
                )
                val selectedOptionsForOffline = selectRoutePlanningOptions(
                    updateOptions,
                    routePlanningOptions,
                    fullReplanOptions,
                    offlineRoutePlanner,
                    navigationSnapshot,
                )
                // After telemetry has seen the full results, offline BetterProposal routes are
                // removed, so an out-of-range replan cannot offer an offline better route.
                postFallbackRouteReplanResultEvent(
                    planRouteUpdatesAsFlows(
                        selectedOptionsForOnline,
                        onlineRoutePlanner,
                        selectedOptionsForOffline,
                        offlineRoutePlanner,
                    ).toList(),
                    navigationSnapshot,
                    SourceChangeRouteReplanReason.OUT_OF_RANGE,
                ).dropOfflineBetterRoute()
            }
            // When feature toggle is enabled and there we detect that ETA is outdated
            isContinuousReplanningEnabled() && isEtaOutdated(navigationSnapshot) -> {
                // Same planner set-up as the insufficient-charge branch, but offline better
                // proposals are kept.
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(TAG, LogLevel.INFO, "ETA outdated.", null)
                }
                val selectedOptionsForOnline = selectRoutePlanningOptions(
                    updateOptions,
                    routePlanningOptions,
                    fullReplanOptions,
                    onlineRoutePlanner,
                    navigationSnapshot,
                )
                val selectedOptionsForOffline = selectRoutePlanningOptions(
                    updateOptions,
                    routePlanningOptions,
                    fullReplanOptions,
                    offlineRoutePlanner,
                    navigationSnapshot,
                )
                postFallbackRouteReplanResultEvent(
                    planRouteUpdatesAsFlows(
                        selectedOptionsForOnline,
                        onlineRoutePlanner,
                        selectedOptionsForOffline,
                        offlineRoutePlanner,
                    ).toList(),
                    navigationSnapshot,
                    SourceChangeRouteReplanReason.ETA_DEVIATED,
                )
            }
            // When feature toggle is enabled and there is a mismatch between the data source selection and the actual data source, we adjust the planning configuration accordingly
            isSynchronousFallbackEnabled() && isActiveRouteSourceDifferentThanExpectedDataSource(navigationSnapshot) -> {
                // Replans with only the planner that matches the expected data source, with no
                // fallback, so the route moves to the configured source.
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.INFO,
                        "Active route source is different than expected source: $dataSourceSelection, route source ${navigationSnapshot.currentRoute.computationSource}.",
                        null,
                    )
                }
                // The !! holds because a mismatch can only be detected when a data source
                // selection is present.
                val expectedSource = dataSourceSelection!!.expectedDataSource
                val routePlannerForDataSource = matchRoutePlanner(expectedSource)
                val selectedOptions = selectRoutePlanningOptions(
                    updateOptions,
                    routePlanningOptions,
                    fullReplanOptions,
                    routePlannerForDataSource,
                    navigationSnapshot,
                )
                postFallbackRouteReplanResultEvent(
                    planRouteUpdatesAsFlows(
                        selectedOptions,
                        routePlannerForDataSource,
                    ).toList(),
                    navigationSnapshot,
                    SourceChangeRouteReplanReason.DATA_SOURCE_SWITCHED,
                )
            }
            else -> {
                // Offline is kept only when the active route is offline and the configuration
                // still expects offline; in any other case the online planner is used.
                val routePlanner = if (isActiveRouteOffline(navigationSnapshot) &&
                    !isActiveRouteSourceDifferentThanExpectedDataSource(navigationSnapshot)
                ) {
                    offlineRoutePlanner
                } else {
                    onlineRoutePlanner
                }
                // Always uses the update-derived options, even for EV routes; this branch does not
                // go through selectRoutePlanningOptions.
                val options = adjustForRoutePlanner(
                    options = routePlanningOptions,
                    routePlanner = routePlanner,
                    navigationSnapshot = navigationSnapshot,
                    updateOptions = updateOptions,
                )

                postFallbackRouteReplanResultEvent(
                    planRouteUpdatesAsFlows(
                        options,
                        routePlanner,
                    ).toList(),
                    navigationSnapshot,
                    SourceChangeRouteReplanReason.CONTINUOUS_REPLANNING,
                )
            }
        }
        // The returned list is in emission order and may mix successes and failures;
        // RoutingExceptions never escape as exceptions from the branches above.
        return routeReplanningResult
    }

    /**
     * Non-EV routes, and EV routes replanned on the source they already came from, get update
     * options adjusted for the planner. An EV route moving to another source gets the full replan
     * options instead.
     */
    private fun selectRoutePlanningOptions(
        updateOptions: UpdateOptions,
        routeUpdateOptions: RoutePlanningOptions,
        fullReplanOptions: RoutePlanningOptions,
        routePlanner: RoutePlanner,
        navigationSnapshot: NavigationSnapshot,
    ): RoutePlanningOptions {
        return if (!isEvRoute(navigationSnapshot) || getComputationSource(routePlanner) == navigationSnapshot.currentRoute.computationSource) {
            adjustForRoutePlanner(
                routeUpdateOptions,
                routePlanner,
                navigationSnapshot,
                updateOptions,
            )
        } else {
            fullReplanOptions
        }
    }

    /**
     * Unlike isIncompatibleSource, this treats Online and Cache as different sources.
     */
    @VisibleForTesting
    internal fun isSynchronousFallback(navigationSnapshot: NavigationSnapshot, route: Route): Boolean =
        navigationSnapshot.currentRoute.computationSource != route.computationSource

    /**
     * A route counts as EV whenever the current plan carries charging options, whatever their
     * content.
     */
    @VisibleForTesting
    internal fun isEvRoute(navigationSnapshot: NavigationSnapshot): Boolean =
        navigationSnapshot.currentRoutePlan.routePlanningOptions.chargingOptions != null

    /**
     * Each toggle check calls FeatureToggleController again, so the value reflects the toggle's
     * state at that moment.
     */
    private fun isBackToRouteEnabled() = FeatureToggleController.isEnabled(HybridOnlineFirstBackToRouteFeature)

    private fun isSynchronousFallbackEnabled() = FeatureToggleController.isEnabled(HybridOnlineFirstSynchronousFallbackFeature)

    private fun isContinuousReplanningEnabled() = FeatureToggleController.isEnabled(HybridOnlineFirstContinuousReplanningFeature)

    /**
     * Removes successful offline routes whose planning reason is BetterProposal. Failures, and
     * routes of any other source or reason, are kept in order.
     */
    private fun List<Either<RoutePlanningFailureDetails, Route>>.dropOfflineBetterRoute(): List<Either<RoutePlanningFailureDetails, Route>> =
        filterNot { result ->
            val route = when (result) {
                is Either.Left -> null
                is Either.Right -> result.rightValue
            }
            route != null &&
                route.planningReason == PlanningReason.BetterProposal &&
                route.computationSource is ComputationSource.Offline
        }

    /**
     * Exceptions thrown by advanceGuidanceProgress are turned into an UnknownFailure; a failure it
     * returns is passed through unchanged. Both end up wrapped as RoutePlanningFailure.
     */
    private fun planRouteIncrementOnline(
        routeIncrementOptions: RouteIncrementOptions,
    ): Result<RouteReplannerResponse, RouteReplanningFailure.RoutePlanningFailure> {
        return runCatching {
            onlineRoutePlanner.advanceGuidanceProgress(routeIncrementOptions)
        }.fold(
            onSuccess = { it },
            onFailure = { Result.failure(RoutingFailure.UnknownFailure(it.message ?: "Unknown failure")) },
        ).map { route ->
            RouteReplannerResponse(routes = listOf(route), routePlanningOptions = route.plannedWith!!)
        }.fold(
            onSuccess = { Result.success(it) },
            onFailure = { Result.failure(RouteReplanningFailure.RoutePlanningFailure(it)) },
        )
    }

    /**
     * Same conversion chain as the online variant, except that the response reuses the increment
     * request's planning options instead of reading them from the route.
     */
    private fun planRouteIncrementOffline(
        routeIncrementOptions: RouteIncrementOptions,
    ): Result<RouteReplannerResponse, RouteReplanningFailure.RoutePlanningFailure> = runCatching {
        offlineRoutePlanner.advanceGuidanceProgress(routeIncrementOptions)
    }.fold(
        onSuccess = { it },
        onFailure = { Result.failure(RoutingFailure.UnknownFailure(it.message ?: "Unknown failure")) },
    ).map { route ->
        RouteReplannerResponse(routes = listOf(route), routePlanningOptions = routeIncrementOptions.planningOptions)
    }.fold(
        onSuccess = { Result.success(it) },
        onFailure = { Result.failure(RouteReplanningFailure.RoutePlanningFailure(it)) },
    )

    /**
     * True when an offline route is expected on Tilestore, or a non-offline route is expected on
     * Offline. A null selection, or any other data source value, yields false.
     */
    private fun isActiveRouteSourceDifferentThanExpectedDataSource(navigationSnapshot: NavigationSnapshot): Boolean {
        val expectedDataSource = navigationSnapshot.configurationSnapshot.dataSourceSelection?.expectedDataSource
        return if (navigationSnapshot.currentRoute.computationSource is ComputationSource.Offline) {
            expectedDataSource == NavigationDataSource.Tilestore
        } else {
            expectedDataSource == NavigationDataSource.Offline
        }
    }

    private fun isActiveRouteOffline(navigationSnapshot: NavigationSnapshot): Boolean =
        navigationSnapshot.currentRoute.computationSource is ComputationSource.Offline

    /**
     * Only Offline maps to the offline planner; Tilestore and every other data source map to
     * online.
     */
    private fun matchRoutePlanner(expectedDataSource: NavigationDataSource): RoutePlanner = when (expectedDataSource) {
        NavigationDataSource.Tilestore -> onlineRoutePlanner
        NavigationDataSource.Offline -> offlineRoutePlanner
        else -> onlineRoutePlanner
    }

    /**
     * Equality with a fresh Offline instance decides the match; any other source, Cache included,
     * is planned online.
     */
    private fun matchRoutePlanner(computationSource: ComputationSource): RoutePlanner = when (computationSource) {
        ComputationSource.Offline() -> offlineRoutePlanner
        else -> onlineRoutePlanner
    }

    /**
     * Predicts whether the vehicle will reach the next remaining stop with less energy than
     * planned minus a buffer. Any missing input (not motorized, no electric charge, no remaining
     * stop, no arrival energy or budget) yields false.
     */
    private fun hasInsufficientCharge(navigationSnapshot: NavigationSnapshot): Boolean {
        val route = navigationSnapshot.currentRoute
        val routeProgress = navigationSnapshot.currentRouteProgress
        val vehicleProfile: Vehicle = navigationSnapshot.vehicleProfile
        if (vehicleProfile !is Motorized) return false

        val vehicleEnergy = vehicleProfile.electricEngine?.chargeLevel?.currentCharge ?: return false
        val remainingRouteStopId = routeProgress.remainingRouteStopsProgress.firstOrNull()?.routeStopId ?: return false

        // Target energy is the planned arrival energy minus a safety buffer
        val routeStop = route.routeStops.first { it.id == remainingRouteStopId }
        val arrivalEnergy = routeStop.arrivalEnergy ?: return false
        // The buffer is the smaller of 30% of the planned arrival energy and 2% of the battery's
        // maximum charge. For example, 20 kWh arrival and 80 kWh capacity give min(6, 1.6) = 1.6,
        // so the target is 18.4 kWh.
        val targetEnergy =
            arrivalEnergy - (
                Energy.kilowattHours(
                    minOf(
                        arrivalEnergy.inKilowattHours() * ARRIVAL_CHARGE_BUFFER_PERCENTAGE,
                        vehicleProfile.electricEngine!!.chargeLevel!!.maxCharge.inKilowattHours() * BATTERY_CAPACITY_BUFFER_PERCENTAGE,
                    ),
                )
                )

        // Compare with the vehicle energy along the route
        // Remaining budget at the moment when reading the telemetry
        val remainingEnergyTelemetry = (
            route.remainingBudgetAt(
                routeProgress.distanceAlongRoute,
            ) as? Result.Success
            )?.value as? Consumption.Energy
        // Remaining budget at the moment when the route was planned
        val remainingEnergyPlanned = currentRouteLeg(route, routeProgress)?.summary?.remainingBudget as? Consumption.Energy

        if (remainingEnergyTelemetry != null && remainingEnergyPlanned != null) {
            // Subtracts the budget change between the planned and the current position from the
            // current charge. For example, 30 kWh now, with budgets of 25 at telemetry and 10
            // planned, gives 30 - 15 = 15 kWh, which is below 18.4, so the route counts as short
            // of charge.
            val vehicleEnergyAtArrival = vehicleEnergy - (remainingEnergyTelemetry.amount - remainingEnergyPlanned.amount)
            return vehicleEnergyAtArrival < targetEnergy
        }
        return false
    }

    /**
     * Compares now plus remaining travel time with the arrival time stored in the route summary; a
     * deviation of more than 30 minutes either way counts as outdated.
     */
    private fun isEtaOutdated(navigationSnapshot: NavigationSnapshot): Boolean {
        val currentRoute = navigationSnapshot.currentRoute
        val currentRouteProgress = navigationSnapshot.currentRouteProgress
        val routeArrivalTimeWithZoneInMillis: Duration = currentRoute.summary.arrivalTimeWithZone.timeInMillis.milliseconds

        // For example, a remaining time of 50 minutes against a stored arrival 15 minutes from now
        // gives a 35-minute difference, which is above the threshold.
        val estimatedArrivalTime = timeProvider.currentTimeMillis().milliseconds + currentRouteProgress.remainingTime
        val duration = estimatedArrivalTime - routeArrivalTimeWithZoneInMillis
        val outdated = duration.absoluteValue > FALLBACK_REPLANNING_ETA_DEVIATION_THRESHOLD

        return outdated
    }

    /**
     * Wraps the planners' route flow into Either values. Successes are sent as Right; a
     * RoutingException ends the flow with one Left, and other exceptions end it with nothing sent.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun planRouteUpdatesAsFlows(
        primaryRoutePlanningOptions: RoutePlanningOptions,
        primaryRoutePlanner: RoutePlanner,
        fallbackRoutePlanningOptions: RoutePlanningOptions? = null,
        fallbackRoutePlanner: RoutePlanner? = null,
        flowExecutionPolicy: FlowExecutionPolicy = FlowExecutionPolicy.Fallback,
    ): Flow<Either<RoutePlanningFailureDetails, Route>> = channelFlow {
        // Without both a fallback planner and fallback options, the primary flow runs alone and
        // the policy is ignored.
        val primaryRoutePlanning = primaryRoutePlanner.planRouteAsFlow(primaryRoutePlanningOptions)
        // The fallback planner is only involved when both the planner and its options are given
        val routePlanning = if (fallbackRoutePlanner != null && fallbackRoutePlanningOptions != null) {
            FlowExecutorFactory
                .create(flowExecutionPolicy)
                .execute(primaryRoutePlanning, fallbackRoutePlanner.planRouteAsFlow(fallbackRoutePlanningOptions))
        } else {
            primaryRoutePlanning
        }
        // The catch operator stops collection at the first error, so routes already sent are kept
        // but nothing after the failure is emitted.
        routePlanning
            .catch { cause ->
                val failedSource = (cause as? RoutingException)?.routingFailure?.computationSource
                    ?: getComputationSource(primaryRoutePlanner)
                // The failed source is the failure's own source when known, otherwise the primary
                // planner's source. When there is no fallback, the primary options stand in as the
                // fallback options.
                handleRoutePlanningFailure(
                    cause,
                    primaryRoutePlanner,
                    primaryRoutePlanningOptions,
                    fallbackRoutePlanningOptions ?: primaryRoutePlanningOptions,
                    failedSource,
                )?.let { send(it) }
            }
            .collect { route -> send(Either.right(route)) }
    }

    /**
     * Turns a routing failure into a Left carrying the options of the planner that failed; a null
     * return means the throwable was not a RoutingException and only a warning is logged.
     */
    internal fun handleRoutePlanningFailure(
        cause: Throwable,
        primaryRoutePlanner: RoutePlanner,
        primaryRoutePlanningOptions: RoutePlanningOptions,
        fallbackRoutePlanningOptions: RoutePlanningOptions,
        computationSource: ComputationSource,
    ): Either<RoutePlanningFailureDetails, Route>? {
        if (cause !is RoutingException) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(TAG, LogLevel.WARN, "Unknown failure: $cause", null)
            }
            return null
        }

        val failure = cause.routingFailure
        // If the failure's source is not the primary planner's, it is attributed to the fallback
        // and its options are reported.
        val primaryRoutePlanningOptionsMatchingSource = getComputationSource(primaryRoutePlanner) == failure.computationSource
        val options = if (primaryRoutePlanningOptionsMatchingSource) {
            primaryRoutePlanningOptions
        } else {
            fallbackRoutePlanningOptions
        }

        return RoutePlanningFailureDetails(
            failure,
            routePlannningOptions = options,
            computationSource = computationSource,
        ).left()
    }

    /**
     * Walks the legs, adding their lengths, and returns the first leg whose cumulative end reaches
     * the current distance. With legs of 10 km and 20 km at 15 km along, it returns the second
     * leg; beyond the total length it returns null.
     */
    private fun currentRouteLeg(
        originalRoute: Route,
        originalRouteProgress: RouteProgress,
    ): RouteLeg? {
        var covered = Distance.ZERO
        for (leg in originalRoute.legs) {
            covered += leg.summary.length
            if (covered >= originalRouteProgress.distanceAlongRoute) {
                return leg
            }
        }
        return null
    }

    private fun NavigationSnapshot.currentRouteSource(): ComputationSource = currentRoute.computationSource

    /**
     * Posts a failure event for each qualifying failure and a success event only for the first
     * successful route from an incompatible source. It returns the list untouched so that callers
     * can chain on it.
     */
    private fun postFallbackRouteReplanResultEvent(
        routes: List<Either<RoutePlanningFailureDetails, Route>>,
        navigationSnapshot: NavigationSnapshot,
        reason: SourceChangeRouteReplanReason,
    ): List<Either<RoutePlanningFailureDetails, Route>> {
        val activeRouteSource = navigationSnapshot.currentRouteSource()

        for (result in routes) {
            if (result is Either.Left) {
                val failure = result.leftValue
                // Failures from compatible sources, network failures and a repeated offline
                // map-matching failure are not reported.
                if (failure.computationSource.isIncompatibleSource(activeRouteSource) &&
                    failure.routingFailure !is RoutingFailure.NetworkFailure &&
                    !isConsecutiveMapMatchingFailure(failure, navigationSnapshot)
                ) {
                    routeReplannerTelemetryClient
                        .postSourceChangeRouteReplanFailedEvent(
                            reason,
                            activeRouteSource,
                            failure.computationSource,
                            failure.routePlannningOptions.reconstructionMode,
                            failure.routingFailure,
                        )
                }
            }
            if (result !is Either.Right) {
                continue
            }
            val route = result.rightValue
            if (!route.computationSource.isIncompatibleSource(activeRouteSource)) {
                continue
            }
            routeReplannerTelemetryClient.postSourceChangeRouteReplanSuccessEvent(
                reason,
                activeRouteSource,
                route.computationSource,
                route.plannedWith?.reconstructionMode,
                route.id,
            )
            // Stopping after the first reported success also skips failure events for any entries
            // later in the list.
            break
        }

        return routes
    }

    /**
     * True only when the last replan failed with an offline map-matching failure and the new
     * failure is also an offline map-matching failure. An empty history or a last replan that
     * succeeded gives false.
     */
    private fun isConsecutiveMapMatchingFailure(
        failureDetails: RoutePlanningFailureDetails,
        navigationSnapshot: NavigationSnapshot,
    ): Boolean {
        val lastReplanning: HistoryReplanning = navigationSnapshot.historySnapshot.replanHistory.lastOrNull() ?: return false

        return when (val status = lastReplanning.status) {
            is RouteReplanningStatus.Success -> false
            is RouteReplanningStatus.Failure -> {
                val previousFailure = (status.failure as? RouteReplanningFailure.RoutePlanningFailure)?.routingFailure
                previousFailure != null &&
                    previousFailure.computationSource == ComputationSource.Offline() &&
                    failureDetails.computationSource == ComputationSource.Offline() &&
                    previousFailure is RoutingFailure.MapMatchingFailure &&
                    failureDetails.routingFailure is RoutingFailure.MapMatchingFailure
            }
        }
    }

    /**
     * Equal sources, and Online paired with Cache in either order, count as compatible; a null
     * other source is always incompatible.
     */
    private fun ComputationSource.isIncompatibleSource(otherSource: ComputationSource?) =
        this != otherSource &&
            !(this is ComputationSource.Online && otherSource is ComputationSource.Cache) &&
            !(this is ComputationSource.Cache && otherSource is ComputationSource.Online)

    /**
     * Skipping applies only with synchronous fallback or continuous replanning on, and when the
     * fetched route is from an incompatible source or follows a forced back-to-route refresh from
     * any different source. For example, an Online route replaced by a Cache route is skipped only
     * in the refresh case.
     */
    @VisibleForTesting
    internal fun shouldSkipRouteMerging(
        navigationSnapshot: NavigationSnapshot,
        fetchedRoutes: List<Route>,
    ): Boolean {
        val currentRouteSource = navigationSnapshot.currentRouteSource()
        // The first fetched route stands for the whole list; an empty list throws
        // NoSuchElementException.
        val originalRouteSource = fetchedRoutes.first().computationSource

        val isFallbackToDifferentSource = currentRouteSource.isIncompatibleSource(originalRouteSource)
        val isBackToRouteWithDifferentSource = isBackToRouteEnabled() &&
            navigationSnapshot.requireForceRefresh() &&
            currentRouteSource != originalRouteSource

        return (isSynchronousFallbackEnabled() || isContinuousReplanningEnabled()) &&
            (isFallbackToDifferentSource || isBackToRouteWithDifferentSource)
    }

    @VisibleForTesting
    internal fun prepareRouteReplannerResponseWithoutMerging(
        navigationSnapshot: NavigationSnapshot,
        fetchedRoutes: List<Route>,
        adjustedRoutePlanningOptions: RoutePlanningOptions,
    ): RouteReplannerResponse {
        // Requires a trip snapshot; the active route's current options are merged with the
        // adjusted ones by the result processor.
        val currentOptions = navigationSnapshot.tripSnapshot!!.activeRoute.routePlan.routePlanningOptions
        val updatedOptions = routePlanningResultProcessor.adjustOptionsForFallback(currentOptions, adjustedRoutePlanningOptions)
        return RouteReplannerResponse(
            routes = fetchedRoutes,
            routePlanningOptions = updatedOptions,
        )
    }

    private fun calculateStickCutoffDistance(navigationSnapshot: NavigationSnapshot) = stickCutoffCalculator.calculate(navigationSnapshot)

    /**
     * Public within the module so that collaborators can use this receiver-plus-snapshot form.
     */
    internal fun Route.removeDepartInstruction(navigationSnapshot: NavigationSnapshot) =
        removeRouteDepartInstruction(navigationSnapshot.currentRouteProgress.distanceAlongRoute, navigationSnapshot.currentRoute.plannedWith?.guidanceOptions?.language)

    @VisibleForTesting
    internal fun postBackToRouteRequestedEvent() {
        routeReplannerTelemetryClient.postBackToRouteRequestedEvent()
    }

    @VisibleForTesting
    internal fun postBackToRouteSuccessEvent(computationSource: ComputationSource) {
        routeReplannerTelemetryClient.postBackToRouteSucceededEvent(computationSource)
    }

    private fun postBackToRouteFailureEvent(computationSource: ComputationSource, routingFailure: RoutingFailure) {
        routeReplannerTelemetryClient.postBackToRouteFailedEvent(computationSource, routingFailure)
    }

    /**
     * The online and offline wrappers only fix which planner adjustForRoutePlanner adapts the
     * options to.
     */
    private fun adjustForOnlinePlanner(
        options: RoutePlanningOptions,
        navigationSnapshot: NavigationSnapshot,
        updateOptions: UpdateOptions,
    ): RoutePlanningOptions = adjustForRoutePlanner(
        options = options,
        navigationSnapshot = navigationSnapshot,
        routePlanner = onlineRoutePlanner,
        updateOptions = updateOptions,
    )

    private fun adjustForOfflinePlanner(
        options: RoutePlanningOptions,
        navigationSnapshot: NavigationSnapshot,
        updateOptions: UpdateOptions,
    ): RoutePlanningOptions = adjustForRoutePlanner(
        options = options,
        navigationSnapshot = navigationSnapshot,
        routePlanner = offlineRoutePlanner,
        updateOptions = updateOptions,
    )

    /**
     * Uses Track when the planner and the current route differ in being offline, and Update
     * otherwise. For example, an offline planner for an online route uses Track.
     */
    private fun adjustForRoutePlanner(
        options: RoutePlanningOptions,
        routePlanner: RoutePlanner,
        navigationSnapshot: NavigationSnapshot,
        updateOptions: UpdateOptions,
    ): RoutePlanningOptions {
        val currentRouteSource = navigationSnapshot.currentRouteSource()
        val isRoutePlannerOffline = getComputationSource(routePlanner) == ComputationSource.Offline()

        val reconstructionMode = when {
            isRoutePlannerOffline && !currentRouteSource.isOffline() -> ReconstructionMode.Track
            !isRoutePlannerOffline && currentRouteSource.isOffline() -> ReconstructionMode.Track
            else -> ReconstructionMode.Update
        }

        // Options with no reconstruction mode stay null, and a mode that already matches is kept;
        // only a mode that conflicts is replaced.
        val updatedPlanningOptions = options.takeIf {
            it.reconstructionMode == null || it.reconstructionMode == reconstructionMode
        } ?: options.copy(reconstructionMode = reconstructionMode)

        return adjustItineraryDestination(updatedPlanningOptions, updateOptions = updateOptions)
    }

    /**
     * For any mode other than Update, including null, the destination is replaced with the one
     * from the update options, while the rest of the itinerary stays as built.
     */
    private fun adjustItineraryDestination(
        options: RoutePlanningOptions,
        updateOptions: UpdateOptions,
    ): RoutePlanningOptions = if (options.reconstructionMode ==
        ReconstructionMode.Update
    ) {
        options
    } else {
        options.let { planningOptions ->
            planningOptions.copy(
                itinerary = planningOptions.itinerary.copy(destination = updateOptions.routePlanningOptions.itinerary.destination),
            )
        }
    }

    private fun ComputationSource.isOffline(): Boolean = this is ComputationSource.Offline

    /**
     * Only the cache planner is closed here; the online and offline planners are not closed by
     * this class.
     */
    override fun close() {
        cacheRoutePlanner?.close()
    }

    companion object {
        val TAG = RouteReplannerService::class
        /**
         * Fraction of the planned arrival energy used as a safety buffer in hasInsufficientCharge,
         * capped by the battery-capacity fraction below.
         */
        private const val ARRIVAL_CHARGE_BUFFER_PERCENTAGE = 0.3
        private const val BATTERY_CAPACITY_BUFFER_PERCENTAGE = 0.02
        /**
         * An ETA deviation above this span, in either direction, triggers the ETA-outdated replan
         * branch.
         */
        private val FALLBACK_REPLANNING_ETA_DEVIATION_THRESHOLD = 30.minutes
    }

    /**
     * Replans one alternative route, not the current one, on the planner of its own source and
     * keeps its id. Every thrown error, including failed lookups or checks, becomes an
     * UnknownFailure carrying the message.
     */
    fun updateAlternative(
        navigationSnapshot: NavigationSnapshot,
        routeId: RouteId,
    ): Result<RouteReplannerResponse, RouteReplanningFailure> = runCatching {
        // The id must belong to a route snapshot; otherwise requireNotNull throws, and the
        // exception is turned into a failure below.
        val routeSnapshot = requireNotNull(navigationSnapshot.routeSnapshots.firstOrNull { it.routePlan.route.id == routeId }) {
            "Route with id $routeId not found in navigation snapshot"
        }

        require(routeSnapshot.routePlan.route.id != navigationSnapshot.currentRoute.id) {
            "RouteId $routeId points to the current route instead of an alternative route"
        }

        val updateOptions = navigationSnapshot.toUpdateOptions(routeSnapshot)
        val originalPlanningOptions = updateOptions.routePlanningOptions
        // Planning options are rebuilt with AlternativeRoutesOptions(0), while the original
        // options are kept for restoring stop coordinates.
        val adjustedPlanningOptions = updateOptions
            .toRoutePlanningOptions(AlternativeRoutesOptions(0))

        val routePlanner = matchRoutePlanner(routeSnapshot.routePlan.route.computationSource)
        // Uses the blocking planRoute, so unlike the other paths no flow or fallback planner is
        // involved.
        when (val planningResult = routePlanner.planRoute(adjustedPlanningOptions)) {
            is Result.Success -> {
                val structuredRoutes = planningResult.value.routes
                    .restoreRouteStopsCoordinate(originalPlanningOptions)

                // Only the first planned route is validated, against the alternative at its own
                // progress distance; a validation failure comes back through toResult.
                routePlanningResultProcessor.validateReplannedRoute(
                    routeSnapshot.routePlan.route,
                    structuredRoutes.first(),
                    routeSnapshot.routeProgress.distanceAlongRoute,
                ).map { replannedRoutes ->
                    val route = replannedRoutes.routes.first().restoreForkPoints(routeSnapshot.routePlan.route)
                    val updatedRoute = route.copy(id = routeId)
                    RouteReplannerResponse(
                        routes = listOf(updatedRoute),
                        routePlanningOptions = adjustedPlanningOptions,
                    )
                }.toResult()
            }

            is Result.Failure -> Result.failure(RouteReplanningFailure.RoutePlanningFailure(planningResult.failure))
        }
    }.fold(
        onSuccess = { it },
        onFailure = {
            Result.failure(RouteReplanningFailure.RoutePlanningFailure(RoutingFailure.UnknownFailure(it.message ?: "Unknown failure")))
        },
    )
}
