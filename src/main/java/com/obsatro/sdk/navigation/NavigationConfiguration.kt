package com.obsatro.sdk.navigation

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.arrival.ArrivalDetectionEngineOptions
import com.obsatro.sdk.navigation.guidance.AnnouncementMode
import com.obsatro.sdk.navigation.guidance.GuidanceEngineOptions
import com.obsatro.sdk.navigation.replanning.BetterProposalAcceptanceMode
import com.obsatro.sdk.navigation.replanning.DeviationReplanningMode
import com.obsatro.sdk.navigation.replanning.RouteReplanningEngineOptions
import com.obsatro.sdk.navigation.replanning.RouteUpdateMode
import kotlin.time.Duration

/**
 * Configuration for the navigation SDK.
 *
 * @property betterProposalAcceptanceMode The mode for accepting better routes during navigation.
 * @property deviationReplanningMode The mode for replanning the route based on deviations detection.
 * @property routeUpdateMode Route update mode.
 * @property replanRouteInterval Time interval for triggering route replanning.
 * @property validRemainingRouteDuration Duration when remaining route is considered valid.
 * @property destinationArrivalDistanceThreshold Distance threshold for arrival detection to the destination.
 * @property destinationArrivalTimeThreshold Time threshold for arrival detection to the destination.
 * @property waypointArrivalDistanceThreshold Distance threshold for arrival detection to the waypoint.
 * @property instructionDistanceThreshold Distance threshold for guidance instruction.
 * @property guidanceAnnouncementMode The mode for guidance announcement generation.
 */
public class NavigationConfiguration(
    public val betterProposalAcceptanceMode: BetterProposalAcceptanceMode = BetterProposalAcceptanceMode.Automatic,
    public val deviationReplanningMode: DeviationReplanningMode = DeviationReplanningMode.Automatic,
    public val routeUpdateMode: RouteUpdateMode =
        RouteReplanningEngineOptions.DEFAULT_ROUTE_UPDATE_MODE,
    public val replanRouteInterval: Duration =
        RouteReplanningEngineOptions.DEFAULT_REPLAN_ROUTE_INTERVAL,
    public val validRemainingRouteDuration: Duration =
        RouteReplanningEngineOptions.DEFAULT_VALID_ROUTE_DURATION_REMAINING,
    public val destinationArrivalDistanceThreshold: Distance =
        ArrivalDetectionEngineOptions.DEFAULT_DESTINATION_ARRIVAL_THRESHOLD,
    public val destinationArrivalTimeThreshold: Duration =
        ArrivalDetectionEngineOptions.DEFAULT_ARRIVAL_TIME_THRESHOLD,
    public val waypointArrivalDistanceThreshold: Distance =
        ArrivalDetectionEngineOptions.DEFAULT_WAYPOINT_ARRIVAL_THRESHOLD,
    public val instructionDistanceThreshold: Distance =
        GuidanceEngineOptions.INSTRUCTION_DISTANCE_THRESHOLD,
    public val guidanceAnnouncementMode: AnnouncementMode = AnnouncementMode.Comprehensive,
)
