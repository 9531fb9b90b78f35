package com.obsatro.sdk.navigation

import com.obsatro.quantity.Distance
import com.obsatro.sdk.annotations.AlphaDistinctAlternativesOnDemandApi
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.MaintainingBetterRouteProposalFeature
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.datastoreselection.NavigationDataSource
import com.obsatro.sdk.navigation.replanning.calculator.ConstrainedRemainingPointsCalculator
import com.obsatro.sdk.navigation.replanning.calculator.RemainingItineraryCalculator
import com.obsatro.sdk.navigation.replanning.calculator.RemainingRouteLegOptionsCalculator
import com.obsatro.sdk.navigation.replanning.calculator.RemainingStickyPointsPerLegCalculator
import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.options.Itinerary
import com.obsatro.sdk.routing.options.RouteLegOptions
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.options.calculation.AlternativeRoutesOptions
import com.obsatro.sdk.routing.options.calculation.AlternativeType
import com.obsatro.sdk.routing.options.calculation.ReconstructionMode
import com.obsatro.sdk.routing.options.calculation.WaypointOptimization
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.vehicle.Vehicle
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

private const val TAG = "NavigationSnapshotExtensions"

/**
 * Returns the source of the active route.
 * If the source is defined, it can be either [NavigationDataSource.Offline] or [NavigationDataSource.Tilestore].
 *
 * @return [NavigationDataSource] describing the source of the data displayed in the active route, or null if it is not defined.
 */
public fun NavigationSnapshot.activeRouteDataSource(): NavigationDataSource? = activeRoute()?.routeDataSource()

/**
 * Returns the active route from [NavigationSnapshot].
 *
 * @return [Route] object or null if no active route exists.
 */
public fun NavigationSnapshot.activeRoute(): Route? = tripSnapshot?.activeRoute?.routePlan?.route

/**
 * The current language settings for guidance.
 *
 * @return Language to use for guidance, or `null` if no active route.
 */
public val NavigationSnapshot.activeRouteGuidanceLanguage: Locale?
    get() = tripSnapshot?.activeRoute?.routePlan?.routePlanningOptions?.guidanceOptions?.language

/**
 * Set of route plans currently associated with the session.
 */
public val NavigationSnapshot.routePlans: List<RoutePlan>
    get() = routeSnapshots.map { it.routePlan }

/**
 * Set of currently associated route snapshots with the session.
 */
public val NavigationSnapshot.routeSnapshots: List<RouteSnapshot>
    get() = buildList<RouteSnapshot?> {
        // Without a trip snapshot the list is empty.
        tripSnapshot?.let { trip ->
            add(trip.activeRoute)
            add(trip.betterProposal)
            // Alternative routes are listed only while the toggle is enabled. The order is always
            // active route, better proposal, then alternatives, with null entries removed.
            if (FeatureToggleController.isEnabled(MaintainingBetterRouteProposalFeature)) {
                addAll(trip.alternativeRoutes)
            }
        }
    }.filterNotNull()

/**
 * Returns info about route data source, i.e.: it was computed offline or from tilestore.
 *
 * @return [NavigationDataSource] describing the source of the data displayed in the route.
 */
public fun Route.routeDataSource(): NavigationDataSource = if (computationSource is ComputationSource.Offline) {
    NavigationDataSource.Offline
} else {
    NavigationDataSource.Tilestore
}

/**
 * Creates a copy of the [NavigationSnapshot] instance passing an assigned value to one of the parameters.
 * Every parameter has a default value that can be overridden.
 *
 * @param sessionId Session ID value to copy.
 * @param locationSnapshot Location snapshot value to copy.
 * @param historySnapshot Driving history snapshot value to copy.
 * @param configurationSnapshot Configuration snapshot value to copy.
 * @param vehicleProfile Vehicle value to copy.
 * @param tripSnapshot Trip snapshot value to copy.
 * @return A [NavigationSnapshot] instance copy of this instance.
 */
