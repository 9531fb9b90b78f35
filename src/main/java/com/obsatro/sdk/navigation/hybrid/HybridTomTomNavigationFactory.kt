/*
 * Assembles a hybrid TomTomNavigation, one that pairs an online route planner with an offline one,
 * by collecting engines and passing them all to TomTomNavigationFactory.create. Each private
 * helper returns the engine given in Configuration when there is one; otherwise it builds a
 * default, mostly from configuration.hybridNavigationDataStore. Some helpers read
 * FeatureToggleController, so toggles must be set before either entry point is called. The two
 * public entry points, create and createOnlineFirst, share most helpers. They differ in
 * replanning, lane paths, junction views and the navigation mode passed on, and createOnlineFirst
 * also validates toggles and configuration before building anything.
 */
package com.obsatro.sdk.navigation.hybrid

import com.obsatro.sdk.featuretoggle.BackToRouteTrafficFeature
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.LaneLevelNavigationFeature
import com.obsatro.sdk.hazards.common.Hazards
import com.obsatro.sdk.hazards.online.OnlineHazardsFactory
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.MaintainableDataStore
import com.obsatro.sdk.navigation.NavigationMode
import com.obsatro.sdk.navigation.TomTomNavigation
import com.obsatro.sdk.navigation.TomTomNavigationFactory
import com.obsatro.sdk.navigation.arrival.ArrivalDetectionEngine
import com.obsatro.sdk.navigation.arrival.DefaultArrivalDetectionEngineFactory
import com.obsatro.sdk.navigation.datastoremaintenance.DataStoreMaintenanceEngine
import com.obsatro.sdk.navigation.datastoremaintenance.DataStoreMaintenanceEngineFactory
import com.obsatro.sdk.navigation.datastoreselection.DataStoreSelectionEngine
import com.obsatro.sdk.navigation.datastoreselection.DefaultDataStoreSelectionEngineFactory
import com.obsatro.sdk.navigation.featuretoggle.HybridOnlineFirstBackToRouteFeature
import com.obsatro.sdk.navigation.featuretoggle.HybridOnlineFirstContinuousReplanningFeature
import com.obsatro.sdk.navigation.featuretoggle.HybridOnlineFirstSynchronousFallbackFeature
import com.obsatro.sdk.navigation.featuretoggle.WarningEngineFeature
import com.obsatro.sdk.navigation.guidance.GuidanceEngine
import com.obsatro.sdk.navigation.guidance.GuidanceEngineFactory
import com.obsatro.sdk.navigation.guidance.LanePathGeneratorEngine
import com.obsatro.sdk.navigation.horizon.HorizonEngine
import com.obsatro.sdk.navigation.horizon.hybrid.HybridHorizonEngineFactory
import com.obsatro.sdk.navigation.junctionview.JunctionViewEngine
import com.obsatro.sdk.navigation.junctionview.JunctionViewMode
import com.obsatro.sdk.navigation.junctionviewengine.hybrid.HybridJunctionViewEngineFactory
import com.obsatro.sdk.navigation.lanepathgenerator.hybrid.HybridLanePathGeneratorEngineFactory
import com.obsatro.sdk.navigation.mapmatching.MapMatchingEngine
import com.obsatro.sdk.navigation.mapmatching.hybrid.HybridMapMatchingEngineFactory
import com.obsatro.sdk.navigation.orchestrator.domain.replan.DefaultReplannedRouteAcceptanceSpecification
import com.obsatro.sdk.navigation.orchestrator.domain.replan.ReplannedRouteAcceptanceSpecification
import com.obsatro.sdk.navigation.progress.RouteProgressEngine
import com.obsatro.sdk.navigation.progress.RouteProgressEngineFactory
import com.obsatro.sdk.navigation.replanning.RouteReplanningEngine
import com.obsatro.sdk.navigation.replanning.RouteReplanningEngineFactory
import com.obsatro.sdk.navigation.routeprojection.RouteProjectionEngine
import com.obsatro.sdk.navigation.routeprojection.hybrid.HybridRouteProjectionEngineFactory
import com.obsatro.sdk.navigation.routereplanner.hybrid.HybridRouteReplannerFactory
import com.obsatro.sdk.navigation.tracking.RouteTrackingEngine
import com.obsatro.sdk.navigation.tracking.RouteTrackingEngineFactory
import com.obsatro.sdk.navigation.warning.WarningEngine
import com.obsatro.sdk.navigation.warning.WarningEngineFactory
import com.obsatro.sdk.safetylocations.common.SafetyLocations
import com.obsatro.sdk.safetylocations.online.OnlineSafetyLocationsFactory

