/*
 * Holds the settings and collaborators that the Navigation module reads when it starts navigating.
 * Each field is an internal var, so module code can read and reassign it after construction. The
 * first constructor requires non-null online and offline route planners, and it always uses the
 * default retry policy. The second constructor allows the planners to be null as long as a custom
 * replanning engine is given, and it also accepts custom engines and feature configurations. The
 * third constructor does the same and adds a junction view mode. It is marked experimental, so
 * callers must opt in.
 */
package com.obsatro.sdk.navigation.hybrid

import android.content.Context
import com.obsatro.sdk.annotations.junctionview.ExperimentalKoreaJunctionViewApi
import com.obsatro.sdk.datamanagement.hybridnavigationdata.HybridNavigationDataStore
import com.obsatro.sdk.hazards.common.HazardsConfiguration
import com.obsatro.sdk.location.LocationProvider
import com.obsatro.sdk.navigation.announcement.AnnouncementConflictResolutionStrategy
import com.obsatro.sdk.navigation.arrival.ArrivalDetectionEngine
import com.obsatro.sdk.navigation.datastoremaintenance.DataStoreMaintenanceEngine
import com.obsatro.sdk.navigation.datastoreselection.DataStoreSelectionEngine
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
 * A class that contains the configuration details
 * of navigation features offered by the Navigation module.
 */
public class Configuration {

    /**
     * No constructor sets this field, so every configuration starts with PriorityCancellation.
     * Only code inside the module can change it afterwards.
     */
    internal var announcementConflictResolutionStrategy: AnnouncementConflictResolutionStrategy =
        AnnouncementConflictResolutionStrategy.PriorityCancellation

    /**
     * Junction view mode that controls whether the navigation should display junction view.
     */
    internal var junctionViewMode: JunctionViewMode = JunctionViewMode.Disabled

    /**
     * Android application context.
     */
    internal var context: Context

    /**
     * Hybrid navigation data store.
     */
    internal var hybridNavigationDataStore: HybridNavigationDataStore

    /**
     * The location provider which supplies locations to the Navigation module.
     */
    internal var locationProvider: LocationProvider

    /**
     * The route planner implementation to use for online routing.
     */
    internal var onlineRoutePlanner: RoutePlanner?

    /**
     * The route planner implementation to use for offline routing.
     */
    internal var offlineRoutePlanner: RoutePlanner?

    /**
     * The vehicle provider.
     */
    internal var vehicleProvider: VehicleProvider

    /**
     * Strategy that controls whether a better route is automatically accepted
     * when proposed while the user is navigating.
     */
    internal var betterProposalAcceptanceMode: BetterProposalAcceptanceMode

    /**
     * Strategy that controls whether a new route is automatically planned
     * when the user has deviated from the active route.
     */
    internal var deviationReplanningMode: DeviationReplanningMode

    /**
     * Strategy that determines when to try computing a route again after a routing failure.
     */
    internal var replanningRetryPolicy: ReplanningRetryPolicy

    /**
     * Custom [RouteReplanningEngine].
     */
    internal var routeReplanningEngine: RouteReplanningEngine? = null

    /**
     * Custom [DataStoreMaintenanceEngine].
     */
    internal var dataStoreMaintenanceEngine: DataStoreMaintenanceEngine? = null

    /**
     * Custom [DataStoreSelectionEngine].
     */
    internal var dataStoreSelectionEngine: DataStoreSelectionEngine? = null

    /**
     * Custom [HorizonEngine].
     */
    internal var horizonEngine: HorizonEngine? = null

    /**
     * Custom [MapMatchingEngine].
     */
    internal var mapMatchingEngine: MapMatchingEngine? = null

    /**
     * Custom [GuidanceEngine].
     */
    internal var guidanceEngine: GuidanceEngine? = null

    /**
     * Custom [RouteTrackingEngine].
     */
    internal var routeTrackingEngine: RouteTrackingEngine? = null

    /**
     * Custom [RouteProgressEngine].
     */
    internal var routeProgressEngine: RouteProgressEngine? = null

    /**
     * Custom [ArrivalDetectionEngine].
     */
    internal var arrivalDetectionEngine: ArrivalDetectionEngine? = null

    /**
     * Safety locations configuration.
     */
    internal var safetyLocationsConfiguration: SafetyLocationsConfiguration? = null

    /**
     * Hazards configuration.
     */
    internal var hazardsConfiguration: HazardsConfiguration? = null

