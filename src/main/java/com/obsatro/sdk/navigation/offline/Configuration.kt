package com.obsatro.sdk.navigation.offline

import android.content.Context
import com.obsatro.sdk.annotations.junctionview.AlphaJunctionViewApi
import com.obsatro.sdk.datamanagement.nds.NdsMapUpdater
import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.hazards.common.HazardsConfiguration
import com.obsatro.sdk.location.LocationProvider
import com.obsatro.sdk.navigation.announcement.AnnouncementConflictResolutionStrategy
import com.obsatro.sdk.navigation.arrival.ArrivalDetectionEngine
import com.obsatro.sdk.navigation.datastoremaintenance.DataStoreMaintenanceEngine
import com.obsatro.sdk.navigation.guidance.GuidanceEngine
import com.obsatro.sdk.navigation.horizon.HorizonEngine
import com.obsatro.sdk.navigation.junctionview.JunctionViewMode
import com.obsatro.sdk.navigation.mapmatching.MapMatchingEngine
import com.obsatro.sdk.navigation.progress.RouteProgressEngine
import com.obsatro.sdk.navigation.replanning.BetterProposalAcceptanceMode
import com.obsatro.sdk.navigation.replanning.DeviationReplanningMode
import com.obsatro.sdk.navigation.replanning.ReplanningRetryPolicy
import com.obsatro.sdk.navigation.replanning.ReplanningRetryPolicyFactory
import com.obsatro.sdk.navigation.replanning.RouteReplanningEngine
import com.obsatro.sdk.navigation.tracking.RouteTrackingEngine
import com.obsatro.sdk.routing.RoutePlanner
import com.obsatro.sdk.safetylocations.common.SafetyLocationsConfiguration
import com.obsatro.sdk.traffic.Traffic
import com.obsatro.sdk.vehicle.VehicleProvider
import com.obsatro.sdk.vehicle.VehicleProviderFactory

/**
 * Offline navigation configuration.
 */
class Configuration {
    /**
     * Only the alpha constructor assigns this. Objects built by the other constructors keep
     * Disabled.
     */
    @AlphaJunctionViewApi
    internal var junctionViewMode: JunctionViewMode = JunctionViewMode.Disabled
    /**
     * No constructor sets this, so it stays PriorityCancellation unless module code assigns it
     * later through the internal setter.
     */
    internal var announcementConflictResolutionStrategy: AnnouncementConflictResolutionStrategy =
        AnnouncementConflictResolutionStrategy.PriorityCancellation
    /**
     * Properties without an initializer have no primary constructor to set them, so every
     * constructor must assign each of them. A new constructor that skips one will not compile.
     */
    internal var context: Context
    internal var ndsStore: NdsStore
    /**
     * This stays null when built through the first constructor, which has no parameter for it.
     */
    internal var ndsMapUpdater: NdsMapUpdater? = null
    internal var locationProvider: LocationProvider
    /**
     * This is nullable because the full constructors accept null when a routeReplanningEngine is
     * given. The first constructor only takes a non-null planner, so readers must still handle
     * null, since either field may be the only one set.
     */
    internal var routePlanner: RoutePlanner?
    internal var vehicleProvider: VehicleProvider
    internal var betterProposalAcceptanceMode: BetterProposalAcceptanceMode
    internal var deviationReplanningMode: DeviationReplanningMode
    internal var replanningRetryPolicy: ReplanningRetryPolicy
    /**
     * A null engine here means the default engine should be used. The same holds for the engine
     * fields below, so null is a valid, expected state and not missing setup.
     */
    internal var routeReplanningEngine: RouteReplanningEngine? = null
    internal var dataStoreMaintenanceEngine: DataStoreMaintenanceEngine? = null
    internal var horizonEngine: HorizonEngine? = null
    internal var mapMatchingEngine: MapMatchingEngine? = null
    internal var guidanceEngine: GuidanceEngine? = null
    internal var routeTrackingEngine: RouteTrackingEngine? = null
    internal var routeProgressEngine: RouteProgressEngine? = null
    internal var arrivalDetectionEngine: ArrivalDetectionEngine? = null
    internal var safetyLocationsConfiguration: SafetyLocationsConfiguration? = null
    internal var hazardsConfiguration: HazardsConfiguration? = null
    internal var traffic: Traffic? = null