/**
 * This class provides methods to create hybrid [TomTomNavigation] instances.
 */
public object HybridTomTomNavigationFactory {

    /**
     * The class reference itself serves as the log tag for the Logger.i calls in both entry
     * points.
     */
    private val TAG = HybridTomTomNavigationFactory::class

    /**
     * A caller-supplied arrival detection engine wins; only when it is null is a default engine
     * created.
     */
    private fun arrivalDetectionEngine(configuration: Configuration): ArrivalDetectionEngine {
        return configuration.arrivalDetectionEngine ?: DefaultArrivalDetectionEngineFactory.create()
    }

    /**
     * Only the synchronous-fallback and continuous-replanning toggles count here;
     * HybridOnlineFirstBackToRouteFeature is not read. The result feeds only createHorizonEngine,
     * while the navigationMode handed to TomTomNavigationFactory is fixed by each entry point.
     */
    private fun currentNavigationMode(): NavigationMode {
        val isOnlineFirst = FeatureToggleController.isEnabled(HybridOnlineFirstSynchronousFallbackFeature) ||
            FeatureToggleController.isEnabled(HybridOnlineFirstContinuousReplanningFeature)
        return if (isOnlineFirst) {
            NavigationMode.HYBRID_ONLINE_FIRST
        } else {
            NavigationMode.HYBRID_ONBOARD_FIRST
        }
    }

    /**
     * The default maintenance engine gets both the hybrid data store and that store's storeAccess,
     * so both come from the same configured store.
     */
    private fun dataStoreMaintenanceEngine(configuration: Configuration): DataStoreMaintenanceEngine {
        return configuration.dataStoreMaintenanceEngine ?: DataStoreMaintenanceEngineFactory.create(
            configuration.hybridNavigationDataStore,
            configuration.hybridNavigationDataStore.storeAccess,
        )
    }

    /**
     * In createOnlineFirst the require check rejects a configured selection engine, so on that
     * path the default built from the hybrid data store is always used.
     */
    private fun dataStoreSelectionEngine(configuration: Configuration): DataStoreSelectionEngine {
        return configuration.dataStoreSelectionEngine
            ?: DefaultDataStoreSelectionEngineFactory.create(configuration.hybridNavigationDataStore)
    }

    /**
     * With no configured guidance engine, a dynamic guidance engine is built from the
     * configuration's context.
     */
    private fun guidanceEngine(configuration: Configuration): GuidanceEngine {
        return configuration.guidanceEngine ?: GuidanceEngineFactory.createDynamicGuidanceEngine(context = configuration.context)
    }

    /**
     * The onlineFirst flag is computed from the toggles when this runs, not from which entry point
     * was called. For example, createOnlineFirst with only HybridOnlineFirstBackToRouteFeature
     * enabled passes false here.
     */
    private fun createHorizonEngine(configuration: Configuration, safetyLocations: SafetyLocations?, hazards: Hazards?): HorizonEngine {
        return HybridHorizonEngineFactory.create(
            navigationHybridStore = configuration.hybridNavigationDataStore,
            safetyLocations = safetyLocations,
            hazards = hazards,
            traffic = configuration.traffic,
            onlineFirst = currentNavigationMode() == NavigationMode.HYBRID_ONLINE_FIRST,
        )
    }

    /**
     * When configuration.horizonEngine is set, the safetyLocations and hazards built in the entry
     * point never reach it; they are still passed to TomTomNavigationFactory directly.
     */
    private fun horizonEngine(configuration: Configuration, safetyLocations: SafetyLocations?, hazards: Hazards?): HorizonEngine {
        return configuration.horizonEngine
            ?: createHorizonEngine(
                configuration = configuration,
                safetyLocations = safetyLocations,
                hazards = hazards,
            )
    }