    /**
     * Traffic information provider.
     */
    internal var traffic: Traffic? = null

    /**
     * Creates a configuration that uses both the given online and offline route planners.
     */
    public constructor(
        context: Context,
        hybridNavigationDataStore: HybridNavigationDataStore,
        locationProvider: LocationProvider,
        onlineRoutePlanner: RoutePlanner,
        offlineRoutePlanner: RoutePlanner,
        vehicleProvider: VehicleProvider = VehicleProviderFactory.create(),
        betterProposalAcceptanceMode: BetterProposalAcceptanceMode = BetterProposalAcceptanceMode.Automatic,
        deviationReplanningMode: DeviationReplanningMode = DeviationReplanningMode.Automatic,
    ) {
        // Stores the application-wide context instead of the context that was passed in, which may
        // be an Activity. This configuration therefore never keeps a shorter-lived context alive
        // through this field.
        this.context = context.applicationContext
        this.hybridNavigationDataStore = hybridNavigationDataStore
        this.locationProvider = locationProvider
        // The parameter types in this constructor are non-null, so both planners are always
        // present here. The fields themselves are nullable only because the other two constructors
        // allow the planners to be missing.
        this.onlineRoutePlanner = onlineRoutePlanner
        this.offlineRoutePlanner = offlineRoutePlanner
        this.vehicleProvider = vehicleProvider
        this.betterProposalAcceptanceMode = betterProposalAcceptanceMode
        this.deviationReplanningMode = deviationReplanningMode
        // This constructor has no retry-policy parameter, so it always uses the factory default.
        // All custom engines, the safety-location and hazard configurations, and traffic keep
        // their null initializers.
        this.replanningRetryPolicy = ReplanningRetryPolicyFactory.create()
    }

    /**
     * Creates a configuration; either [routeReplanningEngine] or both route planners must be given.
     */
    public constructor(
        context: Context,
        hybridNavigationDataStore: HybridNavigationDataStore,
        locationProvider: LocationProvider,
        onlineRoutePlanner: RoutePlanner? = null,
        offlineRoutePlanner: RoutePlanner? = null,
        vehicleProvider: VehicleProvider = VehicleProviderFactory.create(),
        betterProposalAcceptanceMode: BetterProposalAcceptanceMode = BetterProposalAcceptanceMode.Automatic,
        deviationReplanningMode: DeviationReplanningMode = DeviationReplanningMode.Automatic,
        replanningRetryPolicy: ReplanningRetryPolicy = ReplanningRetryPolicyFactory.create(),
        routeReplanningEngine: RouteReplanningEngine? = null,
        dataStoreMaintenanceEngine: DataStoreMaintenanceEngine? = null,
        dataStoreSelectionEngine: DataStoreSelectionEngine? = null,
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
        // Enforces that route computation has a source. Either a custom replanning engine is
        // given, or both planners are given. Example: engine set and both planners null passes. No
        // engine and only onlineRoutePlanner set fails. No engine and both planners set passes.
        // When the check fails, require throws IllegalArgumentException carrying the companion's
        // message, and the constructor never completes.
        require(routeReplanningEngine != null || (offlineRoutePlanner != null && onlineRoutePlanner != null)) {
            // The lambda only returns the constant, and require evaluates it only when the
            // condition is false.
            NO_ROUTE_PLANNERS_OR_REPLANNING_ENGINE
        }
        // These assignments run only after the check above has passed. Each nullable parameter
        // replaces the property's null initializer, so a parameter left at its default keeps the
        // field null.
        this.context = context.applicationContext
        this.hybridNavigationDataStore = hybridNavigationDataStore
        this.locationProvider = locationProvider
        // This field can be null here only when routeReplanningEngine is non-null, because of the
        // require above. Code that reads the planners must handle null whenever a custom engine
        // was supplied.
        this.onlineRoutePlanner = onlineRoutePlanner
        this.offlineRoutePlanner = offlineRoutePlanner
        this.vehicleProvider = vehicleProvider
        this.betterProposalAcceptanceMode = betterProposalAcceptanceMode
        this.deviationReplanningMode = deviationReplanningMode
        // Unlike the first constructor, this one lets the caller replace the factory default retry
        // policy.
        this.replanningRetryPolicy = replanningRetryPolicy
        // A non-null value here is what allows both planners to be absent. It is the only engine
        // that takes part in validation, and every other engine may be left null independently.
        this.routeReplanningEngine = routeReplanningEngine
        this.dataStoreMaintenanceEngine = dataStoreMaintenanceEngine
        this.dataStoreSelectionEngine = dataStoreSelectionEngine
        // Assignment order does not matter here, because each field is independent. For example,
        // horizonEngine and guidanceEngine are assigned in a different order from their parameter
        // list without any effect.
        this.horizonEngine = horizonEngine
        this.mapMatchingEngine = mapMatchingEngine
        this.guidanceEngine = guidanceEngine
        this.routeTrackingEngine = routeTrackingEngine
        this.routeProgressEngine = routeProgressEngine
        this.arrivalDetectionEngine = arrivalDetectionEngine
        // These feature configurations are optional, and each one stays null unless it is passed.
        this.safetyLocationsConfiguration = safetyLocationsConfiguration
        this.hazardsConfiguration = hazardsConfiguration
        this.traffic = traffic
    }

