/*
 * Builds a NavigationSnapshot from the state held in the SessionContext, split into location,
 * trip, driving history and configuration parts. createSnapshot reads location data and fills each
 * missing field with a default. It builds trip data only while a current plan exists, and adds the
 * pending proposal, alternatives gated by a feature toggle, and guidance. Each call reads the
 * context afresh, so calls made before and after a context change give different results.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.MaintainingBetterRouteProposalFeature
import com.obsatro.sdk.location.toLocation
import com.obsatro.sdk.navigation.ConfigurationSnapshot
import com.obsatro.sdk.navigation.DrivingHistorySnapshot
import com.obsatro.sdk.navigation.GuidanceSnapshot
import com.obsatro.sdk.navigation.LocationSnapshot
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.NavigationState
import com.obsatro.sdk.navigation.RoutePlan
import com.obsatro.sdk.navigation.RouteSnapshot
import com.obsatro.sdk.navigation.TripSnapshot
import com.obsatro.sdk.navigation.replanning.ReplannedRoute

/**
 * Factory class for creating NavigationSnapshot.
 *
 */
internal class NavigationSnapshotFactory(val context: SessionContext) {

    var state: NavigationState = NavigationState.Idle

    /**
     * Reads the context only and changes nothing on this factory, so it can be called as often as
     * a fresh snapshot is needed.
     */
    fun createSnapshot(): NavigationSnapshot {
        // The session start time doubles as the sessionId, so snapshots keep the same id for as
        // long as the context's start time stays unchanged.
        val timeStamp = context.startTime

        val internalSnapshot = context.snapshot

        // Each missing location field falls back to its LocationState default, so a location part
        // is always built, even before any position is known. pendingEvents is passed as it is,
        // with no fallback.
        val locationSnapshot = LocationSnapshot(
            rawExtendedLocation = internalSnapshot.location ?: LocationState.defaultGeoLocation.toLocation(),
            mapMatchingResult = internalSnapshot.mapMatchingResult ?: LocationState.defaultMapMatchingResult,
            locationContext = internalSnapshot.locationContext ?: LocationState.defaultLocationContext,
            horizonPositionOffset = internalSnapshot.distance ?: LocationState.defaultDistance,
            horizonMostProbablePath = internalSnapshot.pendingEvents,
        )

        val routePlanState = context.routePlanState
        val currentPlanState = routePlanState.currentPlanState
        // Trip data depends only on the current plan. With no current plan the whole trip part is
        // null, even if a pending plan or proposed alternatives are present.
        val tripSnapshot: TripSnapshot? =
            if (currentPlanState != null) {
                // nextWaypoint is the first stop left in the tracker, or null when none remain.
                // The status history is copied with toList, so later tracker changes do not alter
                // this snapshot.
                val currentRouteSnapshot: RouteSnapshot = RouteSnapshot(
                    routePlan = RoutePlan(currentPlanState.route, currentPlanState.routePlanningOptions),
                    projection = currentPlanState.projectedRoute,
                    nextWaypoint = routePlanState.waypointTracker.routeStops.firstOrNull(),
                    routeProgress = currentPlanState.routeProgress,
                    waypointStatusHistory = routePlanState.waypointTracker.waypointStatuses.toList(),
                    numberOfVisitedWaypoints = routePlanState.waypointTracker.getDepartedWaypoints().size
                )
                val pendingPlanState = routePlanState.pendingPlanState
                // A pending plan becomes the betterProposal. Its snapshot leaves out the next
                // waypoint and history arguments, because those belong to the active route.
                val replanningRouteSnapshot: RouteSnapshot? = if (pendingPlanState != null) {
                    RouteSnapshot(
                        routePlan = RoutePlan(pendingPlanState.route, pendingPlanState.routePlanningOptions),
                        projection = pendingPlanState.projectedRoute,
                        routeProgress = pendingPlanState.routeProgress
                    )
                } else {
                    null
                }

                // Alternatives are mapped only while the toggle is enabled. Otherwise an empty
                // list is passed rather than null, so consumers need no null check.
                val alternativeReplanningRouteSnapshots: List<RouteSnapshot> = if(FeatureToggleController.isEnabled(
                        MaintainingBetterRouteProposalFeature)) {
                    routePlanState.proposedAlternatives.map { replanningState ->
                        RouteSnapshot(
                            routePlan = RoutePlan(replanningState.route, replanningState.routePlanningOptions),
                            projection = replanningState.projectedRoute,
                            routeProgress = replanningState.routeProgress
                        )
                    }
                } else {
                    emptyList()
                }

                // The instruction phase is taken from the second element of the lane guidance
                // pair. It is null when there is no pair or its second element is null.
                val guidanceSnapshot: GuidanceSnapshot =
                    GuidanceSnapshot(
                        instructionPhase = routePlanState.announcementQueue.laneGuidancePair?.second?.currentPhase,
                        laneGuidanceList = routePlanState.announcementQueue.laneGuidance,
                    )

                // This is null unless a trigger is pending and that trigger carries a replanned
                // route.
                val replannedPlan: ReplannedRoute? =
                    routePlanState.pendingTrigger?.replannedRoute

                TripSnapshot(
                    activeRoute = currentRouteSnapshot,
                    betterProposal = replanningRouteSnapshot,
                    hasDeviated = routePlanState.routeChanged,
                    hasReachedDestination = routePlanState.destinationReached,
                    guidanceSnapshot = guidanceSnapshot,
                    pendingReplannedRoute = replannedPlan,
                    alternativeRoutes = alternativeReplanningRouteSnapshots
                )
            } else {

                null
            }

        val drivingHistorySnapshot = DrivingHistorySnapshot(
            drivenPath = context.timeState.timestamps,
            drivenChargingStops = context.timeState.distances,
            replanHistory = context.timeState.positions,
            distanceAlongRouteBeforeResume = context.timeState.distance
        )

        val settingsState = context.settingsState
        // The unit system is resolved by the settings state instead of being read as a stored
        // field, and the resolved value goes into the configuration.
        val computeUnitSystemType = settingsState.resolveUnitSystemType()
        val configurationSnapshot = ConfigurationSnapshot(
            unitSystemType = computeUnitSystemType,
            language = settingsState.preferredLanguage,
            deviationReplanningMode = settingsState.deviationReplanningMode,
            dataSourceSelection = settingsState.dataSourceSelection,
            routeMergingFallbackMode = settingsState.routeMergingFallbackMode,
            navigationMode = settingsState.navigationMode
        )

        // vehicleProfile is taken straight from the context, and tripSnapshot may be null when no
        // current plan exists.
        return NavigationSnapshot(
            sessionId = timeStamp,
            locationSnapshot = locationSnapshot,
            historySnapshot = drivingHistorySnapshot,
            configurationSnapshot = configurationSnapshot,
            vehicleProfile = context.vehicle,
            tripSnapshot = tripSnapshot
        )
    }
}
