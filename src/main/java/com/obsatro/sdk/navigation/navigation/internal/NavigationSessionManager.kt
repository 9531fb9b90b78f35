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
import com.obsatro.sdk.navigation.common.getChargeLevel
import com.obsatro.sdk.navigation.common.hasChargeLevel
import com.obsatro.sdk.navigation.common.routeLegForProgress
import com.obsatro.sdk.navigation.datastoremaintenance.DataStoreMaintenanceEngine
import com.obsatro.sdk.navigation.datastoremaintenance.LockedDataStoreHandle
import com.obsatro.sdk.navigation.featuretoggle.TrafficJamWarningFeature
import com.obsatro.sdk.navigation.getActiveRouteGuidanceLanguage
import com.obsatro.sdk.navigation.guidance.AnnouncementMode
import com.obsatro.sdk.navigation.guidance.LaneGuidanceProcessor
import com.obsatro.sdk.navigation.horizon.HorizonOptions
import com.obsatro.sdk.navigation.navigationresumesnapshot.NavigationResumeSnapshot
import com.obsatro.sdk.navigation.navigationresumesnapshot.NavigationResumeSnapshotFailure
import com.obsatro.sdk.navigation.orchestrator.domain.replan.ReplannedRouteAcceptanceSpecification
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

internal class NavigationSessionManager(
    val locationSource: LocationSource,
    val sessionController: NavigationSessionController,
    val navigationEngineRegistry: SynchronizedNavigationEngineRegistry,
    val routeReplanningClient: RouteReplanningClient,
    private val timeProvider: SystemClockTimeProvider,
    val processTrigger: ProcessTrigger,
    val vehicleProvider: VehicleProvider,
    val navigationTelemetryClient: NavigationTelemetryClient,
    val navigationProcessScheduler: NavigationProcessScheduler,
    private val processingLimit: Int,
    var processingInterval: Int,
    replannedRouteAcceptanceSpecification: ReplannedRouteAcceptanceSpecification,
    val navigationMode: NavigationMode,
    var unitSystemType: UnitSystemType,
    var preferredLanguage: Locale,
    var tripStartTime: Long,
    var stateCheckInterval: Int,
    var routeMergingFallbackMode: RouteMergingFallbackMode,
    private val announcementMode: AnnouncementMode?,
    private val announcementsEnabled: Boolean?,
) {

    companion object {

        val logClass = NavigationSessionManager::class
    }

    private val routeProgressCollector = RouteProgressCollector()

    private val locationContextTracker = LocationContextTracker()

    private val trafficJamWarningState = TrafficJamWarningState(
        initiallyEnabled = FeatureToggleController.isEnabled(TrafficJamWarningFeature),
    )

    private val guidanceProcessor = LaneGuidanceProcessor()

    val routeProgressTracker = RouteProgressTracker(
        routeProgressCollector = routeProgressCollector,
        navigationTelemetryClient = navigationTelemetryClient,
    )

    private val chargingStateTracker = ChargingStateTracker(
        routeProgressCollector = routeProgressCollector,
        navigationTelemetryClient = navigationTelemetryClient,
        timeProvider = timeProvider,
        routeProgressTracker = routeProgressTracker,
    )

    private val vehicleDataCollector = VehicleDataCollector(
        routeProgressCollector = routeProgressCollector,
        navigationTelemetryClient = navigationTelemetryClient,
    )

    val deviationTracker = DeviationTracker(
        stateCheckInterval = stateCheckInterval,
        navigationTelemetryClient = navigationTelemetryClient,
        timeProvider = timeProvider,
    )

    private val navigationDispatcher = NavigationDispatcher(
        sessionController = sessionController,
        navigationEngineRegistry = navigationEngineRegistry,
    )

    private val startupProcessor = StartupProcessor(
        navigationDispatcher = navigationDispatcher,
    )

    private val replanningHandler = ReplanningHandler(
        navigationDispatcher = navigationDispatcher,
        replannedRouteAcceptanceSpecification = replannedRouteAcceptanceSpecification,
        navigationTelemetryClient = navigationTelemetryClient,
        routeProgressTracker = routeProgressTracker,
    )

    private val dataStoreMaintenanceController = DataStoreMaintenanceController(
        navigationDispatcher = navigationDispatcher,
    )

    private val engineStateController = EngineStateController(
        navigationDispatcher = navigationDispatcher,
    )

    private val locationReporter = LocationReporter(
        navigationDispatcher = navigationDispatcher,
    )

    private val mapMatchingHandler = MapMatchingHandler(
        navigationDispatcher = navigationDispatcher,
        locationContextTracker = locationContextTracker,
        trafficJamWarningState = trafficJamWarningState,
    )

    private val chargingStationHandler = ChargingStationHandler(
        navigationDispatcher = navigationDispatcher,
        locationContextTracker = locationContextTracker,
    )

    private val activeGuidanceHandler = ActiveGuidanceHandler(
        navigationDispatcher = navigationDispatcher,
    )

    private val guidanceSyncHandler = GuidanceSyncHandler(
        navigationDispatcher = navigationDispatcher,
    )

    private val routeSelectionHandler = RouteSelectionHandler(
        navigationDispatcher = navigationDispatcher,
        routeProgressCollector = routeProgressCollector,
        navigationTelemetryClient = navigationTelemetryClient,
    )

    private val routeReplanHandler = RouteReplanHandler(
        navigationDispatcher = navigationDispatcher,
        routeReplanningClient = routeReplanningClient,
        navigationTelemetryClient = navigationTelemetryClient,
    )

    private val deviationHandler = DeviationHandler(
        navigationDispatcher = navigationDispatcher,
        navigationTelemetryClient = navigationTelemetryClient,
        routeProgressTracker = routeProgressTracker,
    )

    private val waypointHandler = WaypointHandler(
        routeProgressTracker = routeProgressTracker,
        navigationEngineRegistry = navigationEngineRegistry,
        navigationTelemetryClient = navigationTelemetryClient,
    )

    val routeRecalcHandler = RouteRecalcHandler(
        routeProgressTracker = routeProgressTracker,
        navigationTelemetryClient = navigationTelemetryClient,
    )

    val routeStateReporter = RouteStateReporter(
        navigationDispatcher = navigationDispatcher,
        waypointHandler = waypointHandler,
        routeRecalcHandler = routeRecalcHandler,
    )

    private val tripProgressHandler = TripProgressHandler(
        navigationDispatcher = navigationDispatcher,
        navigationTelemetryClient = navigationTelemetryClient,
        deviationTracker = deviationTracker,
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
        Logger.d(logClass) { "process()" }
        sessionController.withSession { startProcessingAction(it) }

        startupProcessor.run()

        // The data store stays locked for the whole processing step.
        lockDataStore().use {
            // Replanning, data store maintenance and engine state only advance during
            // ActiveGuidance. They run before the new location is applied, so they see the
            // previous step's location.
            if (sessionController.state == NavigationState.ActiveGuidance) {
                replanningHandler.run()
                dataStoreMaintenanceController.run()
                engineStateController.run()
            }

            val location = locationUpdate.location
            // With a fresh fix the location is stored, reported and posted to telemetry. Without
            // one, map matching and charging station handling still run when a location can be
            // matched. Otherwise both are skipped for this step.
            if (location != null) {
                sessionController.withSession { it.updateLocation(location) }
                locationReporter.run()
                Telemetry.post(LocationEvent(location.geoLocation))
                mapMatchingHandler.run()
                chargingStationHandler.run()
            } else if (activeGuidanceHandler.matchLocation() != null) {
                mapMatchingHandler.run()
                chargingStationHandler.run()
            }

            // The state is read again because the steps above may have changed it during this same
            // step.
            if (sessionController.state == NavigationState.ActiveGuidance) {
                guidanceSyncHandler.run()
                routeSelectionHandler.run()
                routeReplanHandler.run()

                // Route progress is only processed while the driver follows the route.
                if (!sessionController.getSnapshot().tripSnapshot!!.hasDeviated) {
                    // After the destination is reached, deviation handling and route state
                    // reporting stop. Trip progress, guidance, charging and vehicle data keep
                    // updating.
                    if (!sessionController.getSnapshot().tripSnapshot!!.hasReachedDestination) {
                        deviationHandler.run()
                        routeStateReporter.run()
                    }
                    tripProgressHandler.run()

                    val guidanceEngine = navigationEngineRegistry.guidanceEngine
                    navigationDispatcher.dispatch { updateGuidanceAction(guidanceEngine) }

                    updateChargingState()
                    updateVehicleDataCollection()
                }

                // These three publications run on every ActiveGuidance step, even while deviated.
                navigationDispatcher.dispatch { publishProgressAction() }
                navigationDispatcher.dispatch { processLaneGuidanceAction() }
                navigationDispatcher.dispatch { publishLocationContextAction() }
            }

            // Warnings are dispatched in every navigation state. When the state holds no warnings
            // map, an empty list is sent.
            val warningEngine = navigationEngineRegistry.warningEngine
            val warnings = trafficJamWarningState.warnings?.values?.toList() ?: emptyList()
            navigationDispatcher.dispatch { updateWarningsAction(warningEngine, warnings) }

            // The snapshot is published last so it reflects every action dispatched in this step.
            navigationDispatcher.dispatch { publishNavigationSnapshotAction() }
        }
    }

    /**
     * This never throws. Without a maintenance engine, or when locking fails, a no-op handle is
     * returned and the step continues without the lock.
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

    fun departFromWaypoint(
        waypoint: RouteStop,
    ) {
        Logger.d(logClass) { "departFromWaypoint($waypoint)" }
        // Departing requires a started trip and a waypoint that already appears in the status
        // history. Otherwise this throws before anything is queued. trySendBlocking can block the
        // caller while the channel is full.
        val tripSnapshot = requireNotNull(sessionController.getSnapshot().tripSnapshot) {
            "Navigation has not been started with a route."
        }
        if (
            !tripSnapshot.activeRoute.waypointStatusHistory
                .any { it.waypoint.id == waypoint.id }
        ) {
            throw IllegalStateException("Hasn't arrived at the specified waypoint.")
        }
        navigationProcessScheduler.waypointChannel.trySendBlocking {
            departFromWaypointAction(
                waypoint = waypoint,
            )
        }
    }

    fun enqueueAction(
        action: suspend ProcessScope.() -> Unit,
    ) {
        // Actions are dropped without notice until the session is initialized.
        if (sessionController.initialized) {
            navigationProcessScheduler.actionChannel.trySendBlocking { navigationDispatcher.dispatch(action) }
        }
    }

    /**
     * Uninitialized and no-route cases both fail. Only the missing-route case posts a
     * resume-failed telemetry event.
     */
    fun createResumeSnapshotResult() = if (!sessionController.initialized) {
        Result.failure(
            NavigationResumeSnapshotFailure.NoActiveRouteFailure(
                message = "Navigation session is not initialized",
            ),
        )
    } else {
        val navigationSnapshot = sessionController.getSnapshot()
        if (navigationSnapshot.tripSnapshot?.activeRoute != null) {
            val tripSnapshot = navigationSnapshot.tripSnapshot!!
            val activeRoute = tripSnapshot.activeRoute
            val dateCreated = timeProvider.currentTimeMillis()
            val unitSystemType = if (sessionController.initialized) {
                sessionController.getSnapshot().configurationSnapshot.unitSystemType
            } else {
                this.unitSystemType
            }
            val preferredLanguage = if (sessionController.initialized) {
                sessionController.getSnapshot().getActiveRouteGuidanceLanguage() ?: Locale.getDefault()
            } else {
                Locale.getDefault()
            }
            Result.success(
                NavigationResumeSnapshot(
                    dateCreated = dateCreated,
                    routePlan = activeRoute.routePlan,
                    routeProgress = mapOf(activeRoute.routePlan.route.id to activeRoute.routeProgress),
                    unitSystemType = unitSystemType,
                    preferredLanguage = preferredLanguage,
                    waypointStatusHistory = activeRoute.waypointStatusHistory,
                    tripStartTimeInMilliseconds = tripStartTime,
                    stateCheckInterval = stateCheckInterval,
                ),
            )
        } else {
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
     * This returns null until location, map matching result and vehicle are all present, so a
     * partial snapshot is never built.
     */
    fun getActiveNavigationSnapshot(): NavigationSnapshot? {
        var navigationSnapshot: NavigationSnapshot? = null
        if (sessionController.initialized) {
            val snapshotState = sessionController.session.data.snapshotState
            if (snapshotState.location != null &&
                snapshotState.mapMatchingResult != null &&
                snapshotState.vehicle != null
            ) {
                navigationSnapshot = sessionController.getSnapshot()
            }
        }
        return navigationSnapshot
    }

    fun postNavigationSettingsEvent() {
        // Telemetry failures are logged and swallowed so starting or resuming navigation
        // continues.
        runCatching {
            Telemetry.post(
                NavigationSettingsEvent(
                    timestamp = navigationTelemetryClient.timeProvider.currentTimeMillis(),
                    junctionViewMode = junctionViewModeOf(tripStartTime),
                ),
            )
        }.onFailure { exception ->
            Logger.w(NavigationTelemetryClient.logClass) {
                "Failed to post deviation event: ${exception.message}"
            }
        }
    }

    fun cancelReplanning() {
        // Errors are logged and not rethrown, so the route update that calls this goes on.
        try {
            routeReplanningClient.cancel()
        } catch (exception: Throwable) {
            Logger.w(logClass) {
                "prepareForRestartingOfNavigation(): failed to cancel replanning - ${exception.message}"
            }
        }
    }

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    internal fun updateChargingState() {
        val snapshot = sessionController.getSnapshot()
        if (!snapshot.vehicleProfile.hasChargeLevel()) {
            return
        }

        val tracker = chargingStateTracker
        val navigationSnapshot = sessionController.getSnapshot()
        val currentMillis = tracker.timeProvider.currentTimeMillis()
        val state = tracker.routeProgressCollector.chargingState
        // Charging detection runs at most once every 10 s (10_000 ms). For example, with
        // lastUpdateTime at 5_000 and now at 14_000 the gap is 9_000, so the call returns and no
        // state changes.
        if ((currentMillis - state.lastUpdateTime) < 10_000L) {
            return
        }

        // The previous flags are read before anything below overwrites them, because the start,
        // end and reached events fire only on a transition between these values and the new ones.
        val wasCharging = state.isSuggestedChargeReached
        val wasConnected = state.isCharging

        val vehicle = navigationSnapshot.vehicleProfile
        val matchedLocation = navigationSnapshot.locationSnapshot.mapMatchingResult.matchedLocation
        val tripSnapshot = navigationSnapshot.tripSnapshot
        val waypointStatusHistory = tripSnapshot?.activeRoute?.waypointStatusHistory ?: emptyList()

        val chargeLevel = requireNotNull(vehicle.getChargeLevel())
        // The cast throws ClassCastException for a vehicle that is not Motorized. A charge level
        // is expected to imply a motorized vehicle.
        val electricEngine = (vehicle as Motorized).electricEngine
        val isPortConnected = electricEngine?.chargingPortConnected

        val lastChargeLevel = state.lastChargeLevel.currentCharge
        val currentPosition = matchedLocation.location.position
        // On the first check there is no stored position, so the current one is used. The distance
        // is then zero and hasMoved starts as false.
        val lastParkingPosition = state.lastPosition ?: currentPosition

        // This holds the hasMoved value from the previous check, so the next line can compare two
        // consecutive samples.
        val wasStoppedInSameLocation = state.hasMoved
        state.hasMoved = currentPosition.distanceTo(lastParkingPosition) > ChargingDetectionState.DISTANCE_THRESHOLD
        state.lastUpdateTime = currentMillis

        val isChargingStarting = state.isCharging && (isPortConnected == true || !state.hasMoved)
        val isStateOfChargeIncreasing =
            isPortConnected == true && (chargeLevel.currentCharge - lastChargeLevel) > Energy.ZERO
        // An unannounced charge needs a rise above ENERGY_THRESHOLD while the vehicle stood still
        // at both this check and the previous one. Two consecutive stationary samples are
        // required.
        val probableChargingNotAnnounced =
            (chargeLevel.currentCharge - lastChargeLevel) > ChargingDetectionState.ENERGY_THRESHOLD &&
                !state.hasMoved &&
                !wasStoppedInSameLocation

        state.isCharging = isChargingStarting || isStateOfChargeIncreasing || probableChargingNotAnnounced

        // Only the most recent waypoint status counts, and only if it is an arrival at a waypoint
        // that has charging information. Any other last entry falls through to the heuristic
        // branch.
        val lastChargingWaypointStatus = waypointStatusHistory.lastOrNull()?.takeIf {
            it.state == WaypointState.Arrived && it.waypoint.chargingInformation != null
        }
        val chargingInfo = if (lastChargingWaypointStatus != null) {
            val waypoint = lastChargingWaypointStatus.waypoint
            val chgInfo = waypoint.chargingInformation
            ChargerInfo(
                chargeLevel = chargeLevel,
                chargingParkUuid = chgInfo?.chargingParkUuid.toString(),
                position = waypoint.place.coordinate,
                sourceType = waypoint.sourceType,
                targetCharge = chgInfo?.targetCharge,
                chargingTime = chgInfo?.chargingTime,
            )
        } else if (state.isCharging) {
            ChargerInfo(
                chargeLevel = chargeLevel,
                chargingParkUuid = null,
                position = currentPosition,
                sourceType = null,
                targetCharge = null,
                chargingTime = null,
            )
        } else {
            null
        }
        // A charger found on an earlier check is kept when this check derives none, so a later end
        // event can still refer to it.
        if (chargingInfo != null) state.chargerInfo = chargingInfo

        state.lastPosition = currentPosition

        val hasMoved = state.hasMoved
        val chargerInfo = state.chargerInfo
        if (chargerInfo == null) {
            state.isParked = false
        } else {
            // parkedSince is only set when the vehicle goes from not parked to parked, so a long
            // stop keeps its original start time.
            if (!hasMoved && !state.isParked) {
                state.parkedSince = currentMillis
            }
            state.isParked = !hasMoved
        }

        // This is true only on the check where the charge crosses the target: the previous level
        // is below it and the current level is at or above it. For example, with a 60 kWh target,
        // 58 then 61 gives true, and the next check (61 then 62) gives false again. It stays false
        // without an active charge or a target charge.
        state.isSuggestedChargeReached = state.isCharging && chargerInfo?.let {
            it.targetCharge?.let { target ->
                state.lastChargeLevel.currentCharge < target && chargeLevel.currentCharge >= target
            }
        } == true

        // The previous level must stay in place until the crossing test above has used it.
        state.lastChargeLevel = chargeLevel

        val parkedChargerInfo = state.chargerInfo
        if (parkedChargerInfo != null && state.isParked) {
            val parkedSince = state.parkedSince
            // The stop event is posted once the vehicle has been parked at a known charger for
            // more than 5 minutes (300_000 ms). Resetting parkedSince to 0 keeps it from being
            // posted again during the same stop, and a charger without a park UUID never posts it.
            if (parkedSince > 0 && (currentMillis - parkedSince) > 300_000L) {
                parkedChargerInfo.chargingParkUuid?.let { station ->
                    Telemetry.post(StoppedAtChargingStationEvent(parkedSince, station))
                    state.parkedSince = 0
                    Logger.i(ChargingStateTracker.logClass) {
                        "Detected stopped at charging station at: ${parkedChargerInfo.chargingParkUuid}" +
                            " and parked time: ${state.parkedSince} "
                    }
                }
            }
        }

        if (!wasCharging && state.isSuggestedChargeReached) {
            val currentChargerInfo = state.chargerInfo
            currentChargerInfo?.chargingParkUuid?.let { parkUuid ->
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

                Logger.i(ChargingStateTracker.logClass) {
                    "Detected suggested charge reached at: ${currentChargerInfo.chargingParkUuid}"
                }
            }
        }

        val currentChargerInfo = state.chargerInfo
        if (currentChargerInfo != null) {
            val isCharging = state.isCharging
            // Start and end events fire on the edge between the previous isCharging value and the
            // new one. The end event carries the charging time, while the start event carries
            // null. UUID.fromString throws on a string that is not a UUID.
            if (isCharging && !wasConnected) {
                val chargingParkUuid = currentChargerInfo.chargingParkUuid?.let { UUID.fromString(it) }
                Telemetry.post(
                    ChargingStateChangedEvent(
                        tracker.navigationTelemetryClient.timeProvider.currentTimeMillis(),
                        currentChargerInfo.chargeLevel,
                        chargingParkUuid,
                        currentChargerInfo.position,
                        currentChargerInfo.sourceType,
                        null,
                        ChargingState.CHARGING_STARTED,
                    ),
                )
                notifyChargingTrip(navigationSnapshot)
                Logger.i(ChargingStateTracker.logClass) {
                    "Detected charging started on: ${currentChargerInfo.chargingParkUuid}"
                }
            } else if (!isCharging && wasConnected) {
                val chargingParkUuid = currentChargerInfo.chargingParkUuid?.let { UUID.fromString(it) }
                Telemetry.post(
                    ChargingStateChangedEvent(
                        tracker.navigationTelemetryClient.timeProvider.currentTimeMillis(),
                        currentChargerInfo.chargeLevel,
                        chargingParkUuid,
                        currentChargerInfo.position,
                        currentChargerInfo.sourceType,
                        currentChargerInfo.chargingTime,
                        ChargingState.CHARGING_ENDED,
                    ),
                )
                notifyChargingTrip(navigationSnapshot)
                Logger.i(ChargingStateTracker.logClass) {
                    "Detected charging ended on: ${currentChargerInfo.chargingParkUuid}"
                }
            }
        }
    }

    private fun notifyChargingTrip(snapshot: NavigationSnapshot) {
        // This is a no-op without a trip. Otherwise the tracker receives the current route and
        // progress, then the snapshot.
        val tripSnapshot = snapshot.tripSnapshot ?: return
        chargingStateTracker.routeProgressTracker.onRouteUpdated(
            route = tripSnapshot.activeRoute.routePlan.route,
            routeProgress = tripSnapshot.activeRoute.routeProgress,
            snapshot = snapshot,
        )

        chargingStateTracker.routeProgressTracker.onSnapshot(snapshot)
    }

    /**
     * Updates the navigation state of the session and publishes the change.
     */
    fun setNavigationState(
        session: NavigationSession,
        newState: NavigationState,
        eventPublisher: EventPublisher<Event>,
    ) {
        // The event is published only on an actual change, so repeated calls with the same state
        // emit nothing.
        if (session.navigationState != newState) {
            session.navigationState = newState
            eventPublisher.publish(NavigationStateChangedEvent(newState))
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
        // A null options value starts free driving. Processors start before validation, so on any
        // failure their scope is cancelled and the failure is returned instead of thrown.
        Logger.d(logClass) { "start()" }
        postNavigationSettingsEvent()
        navigationProcessScheduler.startProcessors()
        // Validation errors and a repeated initialization both end up in the Left branch.
        val startResult = runCatching {
            options?.let {
                if (options.activeRoutePlan.routePlanningOptions.guidanceOptions == null) {
                    Logger.w(logClass) {
                        "Guidance is not present in the provided route planning options"
                    }
                }
                RoutePlanValidator.validate(
                    routePlan = options.activeRoutePlan,
                    vehicleProvider = vehicleProvider,
                )
            }
            setActiveRoutePlanInternal(options?.activeRoutePlan, horizonOptions)
        }.toEither()
        if (startResult is Either.Right) {
            sessionController.withSession { startNavigationAction(it) }
        }
        if (startResult is Either.Left) {
            Logger.e(logClass) {
                "start(): failed to start navigation - ${startResult.leftValue.message}"
            }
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
        // Resume validates the stored route plan like start does, then restores the snapshot's
        // progress into the new session.
        Logger.d(logClass) { "start() with navigationResumeSnapshot" }
        postNavigationSettingsEvent()
        Telemetry.post(
            NavigationResumeInitiatedEvent(timestamp = navigationTelemetryClient.timeProvider.currentTimeMillis()),
        )
        navigationProcessScheduler.startProcessors()
        val startResult = runCatching {
            RoutePlanValidator.validate(
                routePlan = navigationResumeSnapshot.routePlan,
                vehicleProvider = vehicleProvider,
            )
            setActiveRoutePlanInternal(navigationResumeSnapshot.routePlan, horizonOptions)
        }.toEither()
        if (startResult is Either.Right) {
            sessionController.withSession {
                resumeFromSnapshot(it, navigationResumeSnapshot = navigationResumeSnapshot)
            }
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
     * Pending replanning is cleared and re-enabled under the client's monitor. The processing
     * trigger is attached last, so location updates only start processing once state, settings and
     * progress tracking are set up.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    internal fun setRouteMergingFallbackModeOnSession(
        session: NavigationSession,
        eventPublisher: EventPublisher<Event>,
        reason: RouteAddedReason,
    ) {
        // Clear any pending replanning
        synchronized(routeReplanningClient) {
            routeReplanningClient.clearPendingReplanning()
            routeReplanningClient.replanningEnabled = true
        }

        // Set state
        setNavigationState(
            session,
            newState = if (session.data.tripSession.activeRoutePlan() != null) {
                NavigationState.ActiveGuidance
            } else {
                NavigationState.FreeDriving
            },
            eventPublisher = eventPublisher,
        )

        // Set settings
        announcementMode?.let {
            navigationEngineRegistry.guidanceEngine.announcementMode = it
        }
        announcementsEnabled?.let {
            navigationEngineRegistry.guidanceEngine.announcementsEnabled = it
        }

        // Publish events and restart route progress tracking.
        session.data.tripSession.routes().forEach { routeSegment ->
            val route = routeSegment.route
            // Each route requires an active route in the trip session; requireNotNull throws
            // otherwise.
            val tripSession = requireNotNull(session.data.tripSession.activeRoute) {
                "Trip session does not contain an active route."
            }
            eventPublisher.publish(
                RouteAddedEvent(
                    route = route,
                    routePlanningOptions = tripSession.routePlanningOptions,
                    reason = reason,
                ),
            )
            val snapshot = sessionController.getSnapshot()
            // Progress tracking restarts for each route, with consumed energy at zero and no
            // merged route.
            routeProgressTracker.routeProgressCollector.progressState.consumedEnergy = Energy.wattHours(0)
            val progressState = routeProgressTracker.routeProgressCollector.progressState
            progressState.mergedRoute = null
            progressState.isNewRoute = true
            routeProgressTracker.onRouteUpdated(
                route = route,
                routeProgress = routeSegment.routeProgress,
                snapshot = snapshot,
            )
            routeProgressTracker.onSnapshot(snapshot)
        }
        session.data.tripSession.activeRoutePlan()
            ?.let { it.route }
            ?.let { route ->
                eventPublisher.publish(ActiveRouteChangedEvent(route))
                Logger.d(DeviationTracker.logClass) { " onActiveRouteChanged ${route.id}" }
                // A deviation pending from the previous active route is dropped.
                deviationTracker.pendingDeviation = null
            }

        processTrigger.callback = ProcessTriggerCallback { trigger ->
            navigationProcessScheduler.processChannel.trySendBlocking { runProcessLoop(trigger) }
        }
        locationSource.listeners.addOrThrow(processTrigger)
    }

    @Suppress("LongMethod", "ComplexMethod")
    internal fun handleActiveRoutePlanUpdate(
        session: NavigationSession,
        eventPublisher: EventPublisher<Event>,
        routePlan: RoutePlan,
        reason: RouteReplanningReason?,
    ) {
        Logger.d(logClass) { "handleActiveRoutePlanUpdate()" }

        // The old route, progress, waypoints and state are captured before setActiveRoute replaces
        // them, because the events and progress tracking below need the previous values.
        val oldActiveRoute = session.data.tripSession.activeRoutePlan()?.route
        val oldActiveRouteProgress = session.data.tripSession.activeRouteProgress()
        val oldActiveRouteReconstructionCount = session.data.tripSession.replanningState.lastReplanningTrigger
        val currentRoutes = session.data.tripSession.routes().map { it.route }.toMutableList()

        // Route presence is checked by equality of the whole route, whereas newRouteIsOld below
        // compares only ids.
        val activeRouteExists = currentRoutes.contains(routePlan.route)

        // Discard pending replanning.
        cancelReplanning()

        val newRouteIsOld = routePlan.route.id == oldActiveRoute?.id
        val tripSession = session.data.tripSession
        val oldLocations = tripSession.waypointTracker.undepartedWaypoints
        // Despite its name, this holds the navigation state before the switch. It decides below
        // whether the previous route counts as an active one.
        val oldVehicleProfile = session.navigationState

        tripSession.setActiveRoute(
            newRoutePlan = routePlan,
            routeTrackingPoint = null,
        )
        tripSession.pendingReplanning = null
        tripSession.lastDeviation = null
        tripSession.lastGuidanceUpdate = null
        tripSession.alternativeRoutes = emptyList()

        // Set state
        setNavigationState(
            session,
            newState = NavigationState.ActiveGuidance,
            eventPublisher = eventPublisher,
        )

        // RouteAddedEvent is published only for a route that was not already among the session's
        // routes.
        if (!activeRouteExists) {
            eventPublisher.publish(
                RouteAddedEvent(
                    route = routePlan.route,
                    routePlanningOptions = routePlan.routePlanningOptions,
                    reason = RouteAddedReason.ManuallyUpdated(),
                ),
            )
        }

        if (!newRouteIsOld) {
            // Publish active route changed event.
            eventPublisher.publish(ActiveRouteChangedEvent(routePlan.route))

            oldActiveRoute?.let { route ->
                val newRoute = routePlan.route
                val projectedStateOfChargeLowerThanRequired =
                    routePlan.route.projectedStateOfChargeLowerThanRequired()
                val computationSource = session.data.tripSession.pendingReplan
                    ?.replannedRoute?.route?.computationSource
                val lastHistoryPoint: HistoryPoint? = session.data.history.points.lastOrNull()
                val distanceTravelled = lastHistoryPoint?.travelledDistance ?: Distance.ZERO
                runCatching {
                    Telemetry.post(
                        TelemetryEvents.createRouteReplanEvent(
                            navigationTelemetryClient.timeProvider.currentTimeMillis(),
                            route,
                            newRoute,
                            oldActiveRouteProgress,
                            reason?.toRouteReplanReason() ?: RouteReplanReason.ManuallyUpdated,
                            RouteAppliedReason.Manual,
                            oldActiveRouteReconstructionCount,
                            distanceTravelled,
                            computationSource?.toTelemetryComputationSource(),
                            projectedStateOfChargeLowerThanRequired,
                        ),
                    )
                }.onFailure { exception ->
                    Logger.w(NavigationTelemetryClient.logClass) {
                        "Failed to post RouteReplanEvent: ${exception.message}"
                    }
                }

                // If the remaining undeparted waypoints moved, the tracker starts a new leg. If
                // their coordinates are unchanged, the old leg keeps recording and the new route
                // is stored as its continuation.
                if (!session.data.tripSession.waypointTracker.undepartedWaypoints.haveSameCoordinates(oldLocations)) {
                    // Notify tracker to start a new leg
                    routeProgressTracker.onRouteReplaced(
                        snapshot = sessionController.getSnapshot(),
                        route = routePlan.route,
                        oldRoute = oldActiveRoute,
                        oldProgress = oldActiveRouteProgress,
                    )
                } else {
                    // Notify tracker to continue recording the existing leg
                    val snapshot = sessionController.getSnapshot()
                    val updatedRoute = routePlan.route
                    routeProgressTracker.onRouteUpdated(
                        route = oldActiveRoute,
                        routeProgress = oldActiveRouteProgress,
                        snapshot = snapshot,
                    )
                    routeProgressTracker.onSnapshot(snapshot)
                    // Remember the new route that continues the existing leg.
                    routeProgressTracker.routeProgressCollector.progressState.mergedRoute = updatedRoute
                }
            } ?: run {
                // No previous active route: navigation with a route has started.
                postNavigationStartedEvent(routePlan.route)
            }

            // Manually activated charging routes are reported to telemetry.
            if (reason == null && routePlan.routePlanningOptions.chargingOptions != null) {
                postRouteManuallyActivatedEvent(
                    sessionStateNavigationState = oldVehicleProfile,
                    navigationState = session.data.tripSession,
                    oldActiveRoute = oldActiveRoute,
                    oldItinerary = oldLocations,
                    hasScheduleChanged = routePlan.route.projectedStateOfChargeLowerThanRequired(),
                )
            }
        }

        // Publish route removed events.
        currentRoutes.filter { it.id != routePlan.route.id }.forEach { route ->
            Logger.i(logClass) {
                "The route (${route.id}) is removed because the route " +
                    "(${routePlan.route.id}) is manually set or selected as active."
            }
            eventPublisher.publish(
                RouteRemovedEvent(
                    route = route,
                    reason = RouteRemovedReason.Manual(),
                ),
            )
        }
    }

    @Suppress("LongMethodImplicitReturn", "LongMethod")
    fun postRouteManuallyActivatedEvent(
        sessionStateNavigationState: NavigationState,
        navigationState: SessionAccess,
        oldActiveRoute: Route?,
        oldItinerary: List<RouteStop>?,
        hasScheduleChanged: Boolean,
    ) {
        // When the previous state was ActiveGuidance, the old route and itinerary must be
        // non-null; `!!` throws otherwise.
        val oldValues = if (sessionStateNavigationState == NavigationState.ActiveGuidance) {
            Pair(first = oldActiveRoute!!, second = oldItinerary!!)
        } else {
            null
        }
        val newActiveRoutePlan = navigationState.activeRoutePlan()!!

        // New values.
        val newValues = Pair(
            newActiveRoutePlan.route,
            navigationState.waypointTracker.undepartedWaypoints,
        )
        val timestamp = navigationTelemetryClient.timeProvider.currentTimeMillis()

        // Calculate parameters.
        val routeId = newValues.first.id
        val updatedChargingParkUUIDs = newValues.first.routeStops.mapNotNull { routeStop ->
            routeStop.chargingInformation?.chargingParkUuid
        }
        // Without old values, the reason only records how guidance began. With old values, each
        // set difference is checked in both directions, so one change can yield both an added and
        // a removed reason.
        val updatedActiveRouteReasons = when (oldValues) {
            null -> {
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

                val oldNonChargingRouteInputStopCoordinates = RouteStopUtils.getNonChargingStopCoordinates(oldUserChosenStopCoordinates)
                val newNonChargingRouteInputStopCoordinates = RouteStopUtils.getNonChargingStopCoordinates(newUserChosenStopCoordinates)

                // Request waypoint added.
                if (RouteStopUtils.hasRemainingElements(
                        newNonChargingRouteInputStopCoordinates,
                        oldNonChargingRouteInputStopCoordinates,
                    )
                ) {
                    updateReasons += RouteManuallyActivatedReason.NON_EV_WAYPOINT_ADDED
                }
                // Request waypoint removed.
                if (RouteStopUtils.hasRemainingElements(
                        oldNonChargingRouteInputStopCoordinates,
                        newNonChargingRouteInputStopCoordinates,
                    )
                ) {
                    updateReasons += RouteManuallyActivatedReason.NON_EV_WAYPOINT_REMOVED
                }

                val oldUserDefinedChargingStopUuids = RouteStopUtils.getUserDefinedChargingParkUuids(oldUserChosenStopCoordinates)
                val newUserDefinedChargingStopUuids = RouteStopUtils.getUserDefinedChargingParkUuids(newUserChosenStopCoordinates)

                // user-defined charging stops
                if (RouteStopUtils.hasRemainingElements(
                        newUserDefinedChargingStopUuids,
                        oldUserDefinedChargingStopUuids,
                    )
                ) {
                    updateReasons += RouteManuallyActivatedReason.USER_DEFINED_CHARGING_STOP_ADDED
                }
                if (RouteStopUtils.hasRemainingElements(
                        oldUserDefinedChargingStopUuids,
                        newUserDefinedChargingStopUuids,
                    )
                ) {
                    updateReasons += RouteManuallyActivatedReason.USER_DEFINED_CHARGING_STOP_REMOVED
                }

                // auto-generated charging stops
                val autoGeneratedChargingStopUuids = RouteStopUtils.getAutoGeneratedChargingParkUuids(oldUserChosenStopCoordinates)
                val newUpdatedAutoGeneratedChargingStopUuids = RouteStopUtils.getAutoGeneratedChargingParkUuids(newUserChosenStopCoordinates)

                if (RouteStopUtils.hasRemainingElements(
                        newUpdatedAutoGeneratedChargingStopUuids,
                        autoGeneratedChargingStopUuids,
                    )
                ) {
                    updateReasons += RouteManuallyActivatedReason.AUTOMATICALLY_GENERATED_CHARGING_STOP_ADDED
                }

                if (RouteStopUtils.hasRemainingElements(
                        autoGeneratedChargingStopUuids,
                        newUpdatedAutoGeneratedChargingStopUuids,
                    )
                ) {
                    updateReasons += RouteManuallyActivatedReason.AUTOMATICALLY_GENERATED_CHARGING_STOP_REMOVED
                }

                // destination
                val oldDestination = oldValues.first.routeStops.last()
                val newDestination = newValues.first.routeStops.last()

                if (oldDestination.place.coordinate != newDestination.place.coordinate) {
                    updateReasons += RouteManuallyActivatedReason.DESTINATION_CHANGED
                }
                updateReasons.toList()
            }
        }

        Telemetry.post(
            RouteManuallyActivatedEvent(
                timestamp = timestamp,
                newRouteId = routeId,
                newAutoGeneratedChargingStopUuids = updatedChargingParkUUIDs,
                updateReasons = updatedActiveRouteReasons,
                hasScheduleChanged = hasScheduleChanged,
            ),
        )
    }

    private fun setActiveRoutePlanInternal(
        routePlan: RoutePlan?,
        horizonOptions: ArrayList<HorizonOptions>,
    ) {
        val locationContextHorizonOptions = locationContextTracker.horizonOptions
        val warningsHorizonOptions = trafficJamWarningState.horizonOptions.value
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
        val sessionData = SessionContext(
            SessionId(),
            vehicleProvider,
            routePlan,
            preferredLanguage,
            unitSystemType,
            processingLimit,
            processingInterval,
            routeMergingFallbackMode,
            navigationMode,
            locationContextHorizonOptions,
            horizonOptions,
            warningsHorizonOptions,
            SystemClockTimeProvider(),
        )
        val session = NavigationSession(sessionData)

        // A second initialization throws IllegalStateException. start and resume turn that into a
        // Left result.
        check(!sessionController.initialized) {
            "Navigation session controller has already been initialized."
        }
        sessionController.session = session
        sessionController.initialized = true
        Logger.d(logClass) {
            "initialize navigation session with unitSystem: ${sessionData.unitSystemProvider.currentUnitSystem()}"
        }

        val sessionHorizonOptions = sessionData.horizonOptions
        val allHorizonOptions = sessionHorizonOptions.locationContextOptions +
            sessionHorizonOptions.userOptions +
            sessionHorizonOptions.warningOptions
        // Options register in order: location context, user, then warnings. A failure is logged
        // per option so the remaining ones still register.
        val horizonEngine = navigationEngineRegistry.horizonEngine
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
     * Validation runs on the caller's thread and throws there. The route plan itself is applied
     * later through the active route plan channel.
     */
    fun setActiveRoutePlan(routePlan: RoutePlan) {
        Logger.d(logClass) { "setActiveRoutePlan()" }
        RoutePlanValidator.validate(
            routePlan = routePlan,
            vehicleProvider = vehicleProvider,
        )
        val routePlanningOptions = routePlan.routePlanningOptions
        val reconstructionMode = ReconstructionMode.Update
        // An update-mode plan must leave the journey intact. Its user-defined waypoints, in order,
        // must equal the previous plan's user-defined waypoints that have not been departed, and
        // its destination must be unchanged. For example, with previous waypoints A, B, C and A
        // departed, the new list must be exactly [B, C].
        if (routePlanningOptions.reconstructionMode?.let { it == reconstructionMode } == true) {
            val activeNavigationSnapshot =
                getActiveNavigationSnapshot()
            // Update mode needs a complete active snapshot, including location, map matching and
            // vehicle. Without one, this throws IllegalArgumentException.
            val tripSnapshot = requireNotNull(activeNavigationSnapshot?.tripSnapshot) {
                "The trip snapshot is unavailable."
            }
            val previousMatchedLocationRoutePlanningOptions =
                tripSnapshot.activeRoute.routePlan.routePlanningOptions
            val previousItinerary = previousMatchedLocationRoutePlanningOptions.itinerary
            val previousWaypointStatusHistory = tripSnapshot.activeRoute.waypointStatusHistory
            val currentItinerary = routePlanningOptions.itinerary

            val unvisitedUserDefinedWaypointIds = previousWaypointStatusHistory
                .filter { it.state == WaypointState.Departed }
                .let { departedWaypointStatusHistory ->
                    previousItinerary.waypoints
                        .filter { it.waypointType != WaypointType.AutoGenerated }
                        .filterNot {
                            // With no departures, every user-defined waypoint counts as unvisited.
                            if (departedWaypointStatusHistory.isEmpty()) {
                                false
                            } else {
                                departedWaypointStatusHistory.any { itemIt ->
                                    itemIt.waypoint.id == it.id
                                }
                            }
                        }
                        .map { it.id }
                }

            val updatedItineraryUserDefinedWaypointIds = currentItinerary.waypoints.filter {
                it.waypointType != WaypointType.AutoGenerated
            }.map { it.id }

            require(unvisitedUserDefinedWaypointIds == updatedItineraryUserDefinedWaypointIds) {
                buildString {
                    append("Route planning options intended for updates were provided, but they contain user-defined waypoints")
                    append(" not aligned with unvisited user-defined waypoints.")
                    append(" Current unvisited waypoints: $unvisitedUserDefinedWaypointIds, New waypoints: $updatedItineraryUserDefinedWaypointIds")
                }
            }

            require(
                previousItinerary.destination == currentItinerary.destination,
            ) {
                buildString {
                    append("Route planning options intended for updates were provided, but new destination is ")
                    append("different from the current destination.")
                }
            }
            // The new route is applied with the previous planning options, so the rest of the
            // session keeps the original itinerary.
            val updatedRoutePlan = RoutePlan(
                route = routePlan.route,
                routePlanningOptions = previousMatchedLocationRoutePlanningOptions,
            )
            navigationProcessScheduler.activeRoutePlanChannel.trySendBlocking {
                setActiveRoutePlanAction(updatedRoutePlan)
            }
        } else {
            navigationProcessScheduler.activeRoutePlanChannel.trySendBlocking {
                setActiveRoutePlanAction(routePlan)
            }
        }
    }

    internal fun postNavigationStartedEvent(route: Route?) {
        // The configured mode comes from the session once it exists; before that, the constructor
        // value is used.
        val navigationMode = if (sessionController.initialized) {
            sessionController.getSnapshot().configurationSnapshot.navigationMode
        } else {
            this.navigationMode
        }
        Telemetry.post(
            NavigationStartedEvent(
                type = route
                    ?.let {
                        NavigationStartedEvent.NavigationType.ACTIVE_GUIDANCE
                    } ?: NavigationStartedEvent.NavigationType.FREE_DRIVING,
                timestamp = navigationTelemetryClient.timeProvider.currentTimeMillis(),
                navigationMode = navigationMode,
            ),
        )
    }

    fun selectActiveRoute(
        routeId: RouteId,
    ) {
        Logger.d(logClass) { "selectActiveRoute(routeId = $routeId)" }
        navigationProcessScheduler.selectRouteChannel.trySendBlocking { selectActiveRouteAction(routeId) }
    }

    fun arriveAtWaypoint(
        waypoint: RouteStop,
    ) {
        Logger.d(logClass) { "arriveAtWaypoint($waypoint)" }
        sessionController.withSession {
            arriveAtWaypointAction(
                waypoint = waypoint,
                session = it,
            )
        }
    }

    /**
     * Registration with the engine happens immediately. The session update is queued and is
     * dropped while the session is not initialized.
     */
    fun registerHorizonOptions(options: HorizonOptions) {
        val horizon = navigationEngineRegistry.horizonEngine
        runCatching {
            horizon?.registerHorizonOptions(options)
        }.onFailure { exception ->
            Logger.w(logClass) {
                "Failed to register horizon options $options: ${exception.message}" +
                    " with error ${exception.javaClass.simpleName}"
            }
        }

        enqueueAction { addHorizonOptionsAction(options) }
    }

    /**
     * As with registration, the engine is updated now, and the queued session update is dropped
     * before initialization.
     */
    fun unregisterHorizonOptions(options: HorizonOptions) {
        navigationEngineRegistry.horizonEngine?.runCatching {
            unregisterHorizonOptions(options)
        }?.onFailure { exception ->
            Logger.w(logClass) {
                "Failed to unregister horizon options $options: ${exception.message}" +
                    " with error ${exception.javaClass.simpleName}"
            }
        }

        enqueueAction { removeHorizonOptionsAction(options) }
    }

    @Suppress("NestedBlockDepth", "LongMethod", "CyclomaticComplexMethod")
    fun updateVehicleDataCollection() {
        // Collection stops early when the feature is off, when there is no active route, or when
        // the vehicle reports no charge level.
        val navigationSnapshot = sessionController.getSnapshot()
        if (!FeatureToggleController.isEnabled(VehicleDataCollectionFeature)) return

        if (navigationSnapshot.tripSnapshot?.activeRoute == null ||
            navigationSnapshot.vehicleProfile.getChargeLevel() == null
        ) {
            return
        }

        val runtimeState = vehicleDataCollector.routeProgressCollector
        val snapshot = sessionController.getSnapshot()
        val tripSnapshot = requireNotNull(snapshot.tripSnapshot)
        val route = tripSnapshot.activeRoute.routePlan.route
        val routeProgress = tripSnapshot.activeRoute.routeProgress
        val currentCharge = requireNotNull(snapshot.vehicleProfile.getChargeLevel()).currentCharge

        val matchedEdge = route.routeLegForProgress(routeProgress.distanceAlongRoute)
        val currentLegIndex = route.legs.indexOf(matchedEdge)

        // If route has changed, reset tracking state
        if (!route.id.equals(runtimeState.legConsumptionState.routeId)) {
            vehicleDataCollector.reset()
            runtimeState.legConsumptionState.routeId = route.id
        }

        // Reset if charging is in progress
        if (runtimeState.chargingState.isCharging) {
            vehicleDataCollector.reset()
            return
        }

        // Handle destination reached
        if (tripSnapshot.hasReachedDestination) {
            runtimeState.legConsumptionState.apply {
                lastCharge = currentCharge
                lastDistance = routeProgress.distanceAlongRoute
            }
            vehicleDataCollector.reset()
            return
        }

        // Check if we're in a different leg than the one being tracked
        val inAnotherLeg = (runtimeState.legConsumptionState.currentLeg?.legIndex != currentLegIndex)

        if (inAnotherLeg) {
            // We've moved to a new leg, reset current tracking
            vehicleDataCollector.reset()

            // Only start tracking the new leg close to its start
            val wayPointOffset = if (currentLegIndex != 0) {
                // A leg starts at the previous waypoint's offset; leg 0 starts at zero. Tracking
                // starts only within MIN_DISTANCE of the leg start. A leg entered further along is
                // skipped until the next one.
                route.waypoints[currentLegIndex - 1].routeOffset
            } else {
                Distance.ZERO
            }

            if (routeProgress.distanceAlongRoute - wayPointOffset >= VehicleDataCollector.MIN_DISTANCE) return

            runtimeState.legConsumptionState.currentLeg = CurrentLegData(
                legIndex = currentLegIndex,
                legEndOffset = if (currentLegIndex < route.waypoints.size) {
                    val waypoint = route.waypoints[currentLegIndex]
                    waypoint.routeOffset
                } else {
                    route.destination.routeOffset
                },
                expectedConsumption = (matchedEdge.summary.consumptionForWholeLength as? Consumption.Energy)?.amount
                    ?: Energy.ZERO,
                startCharge = currentCharge,
            )
        } else { // We are still in the same leg
            // Update tracking data for current leg
            runtimeState.legConsumptionState.apply {
                lastCharge = currentCharge
                lastDistance = routeProgress.distanceAlongRoute
            }
        }
    }
}
