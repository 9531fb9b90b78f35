/*
 * Assembles an online-only navigation instance from a Configuration and hands it to
 * TomTomNavigationFactory.create. It first builds the optional safety-location and hazard
 * services, because the horizon engine takes both. It then resolves each engine. Most engines come
 * from the configuration when set, and otherwise a default is built over the configuration's
 * navigation tile store. Map matching and route projection choose between unified and tile-store
 * factories through areUnifiedEnginesEnabled. The lane-path and warning engines exist only while
 * their feature toggles are on.
 */
package com.obsatro.sdk.navigation.online

import com.obsatro.sdk.datamanagement.datastore.featuretoggle.UnifiedMapAccessFeature
import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStore
import com.obsatro.sdk.datamanagement.navigationtile.NdsLiveStoreAccess
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.LaneLevelNavigationFeature
import com.obsatro.sdk.hazards.common.Hazards
import com.obsatro.sdk.hazards.online.OnlineHazardsFactory
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.MaintainableDataStore
import com.obsatro.sdk.navigation.NavigationMode
import com.obsatro.sdk.navigation.TomTomNavigation
import com.obsatro.sdk.navigation.TomTomNavigationFactory
import com.obsatro.sdk.navigation.arrival.ArrivalDetectionEngine
import com.obsatro.sdk.navigation.arrival.DefaultArrivalDetectionEngineFactory
import com.obsatro.sdk.navigation.datastoremaintenance.DataStoreMaintenanceEngine
import com.obsatro.sdk.navigation.datastoremaintenance.DataStoreMaintenanceEngineFactory
import com.obsatro.sdk.navigation.featuretoggle.WarningEngineFeature
import com.obsatro.sdk.navigation.guidance.GuidanceEngineFactory
import com.obsatro.sdk.navigation.guidance.LanePathGeneratorEngine
import com.obsatro.sdk.navigation.horizon.HorizonEngine
import com.obsatro.sdk.navigation.horizon.unified.HorizonEngineFactory
import com.obsatro.sdk.navigation.horizon.unified.LocationDecoderPrefetchingStrategyTileStore
import com.obsatro.sdk.navigation.horizon.unified.SafetyLocationsConfigurationType
import com.obsatro.sdk.navigation.junctionview.JunctionViewMode
import com.obsatro.sdk.navigation.lanepathgenerator.tilestore.LanePathGeneratorEngineFactory
import com.obsatro.sdk.navigation.mapmatching.MapMatchingEngine
import com.obsatro.sdk.navigation.mapmatching.tilestore.TileStoreMapMatchingEngineFactory
import com.obsatro.sdk.navigation.mapmatching.unified.MapMatchingEngineFactory
import com.obsatro.sdk.navigation.orchestrator.domain.replan.DefaultReplannedRouteAcceptanceSpecification
import com.obsatro.sdk.navigation.progress.RouteProgressEngine
import com.obsatro.sdk.navigation.progress.RouteProgressEngineFactory
import com.obsatro.sdk.navigation.replanning.RouteReplanningEngine
import com.obsatro.sdk.navigation.replanning.RouteReplanningEngineFactory
import com.obsatro.sdk.navigation.routeprojection.RouteProjectionEngine
import com.obsatro.sdk.navigation.routeprojection.tilestore.TileStoreRouteProjectionEngineFactory
import com.obsatro.sdk.navigation.routeprojection.unified.RouteProjectionEngineFactory
import com.obsatro.sdk.navigation.routereplanner.online.OnlineRouteReplannerFactory
import com.obsatro.sdk.navigation.tracking.RouteTrackingEngine
import com.obsatro.sdk.navigation.tracking.RouteTrackingEngineFactory
import com.obsatro.sdk.navigation.warning.WarningEngine
import com.obsatro.sdk.navigation.warning.WarningEngineFactory
import com.obsatro.sdk.safetylocations.common.SafetyLocations
import com.obsatro.sdk.safetylocations.online.OnlineSafetyLocationsFactory

/**
 * Provides [TomTomNavigation]s that work completely online using TomTom's online services.
 */
object OnlineTomTomNavigationFactory {

    /**
     * The class reference serves as the log tag for the creation message below.
     */
    private val TAG = OnlineTomTomNavigationFactory::class