    /**
     * Offline navigation configuration.
     *
     * @param context The context; its application context is stored.
     * @param ndsStore The NDS store used for offline navigation.
     * @param locationProvider The location provider used for location updates.
     * @param routePlanner The route planner used for planning new routes.
     * @param vehicleProvider The vehicle provider used to determine the vehicle description.
     * @param betterProposalAcceptanceMode The mode of handling of the better proposals.
     * @param deviationReplanningMode The mode of handling deviating from the original route.
     */
    constructor(
        context: Context,
        ndsStore: NdsStore,
        locationProvider: LocationProvider,
        routePlanner: RoutePlanner,
        vehicleProvider: VehicleProvider = VehicleProviderFactory.create(),
        betterProposalAcceptanceMode: BetterProposalAcceptanceMode = BetterProposalAcceptanceMode.Automatic,
        deviationReplanningMode: DeviationReplanningMode = DeviationReplanningMode.Automatic,
    ) {
        // Only the application context is kept, which is not bound to the caller's component
        // lifetime. With a caller's component, the configuration would hold on to that component
        // for as long as the configuration lives.
        this.context = context.applicationContext
        this.ndsStore = ndsStore
        this.locationProvider = locationProvider
        this.routePlanner = routePlanner
        this.vehicleProvider = vehicleProvider
        this.betterProposalAcceptanceMode = betterProposalAcceptanceMode
        this.deviationReplanningMode = deviationReplanningMode
        // The first constructor takes no retry policy, so it always stores a fresh factory
        // default. It also leaves ndsMapUpdater, every custom engine and the optional module
        // configurations null.
        replanningRetryPolicy = ReplanningRetryPolicyFactory.create()
    }

    /**
     * Offline navigation configuration.
     *
     * @param context The context; its application context is stored.
     * @param ndsStore The NDS store used for offline navigation.
     * @param ndsMapUpdater [NdsMapUpdater] used to request map updates from [NdsStore].
     * @param locationProvider The location provider used for location updates.
     * @param routePlanner The route planner used for planning new routes. It's possible to provide a null value if a custom [RouteReplanningEngine] is provided.
     * @param vehicleProvider The vehicle provider used to determine the vehicle description.
     * @param betterProposalAcceptanceMode The mode of handling of the better proposals.
     * @param deviationReplanningMode The mode of handling deviating from the original route.
     * @param replanningRetryPolicy [ReplanningRetryPolicy] specifying when a replanning request should be repeated.
     * @param routeReplanningEngine Custom [RouteReplanningEngine]. Provide null value if default engine should be used.
     * @param dataStoreMaintenanceEngine Custom [DataStoreMaintenanceEngine]. Provide null value if default engine should be used.
     * @param guidanceEngine Custom [GuidanceEngine]. Provide null value if default engine should be used.
     * @param horizonEngine Custom [HorizonEngine]. Provide null value if default engine should be used.
     * @param mapMatchingEngine Custom [MapMatchingEngine]. Provide null value if default engine should be used.
     * @param routeTrackingEngine Custom [RouteTrackingEngine]. Provide null value if default engine should be used.
     * @param routeProgressEngine Custom [RouteProgressEngine]. Provide null value if default engine should be used.
     * @param arrivalDetectionEngine Custom [ArrivalDetectionEngine]. Provide null value if default engine should be used.
     * @param safetyLocationsConfiguration An optional configuration of the Safety Locations module.
     * @param hazardsConfiguration An optional configuration of hazards module.
     * @param traffic An optional [Traffic] instance.
     */
    constructor(
        context: Context,
        ndsStore: NdsStore,
        ndsMapUpdater: NdsMapUpdater? = null,
        locationProvider: LocationProvider,
        routePlanner: RoutePlanner? = null,
        vehicleProvider: VehicleProvider = VehicleProviderFactory.create(),
        betterProposalAcceptanceMode: BetterProposalAcceptanceMode = BetterProposalAcceptanceMode.Automatic,
        deviationReplanningMode: DeviationReplanningMode = DeviationReplanningMode.Automatic,
        replanningRetryPolicy: ReplanningRetryPolicy = ReplanningRetryPolicyFactory.create(),
        routeReplanningEngine: RouteReplanningEngine? = null,
        dataStoreMaintenanceEngine: DataStoreMaintenanceEngine? = null,
        guidanceEngine: GuidanceEngine? = null,
        horizonEngine: HorizonEngine? = null,
        mapMatchingEngine: MapMatchingEngine? = null,
        routeTrackingEngine: RouteTrackingEngine? = null,
        routeProgressEngine: RouteProgressEngine? = null,
        arrivalDetectionEngine: ArrivalDetectionEngine? = null,
        safetyLocationsConfiguration: SafetyLocationsConfiguration? = null,
        hazardsConfiguration: HazardsConfiguration? = null,
        traffic: Traffic? = null,
    ) {
        // The check runs before any field is assigned, so a failed call never produces a partly
        // built object. At least one of routePlanner and routeReplanningEngine must be non-null;
        // passing neither throws IllegalArgumentException.
        if (routePlanner == null && routeReplanningEngine == null) {
            throw IllegalArgumentException(NO_ROUTE_PLANNER_OR_REPLANNING_ENGINE)
        }
        this.context = context.applicationContext
        this.ndsStore = ndsStore
        this.ndsMapUpdater = ndsMapUpdater
        this.locationProvider = locationProvider
        this.routePlanner = routePlanner
        this.vehicleProvider = vehicleProvider
        this.betterProposalAcceptanceMode = betterProposalAcceptanceMode
        this.deviationReplanningMode = deviationReplanningMode
        this.replanningRetryPolicy = replanningRetryPolicy
        this.routeReplanningEngine = routeReplanningEngine
        this.dataStoreMaintenanceEngine = dataStoreMaintenanceEngine
        this.horizonEngine = horizonEngine
        this.mapMatchingEngine = mapMatchingEngine
        this.guidanceEngine = guidanceEngine
        this.routeTrackingEngine = routeTrackingEngine
        this.routeProgressEngine = routeProgressEngine
        this.arrivalDetectionEngine = arrivalDetectionEngine
        this.safetyLocationsConfiguration = safetyLocationsConfiguration
        this.hazardsConfiguration = hazardsConfiguration
        this.traffic = traffic
    }