public fun NavigationSnapshot.copy(
    sessionId: SessionId = this.sessionId,
    locationSnapshot: LocationSnapshot = this.locationSnapshot,
    historySnapshot: DrivingHistorySnapshot = this.historySnapshot,
    configurationSnapshot: ConfigurationSnapshot = this.configurationSnapshot,
    vehicleProfile: Vehicle = this.vehicleProfile,
    tripSnapshot: TripSnapshot? = this.tripSnapshot,
): NavigationSnapshot = NavigationSnapshot(
    sessionId,
    locationSnapshot,
    historySnapshot,
    configurationSnapshot,
    vehicleProfile,
    tripSnapshot,
)

/**
 * Creates route planning options for the purpose of calculating alternative routes.
 *
 * Note: This is a delta planning option calculation based on the current location. The active route
 * must not have been imported with [ReconstructionMode.Track].
 *
 * @param numberOfAlternatives The number of alternative routes to generate.
 * @param minDeviationTime Minimum time difference between the routes.
 * @return The [RoutePlanningOptions] for the purposes of calculating alternative routes.
 * @throws IllegalArgumentException if this method is called in a state other than an active trip
 * or with invalid arguments.
 */
@AlphaDistinctAlternativesOnDemandApi
public fun NavigationSnapshot.createAlternativeRoutePlanningOptions(
    numberOfAlternatives: Int = 2,
    minDeviationTime: Duration = 60.toDuration(DurationUnit.SECONDS),
): RoutePlanningOptions {
    // Throws IllegalArgumentException when there is no active trip. The argument checks below also
    // throw IllegalArgumentException.
    val tripSnapshot = requireNotNull(this.tripSnapshot)
    require(numberOfAlternatives > 0) {
        "Number of alternatives must be greater than zero."
    }
    require(minDeviationTime > Duration.ZERO) {
        "Minimum deviation time must be greater than zero."
    }
    // An empty route-point list would leave nothing to measure the remaining route against.
    require(tripSnapshot.activeRoute.routePlan.route.routePoints.isNotEmpty()) {
        "Cannot create alternative route planning options due to missing route points."
    }
    return tripSnapshot.activeRoute.createAlternativeRoutePlanningOptions(
        numberOfAlternatives,
        minDeviationTime,
        locationSnapshot.mapMatchingResult.matchedLocation.location,
        vehicleProfile,
    )
}

/**
 * Route planning options needed to retrieve a rerouting plan.
 *
 * @return The [RoutePlanningOptions] for the purposes of retrieving a rerouting plan.
 * @throws IllegalArgumentException if this is read in a state other than an active trip.
 */
public val NavigationSnapshot.currentActiveRoutePlanningOptions: RoutePlanningOptions
    get() {
        // Throws IllegalArgumentException when read without an active trip.
        val tripSnapshot = requireNotNull(this.tripSnapshot)

        val routePlanningOptions = tripSnapshot.activeRoute.routePlan.routePlanningOptions
        val route = tripSnapshot.activeRoute.routePlan.route
        // The visited waypoint count and distance along the route decide which part of the plan is
        // still ahead.
        val numberOfVisitedWaypoints = tripSnapshot.activeRoute.numberOfVisitedWaypoints
        val distanceAlongRoute = tripSnapshot.activeRoute.routeProgress.distanceAlongRoute
        return routePlanningOptions.fromCurrentLocation(
            route = route,
            currentLocation = locationSnapshot.mapMatchingResult.matchedLocation.location,
            vehicleProfile = vehicleProfile,
            numberOfVisitedWaypoints = numberOfVisitedWaypoints,
            distanceAlongRoute = distanceAlongRoute,
        )
    }

/**
 * Computation source of the pending replanned route.
 *
 * @return replanning source, or null if there is no pending replanned route.
 */
public fun NavigationSnapshot.replannedRouteComputationSource(): ComputationSource? =
    tripSnapshot
        ?.pendingReplannedRoute
        ?.route
        ?.computationSource