    /**
     * There is no configuration override for this engine; null means lane-level navigation is off.
     * Only createOnlineFirst calls this, and create always passes null.
     */
    private fun lanePathGeneratorEngine(configuration: Configuration): LanePathGeneratorEngine? {
        return if (FeatureToggleController.isEnabled(LaneLevelNavigationFeature)) {
            HybridLanePathGeneratorEngineFactory.create(configuration.hybridNavigationDataStore)
        } else {
            null
        }
    }

    /**
     * This is always built from the hybrid data store, with no configuration override, and only
     * createOnlineFirst uses it.
     */
    private fun junctionViewEngine(configuration: Configuration): JunctionViewEngine {
        return HybridJunctionViewEngineFactory.create(configuration.hybridNavigationDataStore)
    }

    /**
     * A configured map matching engine takes priority over the hybrid default built on the data
     * store.
     */
    private fun mapMatchingEngine(configuration: Configuration): MapMatchingEngine {
        return configuration.mapMatchingEngine ?: HybridMapMatchingEngineFactory.create(configuration.hybridNavigationDataStore)
    }

    /**
     * Both entry points call this, so the plain create path also gets the online-first acceptance
     * specification whenever the synchronous-fallback toggle is on.
     */
    private fun replannedRouteAcceptanceSpecification(): ReplannedRouteAcceptanceSpecification {
        return if (FeatureToggleController.isEnabled(HybridOnlineFirstSynchronousFallbackFeature)) {
            HybridOnlineFirstReplannedRouteAcceptanceSpecification()
        } else {
            DefaultReplannedRouteAcceptanceSpecification()
        }
    }

    /**
     * A new MaintainableDataStore is built on every call, pairing the hybrid data store with its
     * own tileStore; no configuration override exists.
     */
    private fun maintainableDataStore(configuration: Configuration): MaintainableDataStore {
        return MaintainableDataStore.create(
            navigationDataStore = configuration.hybridNavigationDataStore,
            tileStore = configuration.hybridNavigationDataStore.tileStore,
        )
    }

    /**
     * Progress and tracking engines follow the same override-or-default rule, with defaults that
     * need no configuration input.
     */
    private fun routeProgressEngine(configuration: Configuration): RouteProgressEngine {
        return configuration.routeProgressEngine ?: RouteProgressEngineFactory.create()
    }

    private fun routeProjectionEngine(configuration: Configuration): RouteProjectionEngine {
        return HybridRouteProjectionEngineFactory.create(configuration.hybridNavigationDataStore)
    }

    private fun routeTrackingEngine(configuration: Configuration): RouteTrackingEngine {
        return configuration.routeTrackingEngine ?: RouteTrackingEngineFactory.create()
    }

    /**
     * The elvis short-circuits: with a configured replanning engine the planners are never read.
     * Otherwise both onlineRoutePlanner and offlineRoutePlanner must be non-null, or the non-null
     * assertion throws NullPointerException.
     */
    private fun routeReplanningEngine(configuration: Configuration): RouteReplanningEngine {
        return configuration.routeReplanningEngine ?: RouteReplanningEngineFactory.create(
            HybridRouteReplannerFactory.create(
                configuration.onlineRoutePlanner!!,
                configuration.offlineRoutePlanner!!,
            ),
        )
    }

    /**
     * This is the online-first counterpart of routeReplanningEngine, with the same override rule
     * and the same non-null requirement on both planners.
     */
    private fun routeReplanningEngineOnlineFirst(configuration: Configuration): RouteReplanningEngine {
        // The elvis applies to the whole if expression, so the toggle is read only when no engine
        // is configured. When BackToRouteTrafficFeature is enabled, configuration.traffic is also
        // handed to the online-first replanner.
        return configuration.routeReplanningEngine ?: if (FeatureToggleController.isEnabled(BackToRouteTrafficFeature)) {
            RouteReplanningEngineFactory.create(
                HybridRouteReplannerFactory.createOnlineFirst(
                    configuration.onlineRoutePlanner!!,
                    configuration.offlineRoutePlanner!!,
                    navigationTileStore = configuration.hybridNavigationDataStore.tileStore,
                    traffic = configuration.traffic,
                ),
            )
        } else {
            // Without the traffic toggle, the replanner gets the same planners and tile store but
            // no traffic argument.
            RouteReplanningEngineFactory.create(
                HybridRouteReplannerFactory.createOnlineFirst(
                    configuration.onlineRoutePlanner!!,
                    configuration.offlineRoutePlanner!!,
                    navigationTileStore = configuration.hybridNavigationDataStore.tileStore,
                ),
            )
        }
    }

