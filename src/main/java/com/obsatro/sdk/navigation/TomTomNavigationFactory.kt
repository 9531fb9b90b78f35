/*
 * Builds a navigation instance from engines and providers that the caller supplies. create passes
 * every argument into NavigationComponents2 and adds values the caller cannot choose: a new set of
 * coroutine dispatchers and a scope, a fixed location throttle, the default unit system and the
 * device's default locale. It also passes a route projection engine, which a feature toggle may
 * wrap in an async decorator. It then wraps the components in the default navigation
 * implementation and, when INFO logging is on, logs every collaborator it was given. No state is
 * kept between calls, so each call builds its own components and coroutine setup.
 */
package com.obsatro.sdk.navigation

import android.content.Context
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.hazards.common.Hazards
import com.obsatro.sdk.location.LocationProvider
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.announcement.AnnouncementConflictResolutionStrategy
import com.obsatro.sdk.navigation.arrival.ArrivalDetectionEngine
import com.obsatro.sdk.navigation.datastoremaintenance.DataStoreMaintenanceEngine
import com.obsatro.sdk.navigation.datastoreselection.DataStoreSelectionEngine
import com.obsatro.sdk.navigation.guidance.GuidanceEngine
import com.obsatro.sdk.navigation.guidance.LanePathGeneratorEngine
import com.obsatro.sdk.navigation.horizon.HorizonEngine
import com.obsatro.sdk.navigation.junctionview.JunctionViewEngine
import com.obsatro.sdk.navigation.junctionview.JunctionViewMode
import com.obsatro.sdk.navigation.mapmatching.MapMatchingEngine
import com.obsatro.sdk.navigation.navigation.internal.NavigationComponents2
import com.obsatro.sdk.navigation.navigation.internal.NavigationDispatchers
import com.obsatro.sdk.navigation.orchestrator.domain.replan.ReplannedRouteAcceptanceSpecification
import com.obsatro.sdk.navigation.progress.RouteProgressEngine
import com.obsatro.sdk.navigation.replanning.BetterProposalAcceptanceMode
import com.obsatro.sdk.navigation.replanning.DeviationReplanningMode
import com.obsatro.sdk.navigation.replanning.ReplanningRetryPolicy
import com.obsatro.sdk.navigation.replanning.RouteReplanningEngine
import com.obsatro.sdk.navigation.routeprojection.RouteProjectionEngine
import com.obsatro.sdk.navigation.routeprojection.common.async.createAsyncRouteProjectionEngineDecorator
import com.obsatro.sdk.navigation.routeprojection.featuretoggle.AsyncRouteProjectionFeature
import com.obsatro.sdk.navigation.tracking.RouteTrackingEngine
import com.obsatro.sdk.navigation.warning.WarningEngine
import com.obsatro.sdk.safetylocations.common.SafetyLocations
import com.obsatro.sdk.vehicle.VehicleProvider
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object TomTomNavigationFactory {
    /**
     * The class reference itself serves as the log tag for the creation message.
     */
    private val TAG = TomTomNavigationFactory::class
    /**
     * Passed as locationThrottleDelay on every create call; 500 ms allows at most about two
     * location updates per second, and create offers no parameter to change it.
     */
    private val DEFAULT_LOCATION_UPDATE_THROTTLE: Duration = 500.toDuration(DurationUnit.MILLISECONDS)

    /**
     * The nullable parameters (safety locations, hazards, data store engines, horizon, lane path,
     * warning, junction view, data store) are passed on unchanged. Unit system and preferred
     * language are fixed here and can only be changed later through the returned instance's
     * mutable properties. Locale.getDefault() is read at call time, so a later change to the
     * device locale does not reach an instance that already exists.
     */
    @JvmStatic
    fun create(
        context: Context,
        locationProvider: LocationProvider,
        safetyLocations: SafetyLocations?,
        hazards: Hazards?,
        dataStoreSelectionEngine: DataStoreSelectionEngine?,
        dataStoreMaintenanceEngine: DataStoreMaintenanceEngine?,
        mapMatchingEngine: MapMatchingEngine,
        horizonEngine: HorizonEngine?,
        guidanceEngine: GuidanceEngine,
        routeTrackingEngine: RouteTrackingEngine,
        routeProgressEngine: RouteProgressEngine,
        routeProjectionEngine: RouteProjectionEngine,
        arrivalDetectionEngine: ArrivalDetectionEngine,
        routeReplanningEngine: RouteReplanningEngine,
        replanningRetryPolicy: ReplanningRetryPolicy,
        betterProposalAcceptanceMode: BetterProposalAcceptanceMode,
        deviationReplanningMode: DeviationReplanningMode,
        vehicleProvider: VehicleProvider,
        replannedRouteAcceptanceSpecification: ReplannedRouteAcceptanceSpecification,
        lanePathGeneratorEngine: LanePathGeneratorEngine?,
        navigationMode: NavigationMode,
        warningEngine: WarningEngine?,
        junctionViewMode: JunctionViewMode,
        junctionViewEngine: JunctionViewEngine?,
        announcementConflictResolutionStrategy: AnnouncementConflictResolutionStrategy,
        maintainableDataStore: MaintainableDataStore?,
    ): TomTomNavigation = NavigationComponents2(
        context = context,
        navigationCoroutineConfig = createCoroutinesConfig(),
        locationProvider = locationProvider,
        safetyLocations = safetyLocations,
        hazards = hazards,
        mapMatchingEngine = mapMatchingEngine,
        guidanceEngine = guidanceEngine,
        routeTrackingEngine = routeTrackingEngine,
        routeProgressEngine = routeProgressEngine,
        arrivalDetectionEngine = arrivalDetectionEngine,
        routeReplanningEngine = routeReplanningEngine,
        replanningRetryPolicy = replanningRetryPolicy,
        betterProposalAcceptanceMode = betterProposalAcceptanceMode,
        deviationReplanningMode = deviationReplanningMode,
        locationThrottleDelay = DEFAULT_LOCATION_UPDATE_THROTTLE,
        vehicleProvider = vehicleProvider,
        dataStoreSelectionEngine = dataStoreSelectionEngine,
        dataStoreMaintenanceEngine = dataStoreMaintenanceEngine,
        horizonEngine = horizonEngine,
        routeProjectionEngine = getOrWrapRouteProjectionEngine(routeProjectionEngine),
        replannedRouteAcceptanceSpecification = replannedRouteAcceptanceSpecification,
        lanePathGeneratorEngine = lanePathGeneratorEngine,
        navigationMode = navigationMode,
        unitSystemType = UnitSystemType.default,
        preferredLanguage = Locale.getDefault(),
        warningEngine = warningEngine,
        junctionViewMode = junctionViewMode,
        junctionViewEngine = junctionViewEngine,
        announcementConflictResolutionStrategy = announcementConflictResolutionStrategy,
        store = maintainableDataStore,
    ).run {
        // also returns the newly wrapped instance itself, so the logging block below cannot change
        // what create returns.
        DefaultTomTomNavigation(this).also {
            val level = LogLevel.INFO
            // The check comes before the long message is built, so the string concatenation below
            // costs nothing when INFO logging is off.
            if (Logger.isLoggable(level)) {
                // The message lists the collaborators named in create's parameter list, one per
                // line, so one log entry records how this instance was assembled.
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    level,
                    "SDK Info: Created DefaultTomTomNavigation with:\n" +
                        "locationProvider=$locationProvider\n" +
                        "safetyLocations=$safetyLocations\n" +
                        "hazards=$hazards\n" +
                        "dataStoreSelectionEngine=$dataStoreSelectionEngine\n" +
                        "dataStoreMaintenanceEngine=$dataStoreMaintenanceEngine\n" +
                        "mapMatchingEngine=$mapMatchingEngine\n" +
                        "horizonEngine=$horizonEngine\n" +
                        "guidanceEngine=$guidanceEngine\n" +
                        "warningEngine=$warningEngine\n" +
                        "routeTrackingEngine=$routeTrackingEngine\n" +
                        "routeProgressEngine=$routeProgressEngine\n" +
                        "routeProjectionEngine=$routeProjectionEngine\n" +
                        "arrivalDetectionEngine=$arrivalDetectionEngine\n" +
                        "routeReplanningEngine=$routeReplanningEngine\n" +
                        "replanningRetryPolicy=$replanningRetryPolicy\n" +
                        "betterProposalAcceptanceMode=$betterProposalAcceptanceMode\n" +
                        "deviationReplanningMode=$deviationReplanningMode\n" +
                        "vehicleProvider=$vehicleProvider\n" +
                        "replannedRouteAcceptanceSpecification=$replannedRouteAcceptanceSpecification\n" +
                        "lanePathGeneratorEngine=$lanePathGeneratorEngine\n" +
                        "navigationMode=$navigationMode\n" +
                        "junctionViewEngine=$junctionViewEngine\n" +
                        "junctionViewMode=$junctionViewMode\n" +
                        "announcementConflictResolutionStrategy=$announcementConflictResolutionStrategy\n" +
                        "maintainableDataStore=$maintainableDataStore",
                    null,
                )
            }
        }
    }

    /**
     * Called once per create, so each navigation instance gets its own dispatchers and scope
     * rather than sharing them with other instances.
     */
    private fun createCoroutinesConfig(): NavigationDispatchers {
        // Each limitedParallelism(1) call makes a separate view of IO that runs one task at a
        // time. Background work therefore runs in order, and replanning runs in order on its own
        // lane without waiting behind background tasks. The scope runs on Main and is named for
        // debugging. Because no Job is given, CoroutineScope adds one.
        return NavigationDispatchers(
            mainDispatcher = Dispatchers.Main,
            backgroundDispatcher = Dispatchers.IO.limitedParallelism(1),
            replanningDispatcher = Dispatchers.IO.limitedParallelism(1),
            coroutineScope = CoroutineScope(context = Dispatchers.Main + CoroutineName("TomTomNavigation"))
        )
    }
    /**
     * The feature toggle is read only here, while the instance is being created. Turning it on or
     * off later does not change an instance that already exists.
     */
    private fun getOrWrapRouteProjectionEngine(routeProjectionEngine: RouteProjectionEngine): RouteProjectionEngine =
        if (FeatureToggleController.isEnabled(AsyncRouteProjectionFeature)) {
            // The decorator receives the caller's engine, so projection still uses the same
            // engine, but the work runs asynchronously.
            createAsyncRouteProjectionEngineDecorator(routeProjectionEngine)
        } else {
            // With the toggle off, the caller's engine is used exactly as given.
            routeProjectionEngine
        }
}