private fun RoutePlanningOptions.fromCurrentLocation(
    route: Route,
    currentLocation: GeoLocation,
    vehicleProfile: Vehicle,
    numberOfVisitedWaypoints: Int,
    distanceAlongRoute: Distance,
): RoutePlanningOptions {
    val remainingPointsPerLeg = calculateRemainingPointsPerLeg(
        route = route,
        numberOfVisitedWaypoints = numberOfVisitedWaypoints,
        distanceAlongRoute = distanceAlongRoute,
        currentPosition = currentLocation.position,
    )
    val remainingRouteLegOptions = RemainingRouteLegOptionsCalculator.calculate(
        remainingPointsPerLeg,
        route,
        this,
    )
    // One leg with at least two supporting points is enough to keep the reconstruction mode. The
    // deviation limits below need every leg to have two. all() is true on an empty list, so the
    // isNotEmpty() check stops an empty result from counting as enough.
    val hasLegWithEnoughSupportingPoints = remainingRouteLegOptions.any { it.supportingPoints.size >= 2 }
    val hasEnoughSupportingPoints = remainingRouteLegOptions.isNotEmpty() && remainingRouteLegOptions.all { it.supportingPoints.size >= 2 }
    val itinerary = RemainingItineraryCalculator.calculate(
        currentLocation = currentLocation,
        route = route,
        remainingPointsPerLeg = remainingPointsPerLeg,
        routePlanningOptions = this,
        distanceAlongRoute = distanceAlongRoute,
        numberOfVisitedWaypoints = numberOfVisitedWaypoints,
    )

    // Reordering waypoints is turned off so the remaining waypoints keep the route's order.
    return copy(
        itinerary = itinerary,
        vehicle = vehicleProfile,
        routeLegOptions = remainingRouteLegOptions,
        reconstructionMode = if (hasLegWithEnoughSupportingPoints) reconstructionMode else null,
        waypointOptimization = WaypointOptimization.None,
        alternativeRoutesOptions = alternativeRoutesOptions?.adjust(hasEnoughSupportingPoints),
    )
}

/**
 * Both minimum deviation limits are cleared together unless every leg has at least two supporting
 * points. The other alternative-route settings stay as they were.
 */
private fun AlternativeRoutesOptions.adjust(hasRequiredNumberOfSupportingPoints: Boolean): AlternativeRoutesOptions = copy(
    minDeviationDistance = minDeviationDistance.takeIf { hasRequiredNumberOfSupportingPoints },
    minDeviationTime = minDeviationTime.takeIf { hasRequiredNumberOfSupportingPoints },
)

private fun RoutePlanningOptions.calculateRemainingPointsPerLeg(
    route: Route,
    numberOfVisitedWaypoints: Int,
    distanceAlongRoute: Distance,
    currentPosition: GeoPoint,
): List<List<GeoPoint>> = if (routeLegOptions.any { it.supportingPoints.isNotEmpty() }) {
    ConstrainedRemainingPointsCalculator.calculate(
        legs = route.legs,
        numberOfVisitedWaypoints = numberOfVisitedWaypoints,
        distanceAlongRoute = distanceAlongRoute,
        routePoints = route.routePoints,
        currentPosition = currentPosition,
    ).let { remainingCoordinatesPerLegConstrained ->
        when {
            // EV routes keep the constrained points as they are.
            chargingOptions != null -> remainingCoordinatesPerLegConstrained
            else -> RemainingStickyPointsPerLegCalculator.calculate(
                remainingCoordinatesPerLegConstrained,
                routeLegOptions.takeLast(remainingCoordinatesPerLegConstrained.size),
            )
        }
    }
} else {
    // With no supporting points in the original options, no points are carried into the new plan.
    emptyList()
}

