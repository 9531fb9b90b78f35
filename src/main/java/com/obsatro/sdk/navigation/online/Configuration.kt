package com.obsatro.sdk.navigation.online

import android.content.Context
import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStore
import com.obsatro.sdk.hazards.common.HazardsConfiguration
import com.obsatro.sdk.location.LocationProvider
import com.obsatro.sdk.navigation.announcement.AnnouncementConflictResolutionStrategy
import com.obsatro.sdk.navigation.arrival.ArrivalDetectionEngine
import com.obsatro.sdk.navigation.datastoremaintenance.DataStoreMaintenanceEngine
import com.obsatro.sdk.navigation.guidance.GuidanceEngine
import com.obsatro.sdk.navigation.horizon.HorizonEngine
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
 * Online navigation configuration.
 *
 * @param context The context; its application context is stored.
 * @param navigationTileStore The navigation tile store used for online navigation.
 * @param locationProvider The location provider used for location updates.
 * @param routePlanner The route planner used for planning new routes. It's possible to provide a null
 * value if a custom [RouteReplanningEngine] is provided.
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
class Configuration(
    context: Context,
    internal val navigationTileStore: NavigationTileStore,
    internal val locationProvider: LocationProvider,
    internal val routePlanner: RoutePlanner? = null,
    internal val vehicleProvider: VehicleProvider = VehicleProviderFactory.create(),
    internal val betterProposalAcceptanceMode: BetterProposalAcceptanceMode = BetterProposalAcceptanceMode.Automatic,
    internal val deviationReplanningMode: DeviationReplanningMode = DeviationReplanningMode.Automatic,
    internal val replanningRetryPolicy: ReplanningRetryPolicy = ReplanningRetryPolicyFactory.create(),
    internal val routeReplanningEngine: RouteReplanningEngine? = null,
    internal val dataStoreMaintenanceEngine: DataStoreMaintenanceEngine? = null,
    internal val guidanceEngine: GuidanceEngine? = null,
    internal val horizonEngine: HorizonEngine? = null,
    internal val mapMatchingEngine: MapMatchingEngine? = null,
    internal val routeTrackingEngine: RouteTrackingEngine? = null,
    internal val routeProgressEngine: RouteProgressEngine? = null,
    internal val arrivalDetectionEngine: ArrivalDetectionEngine? = null,
    internal val safetyLocationsConfiguration: SafetyLocationsConfiguration? = null,
    internal val hazardsConfiguration: HazardsConfiguration? = null,
    internal val traffic: Traffic? = null,
) {
    /**
     * Only the application context is kept, so the configuration does not hold on to the caller's
     * component.
     */
    internal val context: Context = context.applicationContext

    /**
     * No constructor parameter sets this, so it stays PriorityCancellation.
     */
    internal val announcementConflictResolutionStrategy: AnnouncementConflictResolutionStrategy =
        AnnouncementConflictResolutionStrategy.PriorityCancellation

    init {
        // Without a planner the default replanning engine cannot be built, so a custom engine is
        // required then.
        require(routePlanner != null || routeReplanningEngine != null) {
            "At least one of the following properties must be specified: routePlanner, routeReplanningEngine."
        }
    }
}