    /**
     * Creates a configuration with a junction view mode; either [routeReplanningEngine]
     * or both route planners must be given.
     */
    @ExperimentalKoreaJunctionViewApi
    public constructor(
        context: Context,
        hybridNavigationDataStore: HybridNavigationDataStore,
        locationProvider: LocationProvider,
        onlineRoutePlanner: RoutePlanner? = null,
        offlineRoutePlanner: RoutePlanner? = null,
        vehicleProvider: VehicleProvider = VehicleProviderFactory.create(),
        betterProposalAcceptanceMode: BetterProposalAcceptanceMode = BetterProposalAcceptanceMode.Automatic,
        deviationReplanningMode: DeviationReplanningMode = DeviationReplanningMode.Automatic,
        replanningRetryPolicy: ReplanningRetryPolicy = ReplanningRetryPolicyFactory.create(),
        routeReplanningEngine: RouteReplanningEngine? = null,
        dataStoreMaintenanceEngine: DataStoreMaintenanceEngine? = null,
        dataStoreSelectionEngine: DataStoreSelectionEngine? = null,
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
        // Applies the same planner-or-engine rule as the second constructor, with the same failure
        // behaviour. The extra junction-view parameter does not affect validation.
        require(routeReplanningEngine != null || (offlineRoutePlanner != null && onlineRoutePlanner != null)) {
            NO_ROUTE_PLANNERS_OR_REPLANNING_ENGINE
        }
        // The copying below matches the second constructor field for field, except for the final
        // junctionViewMode assignment. A new field added to one of these constructors has to be
        // added to the others by hand to keep them consistent.
        this.context = context.applicationContext
        this.hybridNavigationDataStore = hybridNavigationDataStore
        this.locationProvider = locationProvider
        this.onlineRoutePlanner = onlineRoutePlanner
        this.offlineRoutePlanner = offlineRoutePlanner
        this.vehicleProvider = vehicleProvider
        this.betterProposalAcceptanceMode = betterProposalAcceptanceMode
        this.deviationReplanningMode = deviationReplanningMode
        this.replanningRetryPolicy = replanningRetryPolicy
        this.routeReplanningEngine = routeReplanningEngine
        this.dataStoreMaintenanceEngine = dataStoreMaintenanceEngine
        this.dataStoreSelectionEngine = dataStoreSelectionEngine
        this.horizonEngine = horizonEngine
        this.mapMatchingEngine = mapMatchingEngine
        this.guidanceEngine = guidanceEngine
        this.routeTrackingEngine = routeTrackingEngine
        this.routeProgressEngine = routeProgressEngine
        this.arrivalDetectionEngine = arrivalDetectionEngine
        this.safetyLocationsConfiguration = safetyLocationsConfiguration
        this.hazardsConfiguration = hazardsConfiguration
        this.traffic = traffic
        // This is the only place that sets junctionViewMode from outside the class. Configurations
        // built with the other two constructors keep Disabled. The caller can still pass Disabled
        // explicitly, which gives the same result as the other constructors.
        this.junctionViewMode = junctionViewMode
    }

    /**
     * The companion is internal, and its constant is private. The message is therefore reachable
     * only from inside this class, where both validating constructors use it.
     */
    internal companion object {
        /**
         * A compile-time constant that both require calls return as their failure message. The
         * message is built from two concatenated literals and names the three properties that
         * satisfy the planner-or-engine rule.
         */
        private const val NO_ROUTE_PLANNERS_OR_REPLANNING_ENGINE =
            "At least one of the following properties must be specified: routeReplanningEngine or both" +
                "onlineRoutePlanner and offlineRoutePlanner"
    }
}
