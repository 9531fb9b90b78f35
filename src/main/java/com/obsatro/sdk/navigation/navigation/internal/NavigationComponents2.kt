/*
 * Builds and owns the navigation object graph from the supplied engines and settings. A single
 * SyncEventMessenger, LocationListenerRelay, engine registry and time provider are shared across
 * components. The registry feeds the replanning controller, the engine factory and the session
 * manager, and the replanning controller becomes the factory's replanning client. Init blocks and
 * property initializers run top to bottom, so feature toggles are initialized before anything is
 * built, and Logger.initialize runs only after every component exists. close tears the graph down
 * once.
 */
package com.obsatro.sdk.navigation.navigation.internal

import android.content.Context

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.SyncEventMessenger
import com.obsatro.sdk.common.networkstate.NetworkStateProviderFactory
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.hazards.common.Hazards
import com.obsatro.sdk.location.LocationProvider
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.DataStoreMaintenanceService
import com.obsatro.sdk.navigation.MaintainableDataStore
import com.obsatro.sdk.navigation.NavigationMode
import com.obsatro.sdk.navigation.SynchronizedNavigationEngineRegistry
import com.obsatro.sdk.navigation.UnitSystemType
import com.obsatro.sdk.navigation.announcement.AnnouncementConflictResolutionStrategy
import com.obsatro.sdk.navigation.junctionview.JunctionViewMode
import com.obsatro.sdk.navigation.replanning.BetterProposalAcceptanceMode
import com.obsatro.sdk.navigation.replanning.DeviationReplanningMode
import com.obsatro.sdk.navigation.arrival.ArrivalDetectionEngine
import com.obsatro.sdk.navigation.datastoremaintenance.DataStoreMaintenanceEngine
import com.obsatro.sdk.navigation.datastoreselection.DataStoreSelectionEngine
import com.obsatro.sdk.navigation.guidance.GuidanceEngine
import com.obsatro.sdk.navigation.guidance.LanePathGeneratorEngine
import com.obsatro.sdk.navigation.horizon.HorizonEngine
import com.obsatro.sdk.navigation.junctionview.JunctionViewEngine
import com.obsatro.sdk.navigation.mapmatching.MapMatchingEngine
import com.obsatro.sdk.navigation.orchestrator.domain.replan.ReplannedRouteAcceptanceSpecification
import com.obsatro.sdk.navigation.progress.RouteProgressEngine
import com.obsatro.sdk.navigation.replanning.ReplanningRetryPolicy
import com.obsatro.sdk.navigation.replanning.RouteReplanningEngine
import com.obsatro.sdk.navigation.routeprojection.RouteProjectionEngine
import com.obsatro.sdk.navigation.tracking.RouteTrackingEngine
import com.obsatro.sdk.navigation.warning.WarningEngine
import com.obsatro.sdk.safetylocations.common.SafetyLocations
import com.obsatro.sdk.vehicle.VehicleProvider

import java.util.Locale
import kotlin.time.Duration

