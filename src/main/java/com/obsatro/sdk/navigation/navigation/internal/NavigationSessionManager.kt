/*
 * Runs one navigation session: it creates the session on start or resume, pushes each location
 * trigger through a fixed order of engine steps, applies route changes and posts telemetry about
 * routes and charging. Most engine-step handlers share one NavigationSessionWriter, and several
 * telemetry helpers share one RouteSession, so every step reads and writes the same session and
 * progress state. setActiveRoutePlanInternal must run first and only once. onRouteAdded then links
 * the location source to the scheduler so that each trigger queues runProcessLoop.
 * departFromWaypoint, enqueueAction, setActiveRoutePlan and selectActiveRoute queue their writes
 * on scheduler channels, while arriveAtWaypoint, start and resumeNavigation write through the
 * controller directly.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Energy
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.collections.addOrThrow
import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.toEither
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.location.geoLocation
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.HistoryPoint
import com.obsatro.sdk.navigation.NavigationMode
import com.obsatro.sdk.navigation.NavigationOptions
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.NavigationState
import com.obsatro.sdk.navigation.RouteAddedReason
import com.obsatro.sdk.navigation.RoutePlan
import com.obsatro.sdk.navigation.RouteRemovedReason
import com.obsatro.sdk.navigation.SessionId
import com.obsatro.sdk.navigation.SynchronizedNavigationEngineRegistry
import com.obsatro.sdk.navigation.UnitSystemType
import com.obsatro.sdk.navigation.arrival.WaypointState
import com.obsatro.sdk.navigation.activeRouteGuidanceLanguage
import com.obsatro.sdk.navigation.announcement.AnnouncementConflictResolutionStrategy
import com.obsatro.sdk.navigation.common.chargeLevel
import com.obsatro.sdk.navigation.common.hasChargeLevel
import com.obsatro.sdk.navigation.common.routeLegForProgress
import com.obsatro.sdk.navigation.datastoremaintenance.DataStoreMaintenanceEngine
import com.obsatro.sdk.navigation.datastoremaintenance.LockedDataStoreHandle
import com.obsatro.sdk.navigation.featuretoggle.TrafficJamWarningFeature
import com.obsatro.sdk.navigation.guidance.AnnouncementMode
import com.obsatro.sdk.navigation.guidance.LaneGuidanceProcessor
import com.obsatro.sdk.navigation.horizon.HorizonOptions
import com.obsatro.sdk.navigation.junctionview.JunctionViewMode
import com.obsatro.sdk.navigation.navigationresumesnapshot.NavigationResumeSnapshot
import com.obsatro.sdk.navigation.navigationresumesnapshot.NavigationResumeSnapshotFailure
import com.obsatro.sdk.navigation.orchestrator.domain.replan.ReplannedRouteAcceptanceSpecification
import com.obsatro.sdk.navigation.replanning.BetterProposalAcceptanceMode
import com.obsatro.sdk.navigation.replanning.DeviationReplanningMode
import com.obsatro.sdk.navigation.replanning.RouteMergingFallbackMode
import com.obsatro.sdk.navigation.replanning.RouteReplanningReason
import com.obsatro.sdk.navigation.routecomparison.projectedStateOfChargeLowerThanRequired
import com.obsatro.sdk.navigation.telemetry.ChargingState
import com.obsatro.sdk.navigation.telemetry.ChargingStateChangedEvent
import com.obsatro.sdk.navigation.telemetry.NavigationResumeFailedEvent
import com.obsatro.sdk.navigation.telemetry.NavigationResumeInitiatedEvent
import com.obsatro.sdk.navigation.telemetry.NavigationSettingsEvent
import com.obsatro.sdk.navigation.telemetry.NavigationStartedEvent
import com.obsatro.sdk.navigation.telemetry.RouteAppliedReason
import com.obsatro.sdk.navigation.telemetry.RouteManuallyActivatedEvent
import com.obsatro.sdk.navigation.telemetry.RouteManuallyActivatedReason
import com.obsatro.sdk.navigation.telemetry.RouteReplanReason
import com.obsatro.sdk.navigation.telemetry.StoppedAtChargingStationEvent
import com.obsatro.sdk.navigation.telemetry.SuggestedChargeReachedEvent
import com.obsatro.sdk.routing.options.WaypointType
import com.obsatro.sdk.routing.options.calculation.ReconstructionMode
import com.obsatro.sdk.routing.route.Consumption
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.telemetry.LocationEvent
import com.obsatro.sdk.telemetry.Telemetry
import com.obsatro.sdk.vehicle.Motorized
import com.obsatro.sdk.vehicle.VehicleProvider
import com.obsatro.sdk.vehicle.featuretoggle.VehicleDataCollectionFeature
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.trySendBlocking
import java.util.Locale
import java.util.UUID

/**
 * Owns the handlers and telemetry helpers of one navigation session and orders their work.
 * preferredLanguage, deviationReplanningMode and routeMergingFallbackMode are read only when
 * setActiveRoutePlanInternal builds the session. unitSystemType is used only while the controller
 * is not yet initialized. junctionViewMode and announcementConflictResolutionStrategy are read
 * each time a resume snapshot is built, and junctionViewMode also when the settings event is
 * posted. A null announcementMode or announcementsEnabled leaves the guidance engine's value
 * unchanged in onRouteAdded. replannedRouteAcceptanceSpecification is only handed to the replan
 * coordinator.
 */