    /**
     * Null disables warnings; there is no configuration override, only the WarningEngineFeature
     * toggle.
     */
    private fun warningEngine(configuration: Configuration): WarningEngine? {
        return if (FeatureToggleController.isEnabled(WarningEngineFeature)) {
            WarningEngineFactory.createWarningEngine(context = configuration.context)
        } else {
            null
        }
    }

    /**
     * Creates a default hybrid [TomTomNavigation] instance.
     *
     * @param configuration The configuration for the navigation service.
     * @return An instance of the navigation service.
     */
    public fun create(configuration: Configuration): TomTomNavigation {
        // The log line is written before any engine is built, so it appears even if a later helper
        // throws.
        Logger.i(TAG) { "SDK Info: Creating default HybridTomTomNavigation." }

        // Online safety locations are created only when a safety locations configuration is
        // present; otherwise null flows into both the horizon engine and the navigation.
        val safetyLocations = configuration.safetyLocationsConfiguration?.let { safetyLocationsConfiguration ->
            OnlineSafetyLocationsFactory.create(
                context = configuration.context,
                apiKey = safetyLocationsConfiguration.apiKey,
                authenticationServerUri = safetyLocationsConfiguration.authenticationServerUri,
            )
        }

        // Hazards follow the same rule: they are built from their own apiKey and
        // authenticationServerUri only when configured, and are null otherwise.
        val hazards = configuration.hazardsConfiguration?.let { hazardsConfiguration ->
            OnlineHazardsFactory.create(
                context = configuration.context,
                apiKey = hazardsConfiguration.apiKey,
                authenticationServerUri = hazardsConfiguration.authenticationServerUri,
            )
        }

        // Kotlin evaluates these arguments in the order written, so several engines are already
        // built if routeReplanningEngine throws on a null planner. On this path lane paths and
        // junction views are always off and the mode is always onboard-first, whatever the toggles
        // or configuration.junctionViewMode say.
        return TomTomNavigationFactory.create(
            context = configuration.context,
            locationProvider = configuration.locationProvider,
            safetyLocations = safetyLocations,
            hazards = hazards,
            dataStoreSelectionEngine = dataStoreSelectionEngine(configuration),
            dataStoreMaintenanceEngine = dataStoreMaintenanceEngine(configuration),
            mapMatchingEngine = mapMatchingEngine(configuration),
            horizonEngine = horizonEngine(configuration, safetyLocations, hazards),
            guidanceEngine = guidanceEngine(configuration),
            routeReplanningEngine = routeReplanningEngine(configuration),
            routeProjectionEngine = routeProjectionEngine(configuration),
            replanningRetryPolicy = configuration.replanningRetryPolicy,
            betterProposalAcceptanceMode = configuration.betterProposalAcceptanceMode,
            deviationReplanningMode = configuration.deviationReplanningMode,
            routeTrackingEngine = routeTrackingEngine(configuration),
            routeProgressEngine = routeProgressEngine(configuration),
            arrivalDetectionEngine = arrivalDetectionEngine(configuration),
            vehicleProvider = configuration.vehicleProvider,
            replannedRouteAcceptanceSpecification = replannedRouteAcceptanceSpecification(),
            lanePathGeneratorEngine = null,
            navigationMode = NavigationMode.HYBRID_ONBOARD_FIRST,
            warningEngine = warningEngine(configuration),
            junctionViewMode = JunctionViewMode.Disabled,
            junctionViewEngine = null,
            maintainableDataStore = maintainableDataStore(configuration),
            announcementConflictResolutionStrategy = configuration.announcementConflictResolutionStrategy,
        )
    }