    /**
     * Offline navigation configuration with a [JunctionViewMode].
     *
     * Takes the same parameters as the constructor above, plus [junctionViewMode].
     * The application context of the given context is stored.
     */
    @AlphaJunctionViewApi
    constructor(
        context: Context,
        ndsStore: NdsStore,
        ndsMapUpdater: NdsMapUpdater? = null,
        locationProvider: LocationProvider,
        routePlanner: RoutePlanner? = null,
        vehicleProvider: VehicleProvider = VehicleProviderFactory.create(),
        betterProposalAcceptanceMode: BetterProposalAcceptanceMode = BetterProposalAcceptanceMode.Automatic,
        deviationReplanningMode: DeviationReplanningMode = DeviationReplanningMode.Automatic,
        replanningRetryPolicy: ReplanningRetryPolicy = ReplanningRetryPolicyFactory.create(),
        routeReplanningEngine: RouteReplanningEngine? = null,
        dataStoreMaintenanceEngine: DataStoreMaintenanceEngine? = null,
        guidanceEngine: GuidanceEngine? = null,
        horizonEngine: HorizonEngine? = null,
        mapMatchingEngine: MapMatchingEngine? = null,
        routeTrackingEngine: RouteTrackingEngine? = null,
        routeProgressEngine: RouteProgressEngine? = null,
        arrivalDetectionEngine: ArrivalDetectionEngine? = null,
        safetyLocationsConfiguration: SafetyLocationsConfiguration? = null,
        hazardsConfiguration: HazardsConfiguration? = null,
        traffic: Traffic? = null,
        junctionViewMode: JunctionViewMode = JunctionViewMode.Disabled,
    ) {
        // This is the same rule as in the other full constructor. A junction view mode does not
        // relax it, so null routePlanner is accepted only together with a custom
        // routeReplanningEngine.
        if (routePlanner == null && routeReplanningEngine == null) {
            throw IllegalArgumentException(NO_ROUTE_PLANNER_OR_REPLANNING_ENGINE)
        }
        this.context = context.applicationContext
        this.ndsStore = ndsStore
        this.ndsMapUpdater = ndsMapUpdater
        this.locationProvider = locationProvider
        this.routePlanner = routePlanner
        this.vehicleProvider = vehicleProvider
        this.betterProposalAcceptanceMode = betterProposalAcceptanceMode
        this.deviationReplanningMode = deviationReplanningMode
        this.replanningRetryPolicy = replanningRetryPolicy
        this.routeReplanningEngine = routeReplanningEngine
        this.dataStoreMaintenanceEngine = dataStoreMaintenanceEngine
        this.horizonEngine = horizonEngine
        this.mapMatchingEngine = mapMatchingEngine
        this.guidanceEngine = guidanceEngine
        this.routeTrackingEngine = routeTrackingEngine
        this.routeProgressEngine = routeProgressEngine
        this.arrivalDetectionEngine = arrivalDetectionEngine
        this.safetyLocationsConfiguration = safetyLocationsConfiguration
        this.hazardsConfiguration = hazardsConfiguration
        this.traffic = traffic
        this.junctionViewMode = junctionViewMode
    }

    /**
     * The message is shared by both full constructors, so the two checks report the same text.
     */
    companion object {
        private const val NO_ROUTE_PLANNER_OR_REPLANNING_ENGINE =
            "At least one of the following properties must be specified: routePlanner, routeReplanningEngine."
    }
}