internal class NavigationSessionManager(
    val locationSource: LocationSource,
    val sessionController: NavigationSessionController,
    val navigationEngineRegistry: SynchronizedNavigationEngineRegistry,
    val routeReplanningClient: RouteReplanningClient,
    private val timeProvider: SystemClockTimeProvider,
    val processTrigger: StandaloneNavigationTrigger,
    val vehicleProvider: VehicleProvider,
    val navigationTelemetryClient: NavigationTelemetryClient,
    val navigationProcessScheduler: NavigationProcessScheduler,
    private val betterProposalAcceptanceMode: BetterProposalAcceptanceMode,
    var deviationReplanningMode: DeviationReplanningMode,
    replannedRouteAcceptanceSpecification: ReplannedRouteAcceptanceSpecification,
    val navigationMode: NavigationMode,
    var unitSystemType: UnitSystemType,
    var preferredLanguage: Locale,
    var junctionViewMode: JunctionViewMode,
    var announcementConflictResolutionStrategy: AnnouncementConflictResolutionStrategy,
    var routeMergingFallbackMode: RouteMergingFallbackMode,
    private val announcementMode: AnnouncementMode?,
    private val announcementsEnabled: Boolean?,
) {

    companion object {

        /**
         * Class reference used as the tag for every Logger call made by this class's own methods.
         */
        val logClass = NavigationSessionManager::class
    }

    /**
     * The one RouteSession shared by routeProgressTracker, chargingStateTracker,
     * vehicleDataCollector and routeSelectionHandler. updateChargingState keeps its state in
     * progressTracker and updateVehicleDataCollection keeps its state in deviationTracker, so all
     * of these helpers see the same values.
     */
    private val routeProgressCollector = RouteSession()

    /**
     * Shared by mapMatchingHandler and chargingStationHandler, so both location-context steps in
     * runProcessLoop work on the same provider instance.
     */
    val locationContextProvider = LocationContextProvider()

    /**
     * The feature toggle is read once, when the manager is built. The horizonOptions of this
     * object are registered when the session is created, and runProcessLoop turns its cache into
     * the warning list on every step.
     */
    val trafficJamWarningState = HorizonConfig(
        FeatureToggleController.isEnabled(TrafficJamWarningFeature),
    )

    /**
     * Kept as a public field for the lane guidance steps of the processing loop, which receive
     * this manager instead of single handlers.
     */
    val laneGuidanceProcessor = LaneGuidanceProcessor()

    /**
     * Besides posting route updates, this object is passed as the consumption handler to the
     * charging tracker, the replan coordinator, both NavigationComponents instances and both
     * waypoint handlers. All of their consumption telemetry therefore goes through one instance
     * that shares routeProgressCollector.
     */
    val routeProgressTracker = ConsumptionTelemetry(
        telemetrySession = routeProgressCollector,
        navigationTelemetryClient = navigationTelemetryClient,
    )

    /**
     * Only its timeProvider, its telemetrySession and its consumption handler are used here:
     * updateChargingState reads the clock and the progress state, and notifyChargingTrip forwards
     * route updates.
     */
    private val chargingStateTracker = NavigationTelemetryContext(
        telemetrySession = routeProgressCollector,
        navigationTelemetryClient = navigationTelemetryClient,
        timeProvider = timeProvider,
        consumptionAnnotationTelemetryHandler = routeProgressTracker,
    )

    /**
     * updateVehicleDataCollection calls postDriverProfile on it whenever the leg, route or
     * charging situation changes.
     */
    private val vehicleDataCollector = DriverProfileEventPublisher(
        telemetrySession = routeProgressCollector,
        navigationTelemetryClient = navigationTelemetryClient,
    )

    /**
     * Receives the value that the conflict strategy had at construction. Assigning a new strategy
     * to the var afterwards changes only what resume snapshots report, not this manager.
     * onRouteAdded clears its lastResolution when the active route changes.
     */
    val announcementManager = AnnouncementManager(
        announcementConflictResolutionStrategy,
        navigationTelemetryClient,
        timeProvider,
    )

    /**
     * The single writer handed to nearly every step handler. Each write lambda receives the
     * session, a snapshot and an event publisher, which the step actions are invoked with.
     */
    private val navigationDispatcher = NavigationSessionWriter(
        sessionController = sessionController,
        engineRegistry = navigationEngineRegistry,
    )

    /**
     * Used only by the data source selection step, which runs at the start of every processing
     * step, before the data store is locked.
     */
    private val startupProcessor = NavigationEngineHolder(
        engineInvoker = navigationDispatcher,
    )

    /**
     * Feeds ReplannedRouteIntake, which runs first among the locked ActiveGuidance steps so that a
     * replanned route is taken in before projection and location matching.
     */
    private val replanningHandler = ReplanCoordinator(
        engineInvoker = navigationDispatcher,
        replannedRouteAcceptanceSpecification = replannedRouteAcceptanceSpecification,
        navigationTelemetryClient = navigationTelemetryClient,
        consumptionAnnotationTelemetryHandler = routeProgressTracker,
    )

    /**
     * Run directly, not through a write lambda, while the data store lock is held during
     * ActiveGuidance.
     */
    private val dataStoreMaintenanceController = DataStoreMaintenanceController(
        engineInvoker = navigationDispatcher,
    )

    private val engineStateController = EngineInvokerHolder3(
        engineInvoker = navigationDispatcher,
    )

    /**
     * Used by the history update step, which runs only when a real location arrived, not when the
     * position is extrapolated.
     */
    private val locationReporter = NavigationHistoryHandler(
        engineInvoker = navigationDispatcher,
    )

    /**
     * Combines the shared location context provider with the traffic jam horizon config for the
     * horizon update step.
     */
    private val mapMatchingHandler = NavigationContext(
        engineInvoker = navigationDispatcher,
        locationContextProvider = locationContextProvider,
        horizonForWarningsProvider = trafficJamWarningState,
    )

    /**
     * Used by the location context step that closes both the real-location and the
     * extrapolated-location branches of runProcessLoop.
     */
    private val chargingStationHandler = LocationContextService(
        engineInvoker = navigationDispatcher,
        locationContextProvider = locationContextProvider,
    )

    /**
     * runExtrapolation is called only when the trigger carried no location. A non-null result lets
     * the matching steps run without a fresh fix.
     */
    private val activeGuidanceHandler = ExtrapolationRunner(
        navigationDispatcher,
    )

    private val guidanceSyncHandler = EngineInvokerHolder(
        engineInvoker = navigationDispatcher,
    )

    /**
     * Also holds the shared telemetry session, so the progress calculation step can report through
     * it.
     */
    private val routeSelectionHandler = TelemetryReporter(
        engineInvoker = navigationDispatcher,
        telemetrySession = routeProgressCollector,
        navigationTelemetryClient = navigationTelemetryClient,
    )

    /**
     * Built with the same arguments as deviationHandler but kept as a separate instance. This one
     * drives TrackingStateHandler on every ActiveGuidance step, even while deviated.
     */
    private val routeReplanHandler = NavigationComponents(
        engineInvoker = navigationDispatcher,
        routeReplanningClient = routeReplanningClient,
        navigationTelemetryClient = navigationTelemetryClient,
        consumptionAnnotationTelemetryHandler = routeProgressTracker,
    )

    /**
     * The second NavigationComponents instance, used only by DestinationArrivalCheck, which runs
     * only while on route and not yet at the destination.
     */
    private val deviationHandler = NavigationComponents(
        engineInvoker = navigationDispatcher,
        routeReplanningClient = routeReplanningClient,
        navigationTelemetryClient = navigationTelemetryClient,
        consumptionAnnotationTelemetryHandler = routeProgressTracker,
    )

    /**
     * Unlike most handlers, it takes the engine registry directly instead of the writer. It is
     * combined with the departure handler in routeStateReporter.
     */
    private val waypointHandler = WaypointArrivalHandler(
        consumptionAnnotationTelemetryHandler = routeProgressTracker,
        engineRegistry = navigationEngineRegistry,
        navigationTelemetryClient = navigationTelemetryClient,
    )

    val routeRecalcHandler = WaypointDepartureHandler(
        consumptionAnnotationTelemetryHandler = routeProgressTracker,
        navigationTelemetryClient = navigationTelemetryClient,
    )

    /**
     * Bundles arrival and departure processing for WaypointStatusChecker in runProcessLoop.
     */
    val routeStateReporter = WaypointProcessors(
        engineInvoker = navigationDispatcher,
        waypointArrivalProcessor = waypointHandler,
        waypointDepartureProcessor = routeRecalcHandler,
    )

    /**
     * Gets announcementManager as its conflict resolver, so guidance generated here passes through
     * the same manager whose last resolution is cleared on route change.
     */
    private val tripProgressHandler = GuidanceEngineContext(
        engineInvoker = navigationDispatcher,
        navigationTelemetryClient = navigationTelemetryClient,
        announcementConflictResolver = announcementManager,
        timeProvider = timeProvider,
    )

    /**
     * Process the latest location and updates navigation engine states.
     *
     * @param locationUpdate The latest location update (if available) to process.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    suspend fun runProcessLoop(
        locationUpdate: LastLocation,
    ) {
        // Each step below goes through navigationDispatcher.write. Later steps therefore see what
        // earlier steps wrote, and the order of the steps matters.
        Logger.d(logClass) { "process()" }
        // The vehicle is refreshed first so that every later step in this cycle works with the
        // current vehicle data.
        sessionController.write(VehicleUpdater(this))

        // Data source selection runs on every cycle and in any navigation state, before the lock
        // is taken.
        navigationDispatcher.write { session, snapshot, publisher ->
            DataSourceSelectionAction(startupProcessor)(session, snapshot, publisher)
        }

        // The data store stays locked for the whole processing step.
        lockDataStore().use {
            // Replan intake, data store maintenance and route projection happen only in
            // ActiveGuidance. They run before the new location is applied, so matching uses the
            // updated route.
            if (sessionController.navigationState == NavigationState.ActiveGuidance) {
                navigationDispatcher.write { session, snapshot, publisher ->
                    ReplannedRouteIntake(replanningHandler)(session, snapshot, publisher)
                }
                // Runs while the lock from lockDataStore is held, which may be a no-op lock when
                // no engine exists or locking failed.
                dataStoreMaintenanceController.run()
                // Projection runs after replan intake so it works on any route that was just
                // accepted.
                navigationDispatcher.write { session, snapshot, publisher ->
                    RouteProjectionHandler(engineStateController)(session, snapshot, publisher)
                }
            }

            // A trigger without a location is not dropped. The else branch can still run matching
            // from an extrapolated position.
            val location = locationUpdate.location
            if (location != null) {
                // The location must be written to the session before history, matching, horizon
                // and location context steps read it.
                sessionController.write(LocationUpdater(location))
                navigationDispatcher.write { session, snapshot, publisher ->
                    NavigationHistoryUpdateAction(locationReporter)(session, snapshot, publisher)
                }
                // Location telemetry is posted only for real fixes. The extrapolation branch posts
                // none.
                Telemetry.post(LocationEvent(location.geoLocation))
                navigationDispatcher.write { session, snapshot, publisher ->
                    LocationMatchingHandler(EngineInvokerHolder2(navigationDispatcher))(session, snapshot, publisher)
                }
                navigationDispatcher.write { session, snapshot, publisher ->
                    HorizonUpdateHandler(mapMatchingHandler)(session, snapshot, publisher)
                }
                navigationDispatcher.write { session, snapshot, publisher ->
                    LocationContextProvidingHandler(chargingStationHandler)(session, snapshot, publisher)
                }
            } else if (activeGuidanceHandler.runExtrapolation() != null) {
                // Reached only when there is no location and runExtrapolation returned non-null.
                // It repeats the three matching steps without the history update. With a null
                // extrapolation all three are skipped.
                navigationDispatcher.write { session, snapshot, publisher ->
                    LocationMatchingHandler(EngineInvokerHolder2(navigationDispatcher))(session, snapshot, publisher)
                }
                navigationDispatcher.write { session, snapshot, publisher ->
                    HorizonUpdateHandler(mapMatchingHandler)(session, snapshot, publisher)
                }
                navigationDispatcher.write { session, snapshot, publisher ->
                    LocationContextProvidingHandler(chargingStationHandler)(session, snapshot, publisher)
                }
            }

            // The state is read again from the controller here rather than reused from the first
            // check, so this check sees any state written by the steps above.
            if (sessionController.navigationState == NavigationState.ActiveGuidance) {
                // Lane path generation and progress calculation run before the deviation check, so
                // they run on every ActiveGuidance cycle.
                navigationDispatcher.write { session, snapshot, publisher ->
                    LanePathGenerationAction(guidanceSyncHandler)(session, snapshot, publisher)
                }
                navigationDispatcher.write { session, snapshot, publisher ->
                    ProgressCalculationAction(routeSelectionHandler)(session, snapshot, publisher)
                }
                // Tracking state runs even when the driver has deviated, unlike the steps nested
                // below.
                navigationDispatcher.write { session, snapshot, publisher ->
                    TrackingStateHandler(routeReplanHandler)(session, snapshot, publisher)
                }

                // Route progress is only processed while the driver follows the route.
                if (!sessionController.getSnapshot().tripSnapshot!!.hasDeviated) {
                    // Both this check and the deviation check read tripSnapshot with !!, so
                    // ActiveGuidance without a trip snapshot throws a NullPointerException. After
                    // the destination is reached, the arrival and waypoint checks stop, but
                    // guidance generation below still runs.
                    if (!sessionController.getSnapshot().tripSnapshot!!.hasReachedDestination) {
                        navigationDispatcher.write { session, snapshot, publisher ->
                            DestinationArrivalCheck(deviationHandler)(session, snapshot, publisher)
                        }
                        navigationDispatcher.write { session, snapshot, publisher ->
                            WaypointStatusChecker(routeStateReporter)(session, snapshot, publisher)
                        }
                    }
                    // Guidance is generated only while on route, and after arrival and waypoint
                    // status have been updated for this cycle.
                    navigationDispatcher.write { session, snapshot, publisher ->
                        GuidanceGenerationHandler(tripProgressHandler)(session, snapshot, publisher)
                    }

                    // The guidance engine is fetched from the registry and passed directly into
                    // the lane guidance step together with this manager.
                    val guidanceEngine = navigationEngineRegistry.guidanceEngine
                    navigationDispatcher.write { session, snapshot, publisher ->
                        LaneGuidanceGenerationHandler(guidanceEngine, this@NavigationSessionManager)(
                            session,
                            snapshot,
                            publisher,
                        )
                    }

                    // Charging state goes before vehicle data collection, because
                    // updateVehicleDataCollection reads the progressTracker.isOnRoute value just
                    // computed here. Both run only while on route.
                    updateChargingState()
                    updateVehicleDataCollection()
                }

                // Announcements, full lane guidance and junction views run in ActiveGuidance
                // whether or not the driver has deviated.
                navigationDispatcher.write { session, snapshot, publisher ->
                    AnnouncementProcessor(this@NavigationSessionManager)(session, snapshot, publisher)
                }
                navigationDispatcher.write { session, snapshot, publisher ->
                    FullLaneGuidanceHandler(this@NavigationSessionManager)(session, snapshot, publisher)
                }
                navigationDispatcher.write { session, snapshot, publisher ->
                    JunctionViewUpdateHandler(this@NavigationSessionManager)(session, snapshot, publisher)
                }
            }

            // The warning step runs in every navigation state. When the traffic jam cache is null
            // it gets an empty list instead of skipping.
            val warningEngine = navigationEngineRegistry.warningEngine
            val warnings = trafficJamWarningState.cache?.values?.toList() ?: emptyList()
            navigationDispatcher.write { session, snapshot, publisher ->
                WarningGenerationAction(warningEngine, warnings, this@NavigationSessionManager)(
                    session,
                    snapshot,
                    publisher,
                )
            }

            // The cached snapshot is rebuilt last and while still locked, so readers of
            // cachedSnapshot get the outcome of the whole step.
            sessionController.cachedSnapshot = sessionController.session.createSnapshot()
        }
    }

    /**
     * Returns a handle for use with use. When no maintenance engine exists, or lock throws
     * anything, it returns a NoOpDataStoreLock so that processing goes on without a real lock.
     * Failures are logged as warnings only.
     */
    private fun lockDataStore(): LockedDataStoreHandle {
        val engine: DataStoreMaintenanceEngine? = navigationEngineRegistry.dataStoreMaintenanceEngine
        return try {
            if (engine != null) {
                Logger.v(logClass) { "lockDataStore()" }
                engine.lock()
            } else {
                NoOpDataStoreLock()
            }
        } catch (exception: Throwable) {
            Logger.w(logClass) { "Failed to lock data store - ${exception.message}" }
            NoOpDataStoreLock()
        }
    }

    /**
     * Checks the waypoint synchronously, then queues the departure on the arrival channel.
     * trySendBlocking may block the caller until the channel accepts the lambda.
     */
    fun departFromWaypoint(
        waypoint: RouteStop,
    ) {
        Logger.d(logClass) { "departFromWaypoint($waypoint)" }
        // Throws IllegalArgumentException with this message when no trip snapshot exists, which is
        // the case when the session was started without a route.
        val tripSnapshot = requireNotNull(sessionController.getSnapshot().tripSnapshot) {
            "Navigation has not been started with a route."
        }
        // Any status entry with a matching id passes, whatever its state. For example, with
        // history entries for waypoints A and B, departing from C throws IllegalStateException,
        // while A passes.
        if (
            !tripSnapshot.activeRoute.waypointStatusHistory
                .any { it.waypoint.id == waypoint.id }
        ) {
            throw IllegalStateException("Hasn't arrived at the specified waypoint.")
        }
        // The departure runs later on the arrival channel's consumer, not in this call.
        navigationProcessScheduler.arrivalChannel.trySendBlocking {
            DepartFromWaypointLambda(
                this@NavigationSessionManager,
                waypoint,
            )()
        }
    }

    /**
     * Queues an action that later runs through sessionController.write on the command channel.
     */
    fun enqueueAction(
        action: (NavigationSession, EventPublisher<Event>) -> Unit,
    ) {
        // Before the session exists the action is dropped without any error or log.
        if (sessionController.initialized) {
            navigationProcessScheduler.commandChannel.trySendBlocking { sessionController.write(action) }
        }
    }

    /**
     * Returns a failure without posting telemetry when the session is not initialized. Otherwise
     * it needs an active route in the trip snapshot.
     */
    fun createResumeSnapshotResult() = if (!sessionController.initialized) {
        Result.failure(
            NavigationResumeSnapshotFailure.NoActiveRouteFailure(
                message = "Navigation session is not initialized",
            ),
        )
    } else {
        val navigationSnapshot = sessionController.getSnapshot()
        // The active route from the snapshot is what gets saved, and routeProgress maps only that
        // one route's id to its progress.
        if (navigationSnapshot.tripSnapshot?.activeRoute != null) {
            val tripSnapshot = navigationSnapshot.tripSnapshot!!
            val activeRoute = tripSnapshot.activeRoute
            val dateCreated = timeProvider.currentTimeMillis()
            val unitSystemType = if (sessionController.initialized) {
                sessionController.getSnapshot().configurationSnapshot.unitSystemType
            } else {
                this.unitSystemType
            }
            // The guidance language of the active route is stored when known, otherwise the device
            // default locale.
            val preferredLanguage = if (sessionController.initialized) {
                sessionController.getSnapshot().activeRouteGuidanceLanguage ?: Locale.getDefault()
            } else {
                Locale.getDefault()
            }
            // The plan and waypoint history come from the live snapshot, while the junction view
            // mode and conflict strategy are this manager's current var values.
            Result.success(
                NavigationResumeSnapshot(
                    date = dateCreated,
                    routePlan = activeRoute.routePlan,
                    routeProgress = mapOf(activeRoute.routePlan.route.id to activeRoute.routeProgress),
                    unitSystem = unitSystemType,
                    language = preferredLanguage,
                    waypointStatusHistory = activeRoute.waypointStatusHistory,
                    junctionViewMode = junctionViewMode,
                    announcementConflictResolutionStrategy = announcementConflictResolutionStrategy,
                ),
            )
        } else {
            // Only the no-active-route case posts NavigationResumeFailedEvent before returning the
            // failure.
            Telemetry.post(
                NavigationResumeFailedEvent(
                    failureReason = NavigationResumeFailedEvent.FailureReason.NO_ACTIVE_ROUTE_FAILURE,
                    timestamp = navigationTelemetryClient.timeProvider.currentTimeMillis(),
                ),
            )
            Result.failure(
                NavigationResumeSnapshotFailure.NoActiveRouteFailure(
                    message = "There is no active route",
                ),
            )
        }
    }

    /**
     * Returns null until the live session context has a location, a map-matching result and a
     * vehicle. Only then is a full snapshot built, so callers never get a snapshot that lacks
     * these.
     */
    fun getActiveNavigationSnapshot(): NavigationSnapshot? {
        var navigationSnapshot: NavigationSnapshot? = null
        if (sessionController.initialized) {
            // Reads the session context directly rather than a built snapshot, so no snapshot is
            // created for this check.
            val snapshotState = sessionController.session.context.snapshot
            if (snapshotState.location != null &&
                snapshotState.mapMatchingResult != null &&
                sessionController.session.context.vehicle != null
            ) {
                navigationSnapshot = sessionController.getSnapshot()
            }
        }
        return navigationSnapshot
    }

    /**
     * Posts the current junction view mode. Any exception from posting is logged and swallowed, so
     * start and resumeNavigation never fail because of it.
     */
    fun postNavigationSettingsEvent() {
        runCatching {
            Telemetry.post(
                NavigationSettingsEvent(
                    timestamp = navigationTelemetryClient.timeProvider.currentTimeMillis(),
                    junctionViewMode = junctionViewMode,
                ),
            )
        }.onFailure { exception ->
            Logger.w(NavigationTelemetryClient.TAG) {
                "Failed to post deviation event: ${exception.message}"
            }
        }
    }

    /**
     * Any Throwable from the client is logged as a warning and not rethrown, so callers such as
     * handleActiveRoutePlanUpdate continue.
     */
    fun cancelReplanning() {
        try {
            routeReplanningClient.cancelReplanning()
        } catch (exception: Throwable) {
            Logger.w(logClass) {
                "prepareForRestartingOfNavigation(): failed to cancel replanning - ${exception.message}"
            }
        }
    }

    /**
     * Detects when charging starts and ends, when the vehicle parks at a charging station and when
     * a suggested charge is reached. It keeps state in progressTracker between calls, with flags
     * named isOnRoute, isMapMatched, isEnabled and isReplanning. Each run compares the previous
     * values of these flags with new ones and posts telemetry on changes.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    internal fun updateChargingState() {
        val snapshot = sessionController.getSnapshot()
        // Vehicles without a charge level are ignored completely, and no progress state changes.
        if (!snapshot.vehicleProfile.hasChargeLevel) {
            return
        }

        val tracker = chargingStateTracker
        val navigationSnapshot = sessionController.getSnapshot()
        val currentMillis = tracker.timeProvider.currentTimeMillis()
        val state = tracker.telemetrySession.progressTracker
        // Throttled to one evaluation per 10 000 ms. For example, with lastUpdate at 50 000, a
        // call at 58 000 returns, and one at 61 000 proceeds. lastUpdate moves only after this
        // check passes, so returns do not push the window forward.
        if ((currentMillis - state.lastUpdate) < 10_000L) {
            return
        }

        // Previous flag values are captured before they are recomputed. The saved isMapMatched is
        // used to detect the suggested-charge-reached edge, and the saved isOnRoute is used for
        // the charging started and ended edges.
        val wasCharging = state.isMapMatched
        val wasConnected = state.isOnRoute

        val vehicle = navigationSnapshot.vehicleProfile
        val matchedLocation = navigationSnapshot.locationSnapshot.mapMatchingResult.matchedLocation
        val tripSnapshot = navigationSnapshot.tripSnapshot
        val waypointStatusHistory = tripSnapshot?.activeRoute?.waypointStatusHistory ?: emptyList()

        // Cannot fail after the hasChargeLevel check above. The cast to Motorized throws
        // ClassCastException for other vehicle profiles.
        val chargeLevel = requireNotNull(vehicle.chargeLevel)
        val electricEngine = (vehicle as Motorized).electricEngine
        val isPortConnected = electricEngine?.chargingPortConnected

        val lastChargeLevel = state.chargeLevel.currentCharge
        val currentPosition = matchedLocation.location.position
        // On the first evaluation there is no stored position, so the current one is used, the
        // distance is zero and the vehicle counts as not moved.
        val lastParkingPosition = state.position ?: currentPosition

        // The old isEnabled means "moved at the previous check". The new value is true when the
        // distance from the last stored position exceeds DISTANCE_THRESHOLD.
        val wasStoppedInSameLocation = state.isEnabled
        state.isEnabled = currentPosition.distanceTo(lastParkingPosition) > VehiclePosition.DISTANCE_THRESHOLD
        state.lastUpdate = currentMillis

        // This term only keeps charging true once it has started: it needs isOnRoute to be true
        // already, plus a connected port or no movement.
        val isChargingStarting = state.isOnRoute && (isPortConnected == true || !state.isEnabled)
        // A connected port with any rise in charge since the last evaluation counts as charging,
        // even if charging was not active before.
        val isStateOfChargeIncreasing =
            isPortConnected == true && (chargeLevel.currentCharge - lastChargeLevel) > Energy.ZERO
        // Catches charging without port data: the charge rose by more than ENERGY_THRESHOLD and
        // the vehicle did not move at this or the previous check.
        val probableChargingNotAnnounced =
            (chargeLevel.currentCharge - lastChargeLevel) > VehiclePosition.ENERGY_THRESHOLD &&
                !state.isEnabled &&
                !wasStoppedInSameLocation

        // Example: isOnRoute was false, the port is connected and the charge rose from 40 000 to
        // 40 500 Wh. isStateOfChargeIncreasing is then true, so isOnRoute becomes true.
        state.isOnRoute = isChargingStarting || isStateOfChargeIncreasing || probableChargingNotAnnounced

        // Charging data comes from the last waypoint status only if that entry is Arrived and has
        // charging information. Earlier entries are not searched.
        val lastChargingWaypointStatus = waypointStatusHistory.lastOrNull()?.takeIf {
            it.state == WaypointState.Arrived && it.waypoint.chargingInformation != null
        }
        val chargingInfo = if (lastChargingWaypointStatus != null) {
            val waypoint = lastChargingWaypointStatus.waypoint
            val chgInfo = waypoint.chargingInformation
            ChargingData(
                chargeLevel = chargeLevel,
                chargingParkUUID = chgInfo?.chargingParkUuid.toString(),
                chargingParkPosition = waypoint.place.coordinate,
                chargingStationSourceType = waypoint.sourceType,
                targetCharge = chgInfo?.targetCharge,
                predictedChargingStopTime = chgInfo?.chargingTime,
            )
        } else if (state.isOnRoute) {
            // Charging without an arrived charging waypoint is recorded at the current position,
            // with no park id, target or stop time.
            ChargingData(
                chargeLevel = chargeLevel,
                chargingParkUUID = null,
                chargingParkPosition = currentPosition,
                chargingStationSourceType = null,
                targetCharge = null,
                predictedChargingStopTime = null,
            )
        } else {
            // With null here, the line below keeps the previous vehicleState rather than clearing
            // it.
            null
        }
        if (chargingInfo != null) state.vehicleState = chargingInfo

        // The stored position is updated only after movement was measured against the old one.
        state.position = currentPosition

        // isReplanning marks "stationary with charger data". The timestamp is set only when that
        // condition first becomes true and stays unchanged while it holds. Moving, or having no
        // charger data, clears the flag.
        val hasMoved = state.isEnabled
        val chargerInfo = state.vehicleState
        if (chargerInfo == null) {
            state.isReplanning = false
        } else {
            if (!hasMoved && !state.isReplanning) {
                state.timestamp = currentMillis
            }
            state.isReplanning = !hasMoved
        }

        // True only while charging and when the charge crossed the target at this check. Example:
        // target 50 kWh, previous 49 kWh, current 51 kWh gives true. A later check from 51 to 52
        // gives false, and a null target always gives false.
        state.isMapMatched = state.isOnRoute && chargerInfo?.let {
            it.targetCharge?.let { target ->
                state.chargeLevel.currentCharge < target && chargeLevel.currentCharge >= target
            }
        } == true

        // Stored after the target comparison above, which needs the previous charge level.
        state.chargeLevel = chargeLevel

        // Parking longer than 300 000 ms with a park id posts StoppedAtChargingStationEvent. The
        // timestamp is then reset to 0, so the parkedSince > 0 test blocks a repeat until the
        // vehicle moves and parks again.
        val parkedChargerInfo = state.vehicleState
        if (parkedChargerInfo != null && state.isReplanning) {
            val parkedSince = state.timestamp
            if (parkedSince > 0 && (currentMillis - parkedSince) > 300_000L) {
                parkedChargerInfo.chargingParkUUID?.let { station ->
                    Telemetry.post(StoppedAtChargingStationEvent(parkedSince, station))
                    state.timestamp = 0
                    Logger.i(NavigationTelemetryContext.TAG) {
                        "Detected stopped at charging station at: ${parkedChargerInfo.chargingParkUUID}" +
                            " and parked time: ${state.timestamp} "
                    }
                }
            }
        }

        // Fires only on the false-to-true edge of isMapMatched and only with a park id.
        // targetCharge!! holds because isMapMatched can be true only when the same vehicleState
        // had a non-null target.
        if (!wasCharging && state.isMapMatched) {
            val currentChargerInfo = state.vehicleState
            currentChargerInfo?.chargingParkUUID?.let { parkUuid ->
                val suggestedCharge = currentChargerInfo.targetCharge!!.inWattHours()
                val currentCharge = currentChargerInfo.chargeLevel.currentCharge.inWattHours()
                Telemetry.post(
                    SuggestedChargeReachedEvent(
                        tracker.navigationTelemetryClient.timeProvider.currentTimeMillis(),
                        parkUuid,
                        suggestedCharge,
                        currentCharge,
                    ),
                )

                Logger.i(NavigationTelemetryContext.TAG) {
                    "Detected suggested charge reached at: ${currentChargerInfo.chargingParkUUID}"
                }
            }
        }

        // The started and ended events fire only on a change of isOnRoute. The start event carries
        // no stop time, and the end event carries the predicted stop time. Both notify the
        // consumption tracker.
        val currentChargerInfo = state.vehicleState
        if (currentChargerInfo != null) {
            val isCharging = state.isOnRoute
            if (isCharging && !wasConnected) {
                // The park id kept as a string is parsed back into a UUID. A null id gives a null
                // UUID.
                val chargingParkUuid = currentChargerInfo.chargingParkUUID?.let { UUID.fromString(it) }
                Telemetry.post(
                    ChargingStateChangedEvent(
                        tracker.navigationTelemetryClient.timeProvider.currentTimeMillis(),
                        currentChargerInfo.chargeLevel,
                        chargingParkUuid,
                        currentChargerInfo.chargingParkPosition,
                        currentChargerInfo.chargingStationSourceType,
                        null,
                        ChargingState.CHARGING_STARTED,
                    ),
                )
                notifyChargingTrip(navigationSnapshot)
                Logger.i(NavigationTelemetryContext.TAG) {
                    "Detected charging started on: ${currentChargerInfo.chargingParkUUID}"
                }
            } else if (!isCharging && wasConnected) {
                val chargingParkUuid = currentChargerInfo.chargingParkUUID?.let { UUID.fromString(it) }
                Telemetry.post(
                    ChargingStateChangedEvent(
                        tracker.navigationTelemetryClient.timeProvider.currentTimeMillis(),
                        currentChargerInfo.chargeLevel,
                        chargingParkUuid,
                        currentChargerInfo.chargingParkPosition,
                        currentChargerInfo.chargingStationSourceType,
                        currentChargerInfo.predictedChargingStopTime,
                        ChargingState.CHARGING_ENDED,
                    ),
                )
                notifyChargingTrip(navigationSnapshot)
                Logger.i(NavigationTelemetryContext.TAG) {
                    "Detected charging ended on: ${currentChargerInfo.chargingParkUUID}"
                }
            }
        }
    }

    /**
     * Does nothing without a trip. Otherwise it posts a route update for the active route's
     * current progress and then saves the charge state, in that order.
     */
    private fun notifyChargingTrip(snapshot: NavigationSnapshot) {
        val tripSnapshot = snapshot.tripSnapshot ?: return
        chargingStateTracker.consumptionAnnotationTelemetryHandler.postRouteUpdate(
            route = tripSnapshot.activeRoute.routePlan.route,
            progress = tripSnapshot.activeRoute.routeProgress,
            snapshot = snapshot,
        )

        chargingStateTracker.consumptionAnnotationTelemetryHandler.saveChargeState(snapshot)
    }

    /**
     * Updates the navigation state of the session and publishes the change.
     */
    fun setNavigationState(
        session: NavigationSession,
        newState: NavigationState,
        eventPublisher: EventPublisher<Event>,
    ) {
        // Publishes StateChanged only on an actual change. Setting the same state again is silent.
        if (session.state != newState) {
            session.state = newState
            eventPublisher.publish(StateChanged(newState))
        }
    }

    /**
     * Start navigation with a new, optional, active route.
     *
     * @param options The options for starting/resuming navigation
     * @param horizonOptions The options to register for the horizon engine
     */
    @Suppress("TooGenericExceptionCaught")
    fun start(
        options: NavigationOptions?,
        horizonOptions: ArrayList<HorizonOptions>,
    ): Either<Throwable, Unit> {
        // The settings event and the processors start before validation, so a failed start has
        // already started the processors, which the scope cancel below then stops.
        Logger.d(logClass) { "start()" }
        postNavigationSettingsEvent()
        navigationProcessScheduler.startProcessors()
        // Validation and session creation errors are captured into Either.Left instead of being
        // thrown. A missing guidance option only logs a warning. Null options create a session
        // without a route plan.
        val startResult = runCatching {
            options?.let {
                if (options.activeRoutePlan.routePlanningOptions.guidanceOptions == null) {
                    Logger.w(logClass) {
                        "Guidance is not present in the provided route planning options"
                    }
                }
                RoutePlanVehicleValidator.validate(
                    routePlan = options.activeRoutePlan,
                    vehicleProvider = vehicleProvider,
                )
            }
            // Throws when the controller is already initialized, so a second start returns Left
            // and cancels the scheduler scope.
            setActiveRoutePlanInternal(options?.activeRoutePlan, horizonOptions)
        }.toEither()
        // The start action is written only after the session exists. It is written straight
        // through the controller, not through a channel.
        if (startResult is Either.Right) {
            sessionController.write(NavigationStartAction(this))
        }
        if (startResult is Either.Left) {
            Logger.e(logClass) {
                "start(): failed to start navigation - ${startResult.leftValue.message}"
            }
            // Cancelling the scheduler scope stops the processors started above after any failure.
            navigationProcessScheduler.scope.cancel()
        }
        return startResult
    }

    /**
     * Resume navigation from a snapshot.
     *
     * @param navigationResumeSnapshot snapshot for resuming navigation
     * @param horizonOptions the options to register for the horizon engine
     * @return An empty result if the start was successful - an error otherwise.
     */
    @Suppress("MaxLineLength", "LongMethod")
    fun resumeNavigation(
        navigationResumeSnapshot: NavigationResumeSnapshot,
        horizonOptions: ArrayList<HorizonOptions>,
    ): Either<Throwable, Unit> {
        // Follows the same order as start, but always validates the saved plan and posts a
        // resume-initiated event before trying.
        Logger.d(logClass) { "start() with navigationResumeSnapshot" }
        postNavigationSettingsEvent()
        Telemetry.post(
            NavigationResumeInitiatedEvent(timestamp = navigationTelemetryClient.timeProvider.currentTimeMillis()),
        )
        navigationProcessScheduler.startProcessors()
        val startResult = runCatching {
            RoutePlanVehicleValidator.validate(
                routePlan = navigationResumeSnapshot.routePlan,
                vehicleProvider = vehicleProvider,
            )
            setActiveRoutePlanInternal(navigationResumeSnapshot.routePlan, horizonOptions)
        }.toEither()
        if (startResult is Either.Right) {
            // The snapshot is passed to the resume action only after session creation succeeds.
            sessionController.write(NavigationResumeAction(this, navigationResumeSnapshot))
        }
        if (startResult is Either.Left) {
            Logger.w(logClass) {
                "start(): failed to start/resume navigation - ${startResult.leftValue.message}"
            }
            navigationProcessScheduler.scope.cancel()
        }
        return startResult
    }

    /**
     * Prepares the session after routes are added. It stops pending replanning, sets the state,
     * applies guidance settings, publishes RouteAddedEvent for each route and resets progress
     * tracking for it. Finally it connects the location source to the processing loop.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    internal fun onRouteAdded(
        navigationSession: NavigationSession,
        publisher: EventPublisher<Event>,
        reason: RouteAddedReason,
    ) {
        // Clear any pending replanning
        synchronized(routeReplanningClient) {
            // Cancelling and marking the client as started happen under one lock on the client, so
            // code that also synchronizes on it never sees only one of the two.
            routeReplanningClient.cancelReplanning()
            routeReplanningClient.started = true
        }

        // Set state
        setNavigationState(
            navigationSession,
            newState = if (navigationSession.context.routePlanState.routePlan != null) {
                // ActiveGuidance when the session has a route plan, otherwise FreeDriving.
                NavigationState.ActiveGuidance
            } else {
                NavigationState.FreeDriving
            },
            eventPublisher = publisher,
        )

        // Set settings
        announcementMode?.let {
            // Settings are applied only when given, so null leaves the guidance engine's current
            // values in place.
            navigationEngineRegistry.guidanceEngine.announcementMode = it
        }
        announcementsEnabled?.let {
            navigationEngineRegistry.guidanceEngine.announcementsEnabled = it
        }

        // Publish events and restart route progress tracking.
        navigationSession.context.routePlanState.routeStates.forEach { routeSegment ->
            val route = routeSegment.route
            // Each route requires an active route in the trip navigationSession; requireNotNull throws
            // otherwise.
            val tripSession = requireNotNull(navigationSession.context.routePlanState.currentPlanState) {
                "Trip navigationSession does not contain an active route."
            }
            // Every route gets the planning options of the current plan state. A null
            // currentPlanState throws before any event for that route is published.
            publisher.publish(
                RouteAddedEvent(
                    route = route,
                    options = tripSession.routePlanningOptions,
                    reason = reason,
                ),
            )
            val snapshot = sessionController.getSnapshot()
            // Per-route tracking is reset to zero energy, no stored route and active before the
            // update for that route is posted and its charge state saved.
            routeProgressTracker.telemetrySession.routeState.remainingEnergy = Energy.wattHours(0)
            val progressState = routeProgressTracker.telemetrySession.routeState
            progressState.route = null
            progressState.isActive = true
            routeProgressTracker.postRouteUpdate(
                route = route,
                progress = routeSegment.routeProgress,
                snapshot = snapshot,
            )
            routeProgressTracker.saveChargeState(snapshot)
        }
        // Only a plan with a route publishes ActiveRouteChanged and drops the last announcement
        // resolution.
        navigationSession.context.routePlanState.routePlan
            ?.let { it.route }
            ?.let { route ->
                publisher.publish(ActiveRouteChanged(route))
                Logger.d(AnnouncementManager.TAG) { " onActiveRouteChanged ${route.id}" }
                // The last announcement resolution belongs to the previous active route and is dropped.
                announcementManager.lastResolution = null
            }

        // The sink is set before the trigger is added as a listener, so the first location trigger
        // already has a sink. Each trigger queues runProcessLoop on the state channel.
        processTrigger.sink = NavigationEventListener { trigger ->
            navigationProcessScheduler.stateChannel.trySendBlocking { runProcessLoop(trigger) }
        }
        locationSource.listeners.addOrThrow(processTrigger)
    }

    /**
     * Replaces the active route plan in the session. It clears pending replans, publishes added,
     * changed and removed events, and keeps replan and consumption telemetry consistent with
     * whether the stops changed.
     */
    @Suppress("LongMethod", "ComplexMethod")
    internal fun handleActiveRoutePlanUpdate(
        snapshotFactory: NavigationSession,
        publisher: EventPublisher<Event>,
        newRoutePlan: RoutePlan,
        reason: RouteReplanningReason?,
    ) {
        Logger.d(logClass) { "handleActiveRoutePlanUpdate()" }

        // The old route, progress, laneGuidancePair value and route list are read before
        // setRoutePlan overwrites the plan state.
        val oldActiveRoute = snapshotFactory.context.routePlanState.routePlan?.route
        val oldActiveRouteProgress = snapshotFactory.context.routePlanState.currentRouteProgress
        val oldActiveRouteReconstructionCount =
            snapshotFactory.context.routePlanState.announcementQueue.laneGuidancePair
        val currentRoutes = snapshotFactory.context.routePlanState.routeStates.map { it.route }.toMutableList()

        // Uses list equality on routes, so an equal route already present prevents a second
        // RouteAddedEvent.
        val activeRouteExists = currentRoutes.contains(newRoutePlan.route)

        // Discard pending replanning.
        cancelReplanning()

        // Only the ids are compared. A plan whose route has the old id publishes no
        // ActiveRouteChanged and no replan telemetry.
        val newRouteIsOld = newRoutePlan.route.id == oldActiveRoute?.id
        val tripSession = snapshotFactory.context.routePlanState
        val oldLocations = tripSession.waypointTracker.routeStops.toList()
        val oldVehicleProfile = snapshotFactory.state

        // After the new plan is set, pending and replanned routes, the pending plan state and
        // proposed alternatives are cleared so no old proposal can replace it.
        tripSession.setRoutePlan(
            plan = newRoutePlan,
        )
        tripSession.pendingReplannedRoute = null
        tripSession.replannedRoute = null
        tripSession.pendingPlanState = null
        tripSession.proposedAlternatives = emptyList()

        // Set state
        setNavigationState(
            snapshotFactory,
            newState = NavigationState.ActiveGuidance,
            eventPublisher = publisher,
        )

        // RouteAddedEvent is published only for a route that was not already among the snapshotFactory's
        // routes.
        if (!activeRouteExists) {
            // Reported with a ManuallyUpdated reason regardless of the replanning reason passed
            // in.
            publisher.publish(
                RouteAddedEvent(
                    route = newRoutePlan.route,
                    options = newRoutePlan.routePlanningOptions,
                    reason = RouteAddedReason.ManuallyUpdated(),
                ),
            )
        }

        if (!newRouteIsOld) {
            // Publish active route changed event.
            publisher.publish(ActiveRouteChanged(newRoutePlan.route))

            // With an old route, a replan event is posted. Without one, the let yields null and
            // the run block posts NavigationStartedEvent instead.
            oldActiveRoute?.let { route ->
                val newRoute = newRoutePlan.route
                val projectedStateOfChargeLowerThanRequired =
                    newRoutePlan.route.projectedStateOfChargeLowerThanRequired()
                val computationSource = snapshotFactory.context.routePlanState.pendingReplannedRoute
                    ?.route?.computationSource
                // Distance travelled comes from the last history point, or zero when no history
                // exists yet.
                val lastHistoryPoint: HistoryPoint? = sessionController.getSnapshot().historySnapshot.lastHistoryPoint
                val distanceTravelled = lastHistoryPoint?.travelledDistance ?: Distance.ZERO
                // A failure to build or post the replan event is logged and does not stop the
                // route update.
                runCatching {
                    Telemetry.post(
                        RouteEventFactory.buildRouteReplanEvent(
                            navigationTelemetryClient.timeProvider.currentTimeMillis(),
                            route,
                            newRoute,
                            oldActiveRouteProgress,
                            reason?.toRouteReplanReason() ?: RouteReplanReason.ManuallyUpdated,
                            RouteAppliedReason.Manual,
                            oldActiveRouteReconstructionCount,
                            distanceTravelled,
                            computationSource?.toDataSource(),
                            projectedStateOfChargeLowerThanRequired,
                        ),
                    )
                }.onFailure { exception ->
                    Logger.w(NavigationTelemetryClient.TAG) {
                        "Failed to post RouteReplanEvent: ${exception.message}"
                    }
                }

                val waypointTracker = snapshotFactory.context.routePlanState.waypointTracker
                // Changed stop coordinates start a new leg in the tracker. Equal coordinates close
                // the old route's progress and then store the new route so the same leg continues.
                if (!waypointTracker.routeStops.haveSameCoordinates(oldLocations)) {
                    // Notify tracker to start a new leg
                    routeProgressTracker.onRouteReplanned(
                        snapshot = sessionController.getSnapshot(),
                        newRoute = newRoutePlan.route,
                        oldRoute = oldActiveRoute,
                        oldRouteProgress = oldActiveRouteProgress,
                    )
                } else {
                    // Notify tracker to continue recording the existing leg
                    val snapshot = sessionController.getSnapshot()
                    val updatedRoute = newRoutePlan.route
                    routeProgressTracker.postRouteUpdate(
                        route = oldActiveRoute,
                        progress = oldActiveRouteProgress,
                        snapshot = snapshot,
                    )
                    routeProgressTracker.saveChargeState(snapshot)
                    // Remember the new route that continues the existing leg.
                    routeProgressTracker.telemetrySession.routeState.route = updatedRoute
                }
            } ?: run {
                // No previous active route: navigation with a route has started.
                postNavigationStartedEvent(newRoutePlan.route)
            }

            // Manually activated charging routes are reported to telemetry.
            if (reason == null && newRoutePlan.routePlanningOptions.chargingOptions != null) {
                // Sent only for manual changes, meaning no replanning reason, of plans that have
                // charging options.
                postRouteManuallyActivatedEvent(
                    sessionStateNavigationState = oldVehicleProfile,
                    navigationState = snapshotFactory.context.routePlanState,
                    oldActiveRoute = oldActiveRoute,
                    oldItinerary = oldLocations,
                    isModified = newRoutePlan.route.projectedStateOfChargeLowerThanRequired(),
                )
            }
        }

        // Publish route removed events.
        currentRoutes.filter { it.id != newRoutePlan.route.id }.forEach { route ->
            Logger.i(logClass) {
                "The route (${route.id}) is removed because the route " +
                    "(${newRoutePlan.route.id}) is manually set or selected as active."
            }
            // Every previous route with an id different from the new one is removed. For routes
            // [A, B, C] with B made active, A and C get RouteRemovedEvent.
            publisher.publish(
                RouteRemovedEvent(
                    route = route,
                    reason = RouteRemovedReason.Manual(),
                ),
            )
        }
    }

    /**
     * Builds the list of reasons for a manual route activation by comparing old and new stops,
     * then posts RouteManuallyActivatedEvent.
     */
    @Suppress("LongMethodImplicitReturn", "LongMethod")
    fun postRouteManuallyActivatedEvent(
        sessionStateNavigationState: NavigationState,
        navigationState: ActiveRouteState,
        oldActiveRoute: Route?,
        oldItinerary: List<RouteStop>?,
        isModified: Boolean,
    ) {
        // Old values exist only when the previous state was ActiveGuidance. Then both old route
        // and old stops must be non-null, or the !! throws.
        val oldValues = if (sessionStateNavigationState == NavigationState.ActiveGuidance) {
            Pair(first = oldActiveRoute!!, second = oldItinerary!!)
        } else {
            null
        }
        val newActiveRoutePlan = navigationState.routePlan!!

        // New values.
        val newValues = Pair(
            newActiveRoutePlan.route,
            navigationState.waypointTracker.routeStops.toList(),
        )
        val timestamp = navigationTelemetryClient.timeProvider.currentTimeMillis()

        // Calculate parameters.
        val routeId = newValues.first.id
        // Park UUIDs come from every stop of the new route that has charging information.
        val updatedChargingParkUUIDs = newValues.first.routeStops.mapNotNull { routeStop ->
            routeStop.chargingInformation?.chargingParkUuid
        }
        val updatedActiveRouteReasons = when (oldValues) {
            null -> {
                // Without old values the reason depends only on the previous state: free driving
                // switched to guidance, any other state counts as navigation started with a route.
                if (sessionStateNavigationState == NavigationState.FreeDriving) {
                    listOf(RouteManuallyActivatedReason.SWITCHED_FROM_FREE_DRIVING_MODE_TO_ACTIVE_GUIDANCE)
                } else {
                    listOf(RouteManuallyActivatedReason.NAVIGATION_STARTED_WITH_ROUTE)
                }
            }

            else -> {
                val oldUserChosenStopCoordinates = oldValues.second
                val newUserChosenStopCoordinates = newValues.second

                val updateReasons = mutableListOf<RouteManuallyActivatedReason>()

                val oldNonChargingRouteInputStopCoordinates = getNonChargingStopCoordinates(oldUserChosenStopCoordinates)
                val newNonChargingRouteInputStopCoordinates = getNonChargingStopCoordinates(newUserChosenStopCoordinates)

                // Request waypoint added.
                if (hasRemainingElements(
                        newNonChargingRouteInputStopCoordinates,
                        oldNonChargingRouteInputStopCoordinates,
                    )
                ) {
                    // Each category is checked in both directions by swapping the arguments, so
                    // one activation can report both an addition and a removal.
                    updateReasons += RouteManuallyActivatedReason.NON_EV_WAYPOINT_ADDED
                }
                // Request waypoint removed.
                if (hasRemainingElements(
                        oldNonChargingRouteInputStopCoordinates,
                        newNonChargingRouteInputStopCoordinates,
                    )
                ) {
                    updateReasons += RouteManuallyActivatedReason.NON_EV_WAYPOINT_REMOVED
                }

                // User-defined charging stops are compared by park UUID rather than by
                // coordinates.
                val oldUserDefinedChargingStopUuids = getUserDefinedChargingParkUuids(oldUserChosenStopCoordinates)
                val newUserDefinedChargingStopUuids = getUserDefinedChargingParkUuids(newUserChosenStopCoordinates)

                // user-defined charging stops
                if (hasRemainingElements(
                        newUserDefinedChargingStopUuids,
                        oldUserDefinedChargingStopUuids,
                    )
                ) {
                    updateReasons += RouteManuallyActivatedReason.USER_DEFINED_CHARGING_STOP_ADDED
                }
                if (hasRemainingElements(
                        oldUserDefinedChargingStopUuids,
                        newUserDefinedChargingStopUuids,
                    )
                ) {
                    updateReasons += RouteManuallyActivatedReason.USER_DEFINED_CHARGING_STOP_REMOVED
                }

                // auto-generated charging stops
                val autoGeneratedChargingStopUuids = getAutoGeneratedChargingParkUuids(oldUserChosenStopCoordinates)
                val newUpdatedAutoGeneratedChargingStopUuids = getAutoGeneratedChargingParkUuids(newUserChosenStopCoordinates)

                if (hasRemainingElements(
                        newUpdatedAutoGeneratedChargingStopUuids,
                        autoGeneratedChargingStopUuids,
                    )
                ) {
                    updateReasons += RouteManuallyActivatedReason.AUTOMATICALLY_GENERATED_CHARGING_STOP_ADDED
                }

                if (hasRemainingElements(
                        autoGeneratedChargingStopUuids,
                        newUpdatedAutoGeneratedChargingStopUuids,
                    )
                ) {
                    updateReasons += RouteManuallyActivatedReason.AUTOMATICALLY_GENERATED_CHARGING_STOP_REMOVED
                }

                // destination
                val oldDestination = oldValues.first.routeStops.last()
                // The destination is the last route stop of each route. An empty stop list would
                // throw NoSuchElementException.
                val newDestination = newValues.first.routeStops.last()

                // Stops are compared by coordinate only, so a changed destination at the same
                // coordinate is not reported.
                if (oldDestination.place.coordinate != newDestination.place.coordinate) {
                    updateReasons += RouteManuallyActivatedReason.DESTINATION_CHANGED
                }
                updateReasons.toList()
            }
        }

        // An empty reason list is still posted when old values existed but nothing differed.
        Telemetry.post(
            RouteManuallyActivatedEvent(
                timestamp = timestamp,
                newRouteId = routeId,
                newRouteChargingParkUuids = updatedChargingParkUUIDs,
                activationReasons = updatedActiveRouteReasons,
                projectedStateOfChargeLowerThanRequired = isModified,
            ),
        )
    }

    /**
     * Builds the session data and session, marks the controller initialized and registers horizon
     * options. Must succeed only once per controller.
     */
    private fun setActiveRoutePlanInternal(
        routePlan: RoutePlan?,
        horizonOptions: ArrayList<HorizonOptions>,
    ) {
        val locationContextHorizonOptions = LocationContextProvider.defaultHorizonOptions
        val warningsHorizonOptions = trafficJamWarningState.horizonOptions
        // These fall back to the constructor values, because the controller is normally not
        // initialized yet at this point.
        val unitSystemType = if (sessionController.initialized) {
            sessionController.getSnapshot().configurationSnapshot.unitSystemType
        } else {
            this.unitSystemType
        }
        val navigationMode = if (sessionController.initialized) {
            sessionController.getSnapshot().configurationSnapshot.navigationMode
        } else {
            this.navigationMode
        }
        // Each session gets a new SessionId and the current var settings. The options are kept in
        // session data as location context, user and warning options.
        val sessionData = SessionContext(
            SessionId(),
            vehicleProvider,
            routePlan,
            preferredLanguage,
            unitSystemType,
            betterProposalAcceptanceMode,
            deviationReplanningMode,
            routeMergingFallbackMode,
            navigationMode,
            locationContextHorizonOptions,
            horizonOptions,
            warningsHorizonOptions,
            SystemClockTimeProvider(),
        )
        val session = NavigationSession(sessionData)

        // Checked after building the session but before storing it. A second call throws
        // IllegalStateException and leaves the existing session untouched.
        check(!sessionController.initialized) {
            "Navigation session controller has already been initialized."
        }
        sessionController.session = session
        sessionController.initialized = true
        Logger.d(logClass) {
            "initialize navigation session with unitSystem: ${sessionData.settingsState.resolveUnitSystemType()}"
        }

        val sessionHorizonOptions = sessionData.horizonState
        // Registration order is the location context options, then the user options, then the
        // warning options.
        val allHorizonOptions = listOf(sessionHorizonOptions.locationContextHorizonOptions) +
            sessionHorizonOptions.userOptions +
            sessionHorizonOptions.warningsHorizonOptions
        val horizonEngine = navigationEngineRegistry.horizonEngine
        // Without a horizon engine nothing is registered here. Each failed registration is logged
        // and skipped, so the remaining options are still tried.
        if (horizonEngine != null) {
            allHorizonOptions.forEach { options ->
                runCatching {
                    horizonEngine.registerHorizonOptions(options)
                }.onFailure {
                    Logger.w(logClass) { "Failed to register horizon options $options" }
                }
            }
        }
    }

    /**
     * Validation runs on the caller's thread and throws there. The activation itself is queued on
     * the route channel.
     */
    fun setActiveRoutePlan(routePlan: RoutePlan) {
        Logger.d(logClass) { "setActiveRoutePlan()" }
        RoutePlanVehicleValidator.validate(
            routePlan = routePlan,
            vehicleProvider = vehicleProvider,
        )
        val routePlanningOptions = routePlan.routePlanningOptions
        val reconstructionMode = ReconstructionMode.Update
        // Update mode must keep the unvisited user-defined waypoints and the destination, and it
        // reuses the previous planning options with the new route.
        if (routePlanningOptions.reconstructionMode?.let { it == reconstructionMode } == true) {
            val activeNavigationSnapshot =
                getActiveNavigationSnapshot()
            // Update mode needs a complete active snapshot. Otherwise it throws
            // IllegalArgumentException with this message.
            val tripSnapshot = requireNotNull(activeNavigationSnapshot?.tripSnapshot) {
                "The trip snapshot is unavailable."
            }
            val previousMatchedLocationRoutePlanningOptions =
                tripSnapshot.activeRoute.routePlan.routePlanningOptions
            val previousItinerary = previousMatchedLocationRoutePlanningOptions.itinerary
            val previousWaypointStatusHistory = tripSnapshot.activeRoute.waypointStatusHistory
            val currentItinerary = routePlanningOptions.itinerary

            // Lists user-defined waypoints of the previous itinerary that have no Departed status,
            // in itinerary order. Example: previous [A, auto X, B, C] with A departed gives [B,
            // C].
            val unvisitedUserDefinedWaypointIds = previousWaypointStatusHistory
                .filter { it.state == WaypointState.Departed }
                .let { departedWaypointStatusHistory ->
                    previousItinerary.waypoints
                        .filter { it.waypointType != WaypointType.AutoGenerated }
                        .filterNot {
                            if (departedWaypointStatusHistory.isEmpty()) {
                                false
                            } else {
                                departedWaypointStatusHistory.any { itemIt ->
                                    itemIt.waypoint.id.value == it.id.value
                                }
                            }
                        }
                        .map { it.id }
                }

            val updatedItineraryUserDefinedWaypointIds = currentItinerary.waypoints.filter {
                it.waypointType != WaypointType.AutoGenerated
            }.map { it.id }

            // Compared as lists, so the order matters too. For the example above, new user-defined
            // waypoints [C, B] or [B] throw IllegalArgumentException.
            require(unvisitedUserDefinedWaypointIds == updatedItineraryUserDefinedWaypointIds) {
                buildString {
                    append("Route planning options intended for updates were provided, but they contain user-defined waypoints")
                    append(" not aligned with unvisited user-defined waypoints.")
                    append(" Current unvisited waypoints: $unvisitedUserDefinedWaypointIds, New waypoints: $updatedItineraryUserDefinedWaypointIds")
                }
            }

            // Destinations are compared with equals on the itinerary destination values.
            require(
                previousItinerary.destination == currentItinerary.destination,
            ) {
                buildString {
                    append("Route planning options intended for updates were provided, but new destination is ")
                    append("different from the current destination.")
                }
            }
            // The new route is paired with the previous planning options, so the session keeps the
            // original itinerary.
            val updatedRoutePlan = RoutePlan(
                route = routePlan.route,
                routePlanningOptions = previousMatchedLocationRoutePlanningOptions,
            )
            navigationProcessScheduler.routeChannel.trySendBlocking {
                sessionController.write(ActivateRoutePlanUpdate(this@NavigationSessionManager, updatedRoutePlan))
            }
        } else {
            // Any mode other than Update queues the plan unchanged, without waypoint or
            // destination checks.
            navigationProcessScheduler.routeChannel.trySendBlocking {
                sessionController.write(ActivateRoutePlanUpdate(this@NavigationSessionManager, routePlan))
            }
        }
    }

    /**
     * Posts ACTIVE_GUIDANCE when a route is given and FREE_DRIVING for null. The navigation mode
     * is taken from the configuration snapshot when initialized.
     */
    internal fun postNavigationStartedEvent(route: Route?) {
        val navigationMode = if (sessionController.initialized) {
            sessionController.getSnapshot().configurationSnapshot.navigationMode
        } else {
            this.navigationMode
        }
        Telemetry.post(
            NavigationStartedEvent(
                navigationType = route
                    ?.let {
                        NavigationStartedEvent.NavigationType.ACTIVE_GUIDANCE
                    } ?: NavigationStartedEvent.NavigationType.FREE_DRIVING,
                timestamp = navigationTelemetryClient.timeProvider.currentTimeMillis(),
                navigationMode = navigationMode,
            ),
        )
    }

    /**
     * Queues the selection on the event channel. The id is not checked here.
     */
    fun selectActiveRoute(
        routeId: RouteId,
    ) {
        Logger.d(logClass) { "selectActiveRoute(routeId = $routeId)" }
        navigationProcessScheduler.eventChannel.trySendBlocking {
            sessionController.write(SelectActiveRouteUpdate(this@NavigationSessionManager, routeId))
        }
    }

    fun arriveAtWaypoint(
        waypoint: RouteStop,
    ) {
        Logger.d(logClass) { "arriveAtWaypoint($waypoint)" }
        // Unlike departFromWaypoint, this writes directly on the caller's thread, with no check
        // and no queue.
        sessionController.write(WaypointArrivalAction(waypoint, this))
    }

    /**
     * The engine registration happens immediately. Adding the options to the session is queued,
     * and enqueueAction drops it when the session is not initialized.
     */
    fun registerHorizonOptions(options: HorizonOptions) {
        val horizon = navigationEngineRegistry.horizonEngine
        // A missing horizon engine makes this a no-op. Exceptions are logged with their class name
        // and not rethrown.
        runCatching {
            horizon?.registerHorizonOptions(options)
        }.onFailure { exception ->
            Logger.w(logClass) {
                "Failed to register horizon options $options: ${exception.message}" +
                    " with error ${exception.javaClass.simpleName}"
            }
        }

        enqueueAction(HorizonOptionsAdder(options))
    }

    fun unregisterHorizonOptions(options: HorizonOptions) {
        // runCatching runs only when an engine exists. With no engine, both this call and the
        // failure log are skipped.
        navigationEngineRegistry.horizonEngine?.runCatching {
            unregisterHorizonOptions(options)
        }?.onFailure { exception ->
            Logger.w(logClass) {
                "Failed to unregister horizon options $options: ${exception.message}" +
                    " with error ${exception.javaClass.simpleName}"
            }
        }

        // The session side is updated through the command queue even when engine unregistration
        // failed.
        enqueueAction(HorizonOptionsRemover(options))
    }

    /**
     * Tracks consumption per route leg for the driver profile. It posts the collected profile when
     * the route or leg changes, while charging and at the destination. It records the leg index,
     * leg end offset, expected energy and starting charge of the leg being tracked in
     * deviationTracker.
     */
    @Suppress("NestedBlockDepth", "LongMethod", "CyclomaticComplexMethod")
    fun updateVehicleDataCollection() {
        val navigationSnapshot = sessionController.getSnapshot()
        // The snapshot above is taken before the toggle check. With the toggle off nothing else
        // happens.
        if (!FeatureToggleController.isEnabled(VehicleDataCollectionFeature)) return

        // Needs an active route and a charge level, so the requireNotNull calls below cannot fail.
        if (navigationSnapshot.tripSnapshot?.activeRoute == null ||
            navigationSnapshot.vehicleProfile.chargeLevel == null
        ) {
            return
        }

        val runtimeState = routeProgressCollector
        val snapshot = sessionController.getSnapshot()
        val tripSnapshot = requireNotNull(snapshot.tripSnapshot)
        val route = tripSnapshot.activeRoute.routePlan.route
        val routeProgress = tripSnapshot.activeRoute.routeProgress
        val currentCharge = requireNotNull(snapshot.vehicleProfile.chargeLevel).currentCharge

        // The leg is found from the distance along the route. indexOf gives -1 if that leg is not
        // in route.legs.
        val matchedEdge = route.routeLegForProgress(routeProgress.distanceAlongRoute)
        val currentLegIndex = route.legs.indexOf(matchedEdge)

        // If route has changed, reset tracking state
        if (!route.id.equals(runtimeState.deviationTracker.routeId)) {
            // A new route id posts the profile collected so far and stores the new id. Processing
            // then continues in this call.
            vehicleDataCollector.postDriverProfile()
            runtimeState.deviationTracker.routeId = route.id
        }

        // Reset if charging is in progress
        if (runtimeState.progressTracker.isOnRoute) {
            // While charging, as computed earlier in the same cycle, the profile is posted on
            // every call and no leg data is updated.
            vehicleDataCollector.postDriverProfile()
            return
        }

        // Handle destination reached
        if (tripSnapshot.hasReachedDestination) {
            // At the destination the final charge and distance are recorded before posting.
            runtimeState.deviationTracker.apply {
                consumption = currentCharge
                distance = routeProgress.distanceAlongRoute
            }
            vehicleDataCollector.postDriverProfile()
            return
        }

        // Check if we're in a different leg than the one being tracked
        val inAnotherLeg = (runtimeState.deviationTracker.legData?.index != currentLegIndex)

        // Compares the tracked leg index with the current one. No tracked leg data also counts as
        // another leg.
        if (inAnotherLeg) {
            // We've moved to a new leg, reset current tracking
            vehicleDataCollector.postDriverProfile()

            // Only start tracking the new leg close to its start
            val wayPointOffset = if (currentLegIndex != 0) {
                // A leg starts at the previous waypoint's route offset, and the first leg starts
                // at zero. Example: leg 1 starts at waypoints[0].routeOffset.
                route.waypoints[currentLegIndex - 1].routeOffset
            } else {
                Distance.ZERO
            }

            // Tracking of a new leg starts only within minimumDistance of the leg start. Past that
            // point the call returns and the leg is not tracked.
            if (routeProgress.distanceAlongRoute - wayPointOffset >= DriverProfileEventPublisher.minimumDistance) return

            // Leg data holds the index and the end offset: the next waypoint's offset, or the
            // destination offset for the last leg. It also holds the whole-leg energy consumption,
            // which is zero when the consumption is not energy, and the current charge.
            runtimeState.deviationTracker.legData = CurrentLegData(
                currentLegIndex,
                if (currentLegIndex < route.waypoints.size) {
                    val waypoint = route.waypoints[currentLegIndex]
                    waypoint.routeOffset
                } else {
                    route.destination.routeOffset
                },
                (matchedEdge.summary.consumptionForWholeLength as? Consumption.Energy)?.amount
                    ?: Energy.ZERO,
                currentCharge,
            )
        } else { // We are still in the same leg
            // Update tracking data for current leg
            runtimeState.deviationTracker.apply {
                // Within the same leg, only the latest charge and distance are updated so the
                // profile posted later reflects them.
                consumption = currentCharge
                distance = routeProgress.distanceAlongRoute
            }
        }
    }
}