    /**
     * Creates a [TomTomNavigation] with the given [Configuration].
     *
     * @param configuration configuration for the [TomTomNavigation].
     * @return The newly created [TomTomNavigation].
     */
    fun create(configuration: Configuration): TomTomNavigation {
        // Checking the level first skips the internal write call entirely when INFO logging is
        // off.
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.INFO,
                "SDK Info: Creating OnlineTomTomNavigation.",
                null,
            )
        }

        // Stays null when no safety-locations configuration is given, and the null is passed on to
        // both the horizon engine and the navigation factory.
        val safetyLocations = configuration.safetyLocationsConfiguration?.let { config ->
            OnlineSafetyLocationsFactory.create(
                context = configuration.context,
                apiKey = config.apiKey,
                authenticationServerUri = config.authenticationServerUri,
            )
        }

        // Same pattern as safety locations: no hazards configuration means a null hazards service
        // everywhere it is passed.
        val hazards = configuration.hazardsConfiguration?.let { config ->
            OnlineHazardsFactory.create(
                context = configuration.context,
                apiKey = config.apiKey,
                authenticationServerUri = config.authenticationServerUri,
            )
        }

        // Engines are created in this order before being passed on in the factory's parameter order.
        val dataStoreMaintenanceEngine = dataStoreMaintenanceEngine(configuration)
        val mapMatchingEngine = mapMatchingEngine(configuration)
        // Must come after safetyLocations and hazards are built, since the default horizon engine
        // is wired to them.
        val horizonEngine = horizonEngine(configuration, safetyLocations, hazards)
        val guidanceEngine = guidanceEngine(configuration)
        // Without a configured replanning engine this dereferences routePlanner with !!, so a null
        // planner fails here before any later engine is built.
        val routeReplanningEngine = routeReplanningEngine(configuration)
        val routeProjectionEngine = routeProjectionEngine(configuration)
        // These three replanning settings are forwarded to the navigation factory unchanged.
        val replanningRetryPolicy = configuration.replanningRetryPolicy
        val betterProposalAcceptanceMode = configuration.betterProposalAcceptanceMode
        val deviationReplanningMode = configuration.deviationReplanningMode
        val routeTrackingEngine = routeTrackingEngine(configuration)
        val routeProgressEngine = routeProgressEngine(configuration)
        val arrivalDetectionEngine = arrivalDetectionEngine(configuration)

        // The two unnamed null arguments fill fixed positions, one between hazards and
        // dataStoreMaintenanceEngine and one after junctionViewMode. The lane-path generator,
        // warning engine and data store are built inline here, so they are created after all
        // engines above.
        return TomTomNavigationFactory.create(
            context = configuration.context,
            locationProvider = configuration.locationProvider,
            safetyLocations = safetyLocations,
            hazards = hazards,
            null,
            dataStoreMaintenanceEngine = dataStoreMaintenanceEngine,
            mapMatchingEngine = mapMatchingEngine,
            horizonEngine = horizonEngine,
            guidanceEngine = guidanceEngine,
            routeTrackingEngine = routeTrackingEngine,
            routeProgressEngine = routeProgressEngine,
            routeProjectionEngine = routeProjectionEngine,
            arrivalDetectionEngine = arrivalDetectionEngine,
            routeReplanningEngine = routeReplanningEngine,
            replanningRetryPolicy = replanningRetryPolicy,
            betterProposalAcceptanceMode = betterProposalAcceptanceMode,
            deviationReplanningMode = deviationReplanningMode,
            vehicleProvider = configuration.vehicleProvider,
            replannedRouteAcceptanceSpecification = DefaultReplannedRouteAcceptanceSpecification(),
            lanePathGeneratorEngine = lanePathGeneratorEngine(configuration),
            navigationMode = NavigationMode.ONLINE_ONLY,
            warningEngine = warningEngine(configuration),
            junctionViewMode = JunctionViewMode.Disabled,
            null,
            announcementConflictResolutionStrategy = configuration.announcementConflictResolutionStrategy,
            maintainableDataStore = maintainableDataStore(configuration),
        )
    }

    /**
     * The same navigationTileStore fills both the store role and the online maintenance role. The
     * suppression covers deprecation warnings raised inside this function.
     */
    @Suppress("DEPRECATION")
    private fun maintainableDataStore(configuration: Configuration): MaintainableDataStore {
        return MaintainableDataStore.create(
            navigationTileStore = configuration.navigationTileStore,
            onlineNavigationTileStoreMaintenance = configuration.navigationTileStore,
        )
    }

    /**
     * The default maintenance engine receives the tile store together with that store's own
     * storeAccess, so both refer to the same backing data.
     */
    private fun dataStoreMaintenanceEngine(configuration: Configuration): DataStoreMaintenanceEngine =
        configuration.dataStoreMaintenanceEngine
            ?: DataStoreMaintenanceEngineFactory.create(
                configuration.navigationTileStore,
                configuration.navigationTileStore.storeAccess,
            )

    /**
     * A configured engine wins outright, and the unified check is only evaluated when none is set.
     */
    private fun mapMatchingEngine(configuration: Configuration): MapMatchingEngine =
        configuration.mapMatchingEngine
            ?: if (areUnifiedEnginesEnabled(configuration.navigationTileStore)) {
                MapMatchingEngineFactory.create(storeAccessProvider = configuration.navigationTileStore)
            } else {
                TileStoreMapMatchingEngineFactory.create(configuration.navigationTileStore)
            }

    /**
     * When a horizon engine is configured, the safety locations and hazards built in create are
     * not attached to it, though they still reach the navigation factory.
     */
    private fun horizonEngine(
        configuration: Configuration,
        safetyLocations: SafetyLocations?,
        hazards: Hazards?,
    ): HorizonEngine = configuration.horizonEngine
        ?: createHorizonEngine(
            configuration = configuration,
            safetyLocations = safetyLocations,
            hazards = hazards,
        )

    /**
     * The default dynamic guidance engine needs only the Android context, not the tile store.
     */
    private fun guidanceEngine(configuration: Configuration) =
        configuration.guidanceEngine ?: GuidanceEngineFactory.createDynamicGuidanceEngine(configuration.context)

    /**
     * Because of the elvis operator, routePlanner is read only when no replanning engine is
     * configured, and it is then wrapped in an online replanner.
     */
    private fun routeReplanningEngine(configuration: Configuration): RouteReplanningEngine =
        configuration.routeReplanningEngine ?: RouteReplanningEngineFactory.create(
            OnlineRouteReplannerFactory.create(
                configuration.routePlanner!!,
            ),
        )

    /**
     * Unlike the other engines there is no configuration override here. It uses the same unified
     * check as map matching, so both engines use the same kind of map access.
     */
    private fun routeProjectionEngine(configuration: Configuration): RouteProjectionEngine {
        return if (areUnifiedEnginesEnabled(configuration.navigationTileStore)) {
            RouteProjectionEngineFactory.create(configuration.navigationTileStore)
        } else {
            TileStoreRouteProjectionEngineFactory.create(configuration.navigationTileStore)
        }
    }

    /**
     * The settings are fixed for online use: OnlineOnly safety-location type and extended safety
     * locations on. Location-decoder prefetching wraps the same tile store that serves as the
     * store access provider.
     */
    private fun createHorizonEngine(
        configuration: Configuration,
        safetyLocations: SafetyLocations?,
        hazards: Hazards?,
    ): HorizonEngine {
        return HorizonEngineFactory.create(
            storeAccessProvider = configuration.navigationTileStore,
            safetyLocations = safetyLocations,
            safetyLocationsConfigurationType = SafetyLocationsConfigurationType.OnlineOnly,
            hazards = hazards,
            traffic = configuration.traffic,
            locationDecoderPrefetchingStrategy = LocationDecoderPrefetchingStrategyTileStore(configuration.navigationTileStore),
            useExtendedSafetyLocations = true,
        )
    }

    /**
     * The default tracking engine takes no arguments, so any tuning must come through a configured
     * engine.
     */
    private fun routeTrackingEngine(configuration: Configuration): RouteTrackingEngine =
        configuration.routeTrackingEngine ?: RouteTrackingEngineFactory.create()

    /**
     * Same fallback rule as tracking: a configured engine, else an argument-free default.
     */
    private fun routeProgressEngine(configuration: Configuration): RouteProgressEngine =
        configuration.routeProgressEngine ?: RouteProgressEngineFactory.create()

    /**
     * A configured arrival engine replaces the default detection entirely.
     */
    private fun arrivalDetectionEngine(configuration: Configuration): ArrivalDetectionEngine =
        configuration.arrivalDetectionEngine ?: DefaultArrivalDetectionEngineFactory.create()

    /**
     * takeIf yields null when the lane-level toggle is off, so the navigation receives no
     * lane-path engine. The toggle is read on each create call.
     */
    private fun lanePathGeneratorEngine(configuration: Configuration): LanePathGeneratorEngine? {
        return configuration
            .takeIf { FeatureToggleController.isEnabled(LaneLevelNavigationFeature) }
            ?.let {
                LanePathGeneratorEngineFactory.create(configuration.navigationTileStore)
            }
    }

    /**
     * Mirrors the lane-path logic: the warning engine exists only while WarningEngineFeature is
     * enabled, otherwise null is passed on.
     */
    private fun warningEngine(configuration: Configuration): WarningEngine? {
        return configuration
            .takeIf { FeatureToggleController.isEnabled(WarningEngineFeature) }
            ?.let {
                WarningEngineFactory.createWarningEngine(configuration.context)
            }
    }

    /**
     * Unified engines are chosen when the store access is NdsLiveStoreAccess, or else when the
     * unified-map toggle is on. For an NDS.Live store the result is true and the toggle is never
     * queried; for any other store the toggle alone decides.
     */
    private fun areUnifiedEnginesEnabled(navigationTileStore: NavigationTileStore): Boolean =
        navigationTileStore.storeAccess is NdsLiveStoreAccess ||
            FeatureToggleController.isEnabled(UnifiedMapAccessFeature)
}
