/*
 * Builds a fully wired navigation instance from an Android context, provider settings and
 * navigation settings. Every when expression on this lists only Online and still compiles as
 * exhaustive, so Online is the sole subclass; smart casts in those branches reach its API key and
 * navigation tile store. The one public method first creates optional safety-location and hazard
 * services, then calls the private helpers, one per engine or mode, and passes all results to
 * TomTomNavigationFactory.create. Several helpers read FeatureToggleController, so which engine
 * implementations are picked depends on toggle state at the moment of that call.
 */
package com.obsatro.sdk.navigation

import android.content.Context
import com.obsatro.sdk.datamanagement.datastore.featuretoggle.UnifiedMapAccessFeature
import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStore
import com.obsatro.sdk.datamanagement.navigationtile.NdsLiveStoreAccess
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.LaneLevelNavigationFeature
import com.obsatro.sdk.hazards.common.Hazards
import com.obsatro.sdk.hazards.online.OnlineHazardsFactory
import com.obsatro.sdk.navigation.announcement.AnnouncementConflictResolutionStrategy
import com.obsatro.sdk.navigation.arrival.ArrivalDetectionEngine
import com.obsatro.sdk.navigation.arrival.ArrivalDetectionEngineOptions
import com.obsatro.sdk.navigation.arrival.DefaultArrivalDetectionEngineFactory
import com.obsatro.sdk.navigation.datastoremaintenance.DataStoreMaintenanceEngine
import com.obsatro.sdk.navigation.datastoremaintenance.DataStoreMaintenanceEngineFactory
import com.obsatro.sdk.navigation.datastoreselection.DataStoreSelectionEngine
import com.obsatro.sdk.navigation.featuretoggle.WarningEngineFeature
import com.obsatro.sdk.navigation.guidance.GuidanceEngine
import com.obsatro.sdk.navigation.guidance.GuidanceEngineFactory
import com.obsatro.sdk.navigation.guidance.GuidanceEngineOptions
import com.obsatro.sdk.navigation.guidance.LanePathGeneratorEngine
import com.obsatro.sdk.navigation.horizon.HorizonEngine
import com.obsatro.sdk.navigation.horizon.unified.HorizonEngineFactory
import com.obsatro.sdk.navigation.horizon.unified.LocationDecoderPrefetchingStrategyTileStore
import com.obsatro.sdk.navigation.horizon.unified.SafetyLocationsConfigurationType
import com.obsatro.sdk.navigation.junctionview.JunctionViewEngine
import com.obsatro.sdk.navigation.junctionview.JunctionViewMode
import com.obsatro.sdk.navigation.lanepathgenerator.tilestore.LanePathGeneratorEngineFactory
import com.obsatro.sdk.navigation.mapmatching.MapMatchingEngine
import com.obsatro.sdk.navigation.mapmatching.tilestore.TileStoreMapMatchingEngineFactory
import com.obsatro.sdk.navigation.mapmatching.unified.MapMatchingEngineFactory
import com.obsatro.sdk.navigation.orchestrator.domain.replan.DefaultReplannedRouteAcceptanceSpecification
import com.obsatro.sdk.navigation.orchestrator.domain.replan.ReplannedRouteAcceptanceSpecification
import com.obsatro.sdk.navigation.progress.RouteProgressEngine
import com.obsatro.sdk.navigation.progress.RouteProgressEngineFactory
import com.obsatro.sdk.navigation.replanning.ReplanningRetryPolicyFactory
import com.obsatro.sdk.navigation.replanning.RouteReplanningEngine
import com.obsatro.sdk.navigation.replanning.RouteReplanningEngineFactory
import com.obsatro.sdk.navigation.replanning.RouteReplanningEngineOptions
import com.obsatro.sdk.navigation.routeprojection.RouteProjectionEngine
import com.obsatro.sdk.navigation.routeprojection.tilestore.TileStoreRouteProjectionEngineFactory
import com.obsatro.sdk.navigation.routeprojection.unified.RouteProjectionEngineFactory
import com.obsatro.sdk.navigation.routereplanner.online.OnlineRouteReplannerFactory
import com.obsatro.sdk.navigation.tracking.RouteTrackingEngine
import com.obsatro.sdk.navigation.tracking.RouteTrackingEngineFactory
import com.obsatro.sdk.navigation.warning.WarningEngine
import com.obsatro.sdk.navigation.warning.WarningEngineFactory
import com.obsatro.sdk.routing.online.OnlineRoutePlanner
import com.obsatro.sdk.safetylocations.common.SafetyLocations
import com.obsatro.sdk.safetylocations.online.OnlineSafetyLocationsFactory

