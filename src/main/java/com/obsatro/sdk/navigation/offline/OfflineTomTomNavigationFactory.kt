/*
 * Assembles an onboard-only navigation instance by resolving each engine and handing them all to
 * the shared navigation factory. Most engines come from a configuration override when one is set,
 * and otherwise from a default factory, usually built on configuration.ndsStore. Online
 * safety-locations and hazards clients are created first, and only when their sub-configurations
 * exist, because both the horizon engine and the final factory call take them. Two feature toggles
 * pick unified or offline map-matching and route-projection engines and decide whether a warning
 * engine exists.
 */
package com.obsatro.sdk.navigation.offline

import com.obsatro.sdk.datamanagement.datastore.featuretoggle.UnifiedMapAccessFeature
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.hazards.common.Hazards
import com.obsatro.sdk.hazards.online.OnlineHazardsFactory
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.MaintainableDataStore
import com.obsatro.sdk.navigation.NavigationMode
import com.obsatro.sdk.navigation.TomTomNavigation
import com.obsatro.sdk.navigation.TomTomNavigationFactory
import com.obsatro.sdk.navigation.arrival.DefaultArrivalDetectionEngineFactory
import com.obsatro.sdk.navigation.datastoremaintenance.DataStoreMaintenanceEngineFactory
import com.obsatro.sdk.navigation.featuretoggle.WarningEngineFeature
import com.obsatro.sdk.navigation.guidance.GuidanceEngineFactory
import com.obsatro.sdk.navigation.horizon.dataadapter.LocationDecoderPrefetchingStrategyNull
import com.obsatro.sdk.navigation.horizon.unified.HorizonEngineFactory
import com.obsatro.sdk.navigation.horizon.unified.SafetyLocationsConfigurationType
import com.obsatro.sdk.navigation.junctionviewengine.offline.OfflineJunctionViewEngineFactory
import com.obsatro.sdk.navigation.mapmatching.offline.OfflineMapMatchingEngineFactory
import com.obsatro.sdk.navigation.mapmatching.unified.MapMatchingEngineFactory
import com.obsatro.sdk.navigation.orchestrator.domain.replan.DefaultReplannedRouteAcceptanceSpecification
import com.obsatro.sdk.navigation.progress.RouteProgressEngineFactory
import com.obsatro.sdk.navigation.replanning.RouteReplanningEngineFactory
import com.obsatro.sdk.navigation.routeprojection.offline.OfflineRouteProjectionEngineFactory
import com.obsatro.sdk.navigation.routeprojection.unified.RouteProjectionEngineFactory
import com.obsatro.sdk.navigation.routereplanner.offline.OfflineRouteReplannerFactory
import com.obsatro.sdk.navigation.tracking.RouteTrackingEngineFactory
import com.obsatro.sdk.navigation.warning.WarningEngineFactory
import com.obsatro.sdk.safetylocations.common.SafetyLocations
import com.obsatro.sdk.safetylocations.online.OnlineSafetyLocationsFactory

object OfflineTomTomNavigationFactory {

    private val TAG = OfflineTomTomNavigationFactory::class

    /**
     * The same safety-locations and hazards objects go both to the horizon helper and to the
     * shared factory, and they are still created and passed on when a custom horizon engine makes
     * the helper ignore them.
     */
    @Suppress("CognitiveComplexMethod", "LongMethod")
    fun create(configuration: Configuration): TomTomNavigation {
        Logger.i(TAG) { "SDK Info: Creating OfflineTomTomNavigation." }
        // run makes the sub-configuration the receiver, so apiKey and authenticationServerUri are
        // its fields; a null sub-configuration gives null safetyLocations, which later selects the
        // map-dependent horizon mode.
        val safetyLocations = configuration.safetyLocationsConfiguration?.run {
            OnlineSafetyLocationsFactory.create(
                configuration.context,
                apiKey,
                authenticationServerUri,
            )
        }
        // Same pattern for hazards: with no hazards configuration, no client is created and null
        // is passed on.
        val hazards = configuration.hazardsConfiguration?.run {
            OnlineHazardsFactory.create(
                context = configuration.context,
                apiKey = apiKey,
                authenticationServerUri = authenticationServerUri,
            )
        }

        // Some choices are fixed here: no data-store selection engine, no lane-path generator
        // engine, a default replan acceptance specification and onboard-only mode, whatever the
        // configuration holds.
        return TomTomNavigationFactory.create(
            context = configuration.context,
            locationProvider = configuration.locationProvider,
            safetyLocations = safetyLocations,
            hazards = hazards,
            dataStoreSelectionEngine = null,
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
            replannedRouteAcceptanceSpecification =
                DefaultReplannedRouteAcceptanceSpecification(),
            lanePathGeneratorEngine = null,
            navigationMode = NavigationMode.ONBOARD_ONLY,
            warningEngine = warningEngine(configuration),
            junctionViewMode = configuration.junctionViewMode,
            junctionViewEngine = junctionViewEngine(configuration),
            announcementConflictResolutionStrategy =
                configuration.announcementConflictResolutionStrategy,
            maintainableDataStore = maintainableDataStore(configuration),
        )
    }