private fun RouteSnapshot.createAlternativeRoutePlanningOptions(
    numberOfAlternatives: Int,
    minDeviationTime: Duration,
    currentLocation: GeoLocation,
    vehicleProfile: Vehicle,
): RoutePlanningOptions {
    val route = routePlan.route
    val deconstructedRoutePlanningOptions = routePlan.routePlanningOptions
    // Routes imported with Track are rejected with IllegalArgumentException before any points are
    // computed.
    require(deconstructedRoutePlanningOptions.reconstructionMode != ReconstructionMode.Track) {
        "Cannot create alternative route planning options for imported active route."
    }

    val distanceAlongRoute = routeProgress.distanceAlongRoute
    val numberOfVisitedWaypoints = numberOfVisitedWaypoints

    val remainingPointsPerLeg = ConstrainedRemainingPointsCalculator.calculate(
        route.legs,
        numberOfVisitedWaypoints,
        distanceAlongRoute,
        route.routePoints,
        currentLocation.position,
    )
    val itinerary = RemainingItineraryCalculator.calculate(
        currentLocation = currentLocation,
        route = route,
        remainingPointsPerLeg = remainingPointsPerLeg,
        routePlanningOptions = deconstructedRoutePlanningOptions,
        distanceAlongRoute = distanceAlongRoute,
        numberOfVisitedWaypoints = numberOfVisitedWaypoints,
    )
    val remainingRouteLegOptions = RemainingRouteLegOptionsCalculator.calculate(
        remainingPointsPerLeg,
        route,
        deconstructedRoutePlanningOptions,
    ).maybeIncludeItineraryPoints(itinerary)
    // Prepending and appending only touch legs that already have points. A plan whose legs were
    // all empty stays empty and is rejected here with IllegalArgumentException.
    require(remainingRouteLegOptions.any { it.supportingPoints.isNotEmpty() }) {
        "Must have supporting points in order to generate alternative route planning options."
    }
    val hasEnoughSupportingPoints = remainingRouteLegOptions.isNotEmpty() && remainingRouteLegOptions.all { it.supportingPoints.size >= 2 }
    return deconstructedRoutePlanningOptions.copy(
        itinerary = itinerary,
        alternativeRoutesOptions = AlternativeRoutesOptions(
            maxAlternatives = numberOfAlternatives,
            alternativeType = AlternativeType.AnyRoute,
            minDeviationTime = minDeviationTime.takeIf {
                // When any leg has fewer than two supporting points, the time limit is dropped and
                // a warning is logged, but the options are still returned.
                hasEnoughSupportingPoints
            } ?: run {
                // The warning is only written when WARN logging is enabled.
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.WARN,
                        "Cannot specify minimum deviation time due to an insufficient number of supporting points on some legs.",
                        null,
                    )
                }
                null
            },
        ),
        routeLegOptions = remainingRouteLegOptions,
        vehicle = vehicleProfile,
        reconstructionMode = ReconstructionMode.Update,
        waypointOptimization = WaypointOptimization.None,
    )
}

// Makes the first leg start at the itinerary origin and the last leg end at the itinerary destination.
private fun List<RouteLegOptions>.maybeIncludeItineraryPoints(itinerary: Itinerary): List<RouteLegOptions> =
    maybePrependOrigin(itinerary.origin.place.coordinate)
        .maybeAppendDestination(itinerary.destination.place.coordinate)

private fun List<RouteLegOptions>.maybePrependOrigin(origin: GeoPoint): List<RouteLegOptions> {
    val firstLeg = firstOrNull()
    // The origin is added only when the first leg has points and does not already start there, so
    // it is never duplicated. For example, [B, C] with origin A becomes [A, B, C], while [A, C]
    // and an empty first leg stay unchanged.
    return if (firstLeg != null && firstLeg.supportingPoints.isNotEmpty() && firstLeg.supportingPoints.first() != origin) {
        mapIndexed { i, leg ->
            if (i == 0) {
                // Only the supporting points change. The leg's charging information is carried
                // over.
                RouteLegOptions(
                    buildList {
                        add(origin)
                        addAll(leg.supportingPoints)
                    },
                    leg.chargingInformation,
                )
            } else {
                leg
            }
        }
    } else {
        this
    }
}

private fun List<RouteLegOptions>.maybeAppendDestination(destination: GeoPoint): List<RouteLegOptions> {
    val lastLeg = lastOrNull()
    // Same rule at the other end. [B, C] with destination D becomes [B, C, D], and a last leg
    // already ending at D stays as it is.
    return if (lastLeg != null && lastLeg.supportingPoints.isNotEmpty() && lastLeg.supportingPoints.last() != destination) {
        mapIndexed { i, leg ->
            if (i == lastIndex) {
                RouteLegOptions(
                    buildList {
                        addAll(leg.supportingPoints)
                        add(destination)
                    },
                    leg.chargingInformation,
                )
            } else {
                leg
            }
        }
    } else {
        this
    }
}