    /**
     * Creates a hybrid [TomTomNavigation] instance that uses online services first.
     *
     * One of [HybridOnlineFirstContinuousReplanningFeature], [HybridOnlineFirstSynchronousFallbackFeature] or
     * [HybridOnlineFirstBackToRouteFeature] must be enabled, and the configuration must not define a data store selection engine.
     * Warning engine can be enabled by setting [WarningEngineFeature] to enabled.
     *
     * @param configuration configuration for the navigation service.
     * @return An instance of the navigation service.
     */
    public fun createOnlineFirst(configuration: Configuration): TomTomNavigation {
        // This throws IllegalStateException unless at least one of the three online-first toggles
        // is enabled. It runs before any logging or construction.
        check(
            FeatureToggleController.isEnabled(HybridOnlineFirstContinuousReplanningFeature) ||
                FeatureToggleController.isEnabled(HybridOnlineFirstSynchronousFallbackFeature) ||
                FeatureToggleController.isEnabled(HybridOnlineFirstBackToRouteFeature),
        ) {
            "HybridOnlineFirstContinuousReplanningFeature or HybridOnlineFirstSynchronousFallbackFeature or " +
                "HybridOnlineFirstBackToRouteFeature must be enabled!"
        }
        // This throws IllegalArgumentException when a data store selection engine is configured,
        // so this path always builds the default selection engine from the hybrid data store.
        require(configuration.dataStoreSelectionEngine == null) {
            "Online first navigation require predefined data store selection engine. Please use create method for default hybrid navigation."
        }

        // The log line is reached only after both checks pass, so rejected calls leave no creation
        // log.
        Logger.i(TAG) { "SDK Info: Creating online first HybridTomTomNavigation." }

        // Safety locations and hazards are built exactly as in create, once each, and shared
        // between the horizon engine and the navigation.
        val safetyLocations = configuration.safetyLocationsConfiguration?.let { safetyLocationsConfiguration ->
            OnlineSafetyLocationsFactory.create(
                context = configuration.context,
                apiKey = safetyLocationsConfiguration.apiKey,
                authenticationServerUri = safetyLocationsConfiguration.authenticationServerUri,
            )
        }

        val hazards = configuration.hazardsConfiguration?.let { hazardsConfiguration ->
            OnlineHazardsFactory.create(
                context = configuration.context,
                apiKey = hazardsConfiguration.apiKey,
                authenticationServerUri = hazardsConfiguration.authenticationServerUri,
            )
        }

        // Unlike create, this call uses the online-first replanning engine, the toggle-controlled
        // lane path engine, a junction view engine with configuration.junctionViewMode, and
        // NavigationMode.HYBRID_ONLINE_FIRST. Every other argument comes from the same helpers as
        // in create.
        return TomTomNavigationFactory.create(
            context = configuration.context,
            locationProvider = configuration.locationProvider,
            safetyLocations = safetyLocations,
            hazards = hazards,
            dataStoreSelectionEngine = dataStoreSelectionEngine(configuration),
            dataStoreMaintenanceEngine = dataStoreMaintenanceEngine(configuration),
            mapMatchingEngine = mapMatchingEngine(configuration),
            horizonEngine = horizonEngine(configuration, safetyLocations, hazards),
            guidanceEngine = guidanceEngine(configuration),
            routeReplanningEngine = routeReplanningEngineOnlineFirst(configuration),
            routeProjectionEngine = routeProjectionEngine(configuration),
            replanningRetryPolicy = configuration.replanningRetryPolicy,
            betterProposalAcceptanceMode = configuration.betterProposalAcceptanceMode,
            deviationReplanningMode = configuration.deviationReplanningMode,
            routeTrackingEngine = routeTrackingEngine(configuration),
            routeProgressEngine = routeProgressEngine(configuration),
            arrivalDetectionEngine = arrivalDetectionEngine(configuration),
            vehicleProvider = configuration.vehicleProvider,
            replannedRouteAcceptanceSpecification = replannedRouteAcceptanceSpecification(),
            lanePathGeneratorEngine = lanePathGeneratorEngine(configuration),
            navigationMode = NavigationMode.HYBRID_ONLINE_FIRST,
            warningEngine = warningEngine(configuration),
            junctionViewMode = configuration.junctionViewMode,
            junctionViewEngine = junctionViewEngine(configuration),
            maintainableDataStore = maintainableDataStore(configuration),
            announcementConflictResolutionStrategy = configuration.announcementConflictResolutionStrategy,
        )
    }
}