internal class NavigationComponents2(
    context: Context,
    navigationCoroutineConfig: NavigationDispatchers,
    locationProvider: LocationProvider,
    safetyLocations: SafetyLocations?,
    hazards: Hazards?,
    mapMatchingEngine: MapMatchingEngine,
    guidanceEngine: GuidanceEngine,
    routeTrackingEngine: RouteTrackingEngine,
    routeProgressEngine: RouteProgressEngine,
    arrivalDetectionEngine: ArrivalDetectionEngine,
    routeReplanningEngine: RouteReplanningEngine,
    replanningRetryPolicy: ReplanningRetryPolicy,
    betterProposalAcceptanceMode: BetterProposalAcceptanceMode,
    deviationReplanningMode: DeviationReplanningMode,
    locationThrottleDelay: Duration,
    vehicleProvider: VehicleProvider,
    dataStoreSelectionEngine: DataStoreSelectionEngine?,
    dataStoreMaintenanceEngine: DataStoreMaintenanceEngine?,
    horizonEngine: HorizonEngine?,
    routeProjectionEngine: RouteProjectionEngine,
    replannedRouteAcceptanceSpecification: ReplannedRouteAcceptanceSpecification,
    lanePathGeneratorEngine: LanePathGeneratorEngine?,
    navigationMode: NavigationMode,
    unitSystemType: UnitSystemType,
    preferredLanguage: Locale,
    warningEngine: WarningEngine?,
    junctionViewMode: JunctionViewMode,
    junctionViewEngine: JunctionViewEngine?,
    announcementConflictResolutionStrategy: AnnouncementConflictResolutionStrategy,
    store: MaintainableDataStore?,
) : AutoCloseable {
    /**
     * Runs before any property below is created, because init blocks and initializers execute in
     * source order.
     */
    init {
        FeatureToggleController.initialize(context)
    }

    val coroutineConfig = navigationCoroutineConfig
    /**
     * One messenger is the event publisher for the engine factory and fills two parameters of the
     * maintenance service.
     */
    val eventMessenger = SyncEventMessenger<Event>()
    val vehicleProvider: VehicleProvider = vehicleProvider
    val locationTracker = LocationListenerRelay(locationProvider)
    val safetyLocations = safetyLocations

    val hazards = hazards
    /**
     * Nullable engines are passed through as given, so optional features such as horizon, warnings
     * or junction views may be absent from the registry.
     */
    val engineRegistry: SynchronizedNavigationEngineRegistry = SynchronizedNavigationEngineRegistry(
        coroutineConfig,
        dataStoreSelectionEngine,
        dataStoreMaintenanceEngine,
        mapMatchingEngine,
        routeReplanningEngine,
        guidanceEngine,
        horizonEngine,
        routeTrackingEngine,
        routeProgressEngine,
        arrivalDetectionEngine,
        routeProjectionEngine,
        lanePathGeneratorEngine,
        warningEngine,
        junctionViewEngine,
    )

    private val timeProvider = SystemClockTimeProvider()

    /**
     * Gets its own network state provider from the Android context. The replanning invoker uses
     * the same dispatchers as the rest of the graph.
     */
    val engineCoordinator: RouteReplanningController = RouteReplanningController(
        engineRegistry = engineRegistry,
        networkStateProvider = NetworkStateProviderFactory.create(context),
        replanningConfiguration = ReplanningConfiguration(replanningRetryPolicy),
        routeReplanningInvoker = ReplanController(navigationCoroutineConfig),
    )
    /**
     * Private and typed NavigationEngineFactory. It is declared after engineCoordinator because it
     * takes that controller as its replanning client.
     */
    private val snapshotFactory: NavigationEngineFactory = NavigationEngineFactory(
        eventPublisher = eventMessenger,
        timeProvider = timeProvider,
        engineRegistry = engineRegistry,
        locationSource = locationTracker,
        routeReplanningClient = engineCoordinator,
        navigationCoroutineConfig = navigationCoroutineConfig,
        locationThrottleDelay = locationThrottleDelay,
        vehicleProvider = vehicleProvider,
        navigationTelemetryClient = RouteTelemetryReporter(timeProvider),
        replannedRouteAcceptanceSpecification = replannedRouteAcceptanceSpecification,
        navigationMode = navigationMode,
    )
    /**
     * announcementMode and the enabled flag are read from guidanceEngine once, while this object
     * is being built.
     */
    val guidanceAnnouncer: NavigationSessionManager2 = NavigationSessionManager2(
        navigationEngineFactory = snapshotFactory,
        timeProvider = timeProvider,
        navigationEngineRegistry = engineRegistry,
        betterProposalAcceptanceMode = betterProposalAcceptanceMode,
        deviationReplanningMode = deviationReplanningMode,
        unitSystemType = unitSystemType,
        preferredLanguage = preferredLanguage,
        junctionViewMode = junctionViewMode,
        announcementConflictResolutionStrategy = announcementConflictResolutionStrategy,
        announcementMode = guidanceEngine.announcementMode,
        isSomethingEnabled = guidanceEngine.announcementsEnabled,
    )

    /**
     * Null when no store is given. Otherwise it is wired to the location relay, the shared
     * messenger in two roles and the session manager.
     */
    val dataStoreMaintenanceService = store?.let {
        DataStoreMaintenanceService(
            it,
            locationTracker,
            eventMessenger,
            eventMessenger,
            guidanceAnnouncer,
        )
    }

    /**
     * Guards close so that a second call returns at once.
     */
    private var isClosed = false

    /**
     * Runs last, after every property above has been initialized.
     */
    init {
        Logger.initialize()
    }

    override fun close() {
        if (isClosed) return
        // Replanning is closed first. The location relay is then detached from its provider and
        // its listeners are dropped before the engine registry is closed.
        engineCoordinator.close()
        locationTracker.locationProvider.removeOnLocationUpdateListener(locationTracker)
        locationTracker.listeners.clear()
        engineRegistry.close()

        // Optional services are closed last and skipped when absent.
        safetyLocations?.close()
        hazards?.close()

        // Set only after all steps return. If any close throws, the flag stays false and a later
        // call repeats the whole sequence.
        isClosed = true
    }
}