    /**
     * This helper and the route progress and route tracking helpers share one rule: a non-null
     * override in the configuration wins, and otherwise a default engine is created with no
     * arguments.
     */
    private fun arrivalDetectionEngine(configuration: Configuration) =
        configuration.arrivalDetectionEngine
            ?: DefaultArrivalDetectionEngineFactory.create()

    private fun createHorizonEngine(
        configuration: Configuration,
        safetyLocations: SafetyLocations?,
        hazards: Hazards?,
    ) = HorizonEngineFactory.create(
        storeAccessProvider = configuration.ndsStore,
        safetyLocations = safetyLocations,
        safetyLocationsConfigurationType =
        if (safetyLocations == null) {
            // Example: with no safety-locations configuration, safetyLocations is null and this
            // branch picks MapDependent; with one, it picks OnlineOnly.
            SafetyLocationsConfigurationType.MapDependent
        } else {
            SafetyLocationsConfigurationType.OnlineOnly
        },
        hazards = hazards,
        traffic = configuration.traffic,
        locationDecoderPrefetchingStrategy = LocationDecoderPrefetchingStrategyNull(),
    )

    /**
     * Resolution order: the explicit engine, else one built from ndsMapUpdater and the store's
     * storeAccess, else null when neither is configured.
     */
    private fun dataStoreMaintenanceEngine(configuration: Configuration) =
        configuration.dataStoreMaintenanceEngine
            ?: configuration.ndsMapUpdater?.let { ndsMapUpdater ->
                DataStoreMaintenanceEngineFactory.create(
                    updatableDataStore = ndsMapUpdater,
                    storeAccess = configuration.ndsStore.storeAccess,
                )
            }

    private fun guidanceEngine(configuration: Configuration) =
        configuration.guidanceEngine ?: GuidanceEngineFactory.createDynamicGuidanceEngine(configuration.context)

    /**
     * The default horizon engine is built only when no override is set, and it then uses the
     * clients created in create.
     */
    private fun horizonEngine(
        configuration: Configuration,
        safetyLocations: SafetyLocations?,
        hazards: Hazards?,
    ) = configuration.horizonEngine ?: createHorizonEngine(
        configuration = configuration,
        safetyLocations = safetyLocations,
        hazards = hazards,
    )

    /**
     * Always built from ndsStore; unlike most engines here, no override or toggle is consulted.
     */
    private fun junctionViewEngine(configuration: Configuration) =
        OfflineJunctionViewEngineFactory.create(configuration.ndsStore)

    /**
     * Null when there is no ndsMapUpdater, like the maintenance-engine fallback that depends on
     * the same updater.
     */
    private fun maintainableDataStore(configuration: Configuration) =
        configuration.ndsMapUpdater?.let { MaintainableDataStore.create(it) }

    /**
     * When there is no override, the unified-map-access toggle chooses the unified factory if
     * enabled and the offline one if not; both read ndsStore.
     */
    private fun mapMatchingEngine(configuration: Configuration) =
        configuration.mapMatchingEngine
            ?: if (areUnifiedEnginesEnabled()) {
                MapMatchingEngineFactory.create(configuration.ndsStore)
            } else {
                OfflineMapMatchingEngineFactory.create(configuration.ndsStore)
            }

    private fun routeProgressEngine(configuration: Configuration) =
        configuration.routeProgressEngine ?: RouteProgressEngineFactory.create()

    /**
     * No override is accepted here; the toggle is read again, apart from the map-matching check,
     * so each choice follows its state when its own helper runs.
     */
    private fun routeProjectionEngine(configuration: Configuration) =
        if (areUnifiedEnginesEnabled()) {
            RouteProjectionEngineFactory.create(
                storeAccessProvider = configuration.ndsStore,
            )
        } else {
            OfflineRouteProjectionEngineFactory.create(
                dataStore = configuration.ndsStore,
            )
        }

    /**
     * Without an override, the replanner is built from routePlanner with !!, so routePlanner must
     * then be non-null or create throws a NullPointerException.
     */
    private fun routeReplanningEngine(configuration: Configuration) =
        configuration.routeReplanningEngine ?: RouteReplanningEngineFactory.create(
            routeReplanner = OfflineRouteReplannerFactory.create(
                routePlanner = configuration.routePlanner!!,
            ),
        )

    private fun routeTrackingEngine(configuration: Configuration) =
        configuration.routeTrackingEngine ?: RouteTrackingEngineFactory.create()

    /**
     * A warning engine exists only while WarningEngineFeature is enabled; otherwise null is
     * passed, and no configuration override is consulted.
     */
    private fun warningEngine(configuration: Configuration) =
        if (FeatureToggleController.isEnabled(WarningEngineFeature)) {
            WarningEngineFactory.createWarningEngine(configuration.context)
        } else {
            null
        }

    /**
     * Queried anew on each call, not cached.
     */
    private fun areUnifiedEnginesEnabled() =
        FeatureToggleController.isEnabled(UnifiedMapAccessFeature)
}