/**
 * Holds the three inputs that every mode shares; subclasses add mode-specific resources, which the
 * private helpers reach through when (this) smart casts.
 */
sealed class Configuration(
    val context: Context,
    val providerConfiguration: ProviderConfiguration,
    val navigationConfiguration: NavigationConfiguration,
) {
    /**
     * The configuration of the Online Navigation mode.
     *
     * @param apiKey The API key that will be used to access the online APIs.
     * @param navigationTileStore The navigation tile store.
     */
    class Online(
        context: Context,
        providerConfiguration: ProviderConfiguration,
        navigationConfiguration: NavigationConfiguration,
        val apiKey: String,
        val navigationTileStore: NavigationTileStore,
    ) : Configuration(
            context,
            providerConfiguration,
            navigationConfiguration,
        )

    /**
     * Always null, so the factory is never given a data store selection engine by this class.
     */
    private fun dataStoreSelectionEngineOrNull(): DataStoreSelectionEngine? =
        null

    /**
     * Returns an engine only when the lane-level navigation toggle is on; with it off, null goes
     * to the factory. The engine is built on the same navigation tile store that the other engines
     * use.
     */
    private fun lanePathGeneratorEngineOrNull(): LanePathGeneratorEngine? =
        when (this) {
            is Online -> {
                if (FeatureToggleController.isEnabled(LaneLevelNavigationFeature)) {
                    LanePathGeneratorEngineFactory.create(navigationTileStore = navigationTileStore)
                } else {
                    null
                }
            }
        }

    /**
     * Does not depend on the mode. The warning feature toggle alone decides the result, and the
     * engine needs only the context.
     */
    private fun warningEngineOrNull(): WarningEngine? =
        if (FeatureToggleController.isEnabled(WarningEngineFeature)) {
            WarningEngineFactory.createWarningEngine(context)
        } else {
            null
        }

    /**
     * The tile store is passed both as the store to update and, through its storeAccess, as the
     * way to read it, so maintenance works on the same data the map-based engines read.
     */
    private fun dataStoreMaintenanceEngineOrNull(): DataStoreMaintenanceEngine? =
        when (this) {
            is Online -> {
                DataStoreMaintenanceEngineFactory.create(
                    updatableDataStore = navigationTileStore,
                    storeAccess = navigationTileStore.storeAccess,
                )
            }
        }

    /**
     * Picks the unified engine when areUnifiedEnginesEnabled(store) is true, else the tile-store
     * engine. For example, a store whose access is not NdsLiveStoreAccess, with the unified map
     * access toggle off, gets the engine from TileStoreMapMatchingEngineFactory.
     */
    private fun MapMatchingEngine(): MapMatchingEngine =
        when (this) {
            is Online -> {
                if (areUnifiedEnginesEnabled(navigationTileStore)) {
                    MapMatchingEngineFactory.create(navigationTileStore)
                } else {
                    TileStoreMapMatchingEngineFactory.create(navigationTileStore)
                }
            }
        }

    /**
     * Receives the same safety-location and hazard instances that the public method also hands to
     * the factory, so both consumers share one instance each; either may be null when its
     * configuration is absent. Safety locations are marked online-only, traffic comes straight
     * from the provider configuration, and prefetching for the location decoder is tied to the
     * same tile store.
     */
    private fun HorizonEngine(
        safetyLocations: SafetyLocations?,
        hazards: Hazards?,
    ): HorizonEngine =
        when (this) {
            is Online -> {
                HorizonEngineFactory.create(
                    storeAccessProvider = navigationTileStore,
                    safetyLocations = safetyLocations,
                    safetyLocationsConfigurationType = SafetyLocationsConfigurationType.OnlineOnly,
                    hazards = hazards,
                    traffic = providerConfiguration.traffic,
                    locationDecoderPrefetchingStrategy = LocationDecoderPrefetchingStrategyTileStore(navigationTileStore),
                )
            }
        }

    /**
     * Builds an online route planner from the context and API key, wraps it as a replanner, and
     * combines it with options taken from the navigation configuration by the helper below.
     */
    private fun RouteReplanningEngine(): RouteReplanningEngine =
        when (this) {
            is Online -> {
                RouteReplanningEngineFactory.create(
                    OnlineRouteReplannerFactory.create(
                        OnlineRoutePlanner.create(context, apiKey),
                    ),
                    RouteReplanningEngineOptions(navigationConfiguration),
                )
            }
        }

    /**
     * Mode-independent: only the instruction distance threshold and the announcement mode from the
     * navigation configuration shape the dynamic guidance engine.
     */
    private fun GuidanceEngine(): GuidanceEngine =
        GuidanceEngineFactory.createDynamicGuidanceEngine(
            context,
            GuidanceEngineOptions(
                instructionDistanceThreshold = navigationConfiguration.instructionDistanceThreshold,
                announcementMode = navigationConfiguration.guidanceAnnouncementMode,
            ),
        )

    /**
     * Uses the same unified-versus-tile-store rule as MapMatchingEngine(). Each helper reads the
     * toggle on its own call, so both results depend on the toggle value at the moment of their
     * call.
     */
    private fun RouteProjectionEngine(): RouteProjectionEngine =
        when (this) {
            is Online -> {
                if (areUnifiedEnginesEnabled(navigationTileStore)) {
                    RouteProjectionEngineFactory.create(navigationTileStore)
                } else {
                    TileStoreRouteProjectionEngineFactory.create(navigationTileStore)
                }
            }
        }

    /**
     * Takes no configuration, so every mode gets the same tracking engine.
     */
    private fun RouteTrackingEngine(): RouteTrackingEngine =
        RouteTrackingEngineFactory.create()

    /**
     * Like route tracking, this has no configurable inputs.
     */
    private fun RouteProgressEngine(): RouteProgressEngine =
        RouteProgressEngineFactory.create()

    /**
     * Copies three thresholds from the navigation configuration. Destination arrival is tuned by
     * both distance and time, while waypoint arrival is tuned by distance alone.
     */
    private fun ArrivalDetectionEngine(): ArrivalDetectionEngine =
        DefaultArrivalDetectionEngineFactory.create(
            ArrivalDetectionEngineOptions(
                destinationArrivalDistanceThreshold = navigationConfiguration.destinationArrivalDistanceThreshold,
                destinationArrivalTimeThreshold = navigationConfiguration.destinationArrivalTimeThreshold,
                waypointArrivalDistanceThreshold = navigationConfiguration.waypointArrivalDistanceThreshold,
            ),
        )

    /**
     * Always null; this goes with the Disabled mode returned by JunctionViewMode() below.
     */
    private fun junctionViewEngineOrNull(): JunctionViewEngine? = null

    /**
     * Junction views are disabled for every mode built here.
     */
    private fun JunctionViewMode(): JunctionViewMode = JunctionViewMode.Disabled

    /**
     * Each call creates fresh services and engines, so two calls give two independent navigation
     * instances. Toggle-based choices use the toggle values at call time.
     */
    public fun TomTomNavigation(): TomTomNavigation {
        // Created before the engines because HorizonEngine needs this exact instance. It is null
        // when no safety-locations configuration is set, and the configuration's own API key and
        // authentication server URI are used, not the navigation API key.
        val safetyLocations: SafetyLocations? =
            providerConfiguration.safetyLocationsConfiguration?.let {
                OnlineSafetyLocationsFactory.create(context, it.apiKey, it.authenticationServerUri)
            }
        // Follows the same rule as safety locations: null without a configuration, otherwise built
        // from its own key and server URI and shared with the horizon engine.
        val hazards = providerConfiguration.hazardsConfiguration?.let {
            OnlineHazardsFactory.create(context, it.apiKey, it.authenticationServerUri)
        }
        // Helper results fill most arguments; the retry policy comes from a factory with no
        // configuration, while the better-proposal and deviation replanning modes and both
        // providers are taken directly from the configurations.
        return TomTomNavigationFactory.create(
            context = context,
            locationProvider = providerConfiguration.locationProvider,
            safetyLocations = safetyLocations,
            hazards = hazards,
            dataStoreSelectionEngine = dataStoreSelectionEngineOrNull(),
            dataStoreMaintenanceEngine = dataStoreMaintenanceEngineOrNull(),
            mapMatchingEngine = MapMatchingEngine(),
            horizonEngine = HorizonEngine(safetyLocations, hazards),
            guidanceEngine = GuidanceEngine(),
            routeReplanningEngine = RouteReplanningEngine(),
            routeProjectionEngine = RouteProjectionEngine(),
            replanningRetryPolicy = ReplanningRetryPolicyFactory.create(),
            betterProposalAcceptanceMode = navigationConfiguration.betterProposalAcceptanceMode,
            deviationReplanningMode = navigationConfiguration.deviationReplanningMode,
            routeTrackingEngine = RouteTrackingEngine(),
            routeProgressEngine = RouteProgressEngine(),
            arrivalDetectionEngine = ArrivalDetectionEngine(),
            vehicleProvider = providerConfiguration.vehicleProvider,
            replannedRouteAcceptanceSpecification = ReplannedRouteAcceptanceSpecification(),
            lanePathGeneratorEngine = lanePathGeneratorEngineOrNull(),
            navigationMode = NavigationMode(),
            warningEngine = warningEngineOrNull(),
            junctionViewMode = JunctionViewMode(),
            junctionViewEngine = junctionViewEngineOrNull(),
            maintainableDataStore = maintainableDataStore(),
            announcementConflictResolutionStrategy = AnnouncementConflictResolutionStrategy(),
        )
    }

    /**
     * Always the default acceptance specification; no configuration value changes it.
     */
    private fun ReplannedRouteAcceptanceSpecification(): ReplannedRouteAcceptanceSpecification = DefaultReplannedRouteAcceptanceSpecification()

    /**
     * The qualified class name inside makes the class constructor, not this same-named member, the
     * call target. The options take the route update mode, the replan interval and the valid
     * remaining route duration unchanged.
     */
    private fun RouteReplanningEngineOptions(navigationConfiguration: NavigationConfiguration): RouteReplanningEngineOptions =
        com.obsatro.sdk.navigation.replanning.RouteReplanningEngineOptions(
            routeUpdateMode = navigationConfiguration.routeUpdateMode,
            replanRouteInterval = navigationConfiguration.replanRouteInterval,
            validRemainingRouteDuration = navigationConfiguration.validRemainingRouteDuration,
        )

    /**
     * Conflicting announcements are resolved by priority cancellation in every mode.
     */
    private fun AnnouncementConflictResolutionStrategy(): AnnouncementConflictResolutionStrategy =
        AnnouncementConflictResolutionStrategy.PriorityCancellation

    /**
     * The navigation tile store fills both arguments of MaintainableDataStore.create.
     */
    private fun maintainableDataStore(): MaintainableDataStore =
        when (this) {
            is Online -> {
                MaintainableDataStore.create(
                    navigationTileStore,
                    navigationTileStore,
                )
            }
        }

    /**
     * Online maps to ONLINE_ONLY, in line with the online-only safety-location setting passed to
     * the horizon engine.
     */
    private fun NavigationMode(): NavigationMode =
        when (this) {
            is Online -> {
                NavigationMode.ONLINE_ONLY
            }
        }

    /**
     * Reads the unified map access toggle afresh on each call; the result is not cached.
     */
    private fun areUnifiedEnginesEnabled(): Boolean = FeatureToggleController.isEnabled(UnifiedMapAccessFeature)

    /**
     * An NdsLiveStoreAccess store forces the unified engines whatever the toggle says. The ||
     * short-circuits, so the toggle is read only for other store access types. For example, an
     * NdsLiveStoreAccess store gives true even with the toggle off.
     */
    private fun areUnifiedEnginesEnabled(navigationTileStore: NavigationTileStore): Boolean {
        return navigationTileStore.storeAccess is NdsLiveStoreAccess || areUnifiedEnginesEnabled()
    }
}
