/*
 * Maps routing SDK values onto the FCD routing enums used in telemetry: a computation source
 * becomes a computation mode, and a routing failure becomes a route-planning error code. Each
 * mapping is a when over `is` checks. A value that matches no branch falls to an unknown constant
 * rather than throwing, so a new subtype added elsewhere is reported as unknown until a branch is
 * written for it.
 */
package com.obsatro.sdk.routing.internal.telemetry

import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.trace.fcd.event.codes.routing.Routing

/**
 * Online maps to MODE_ONLINE, Offline to MODE_ONBOARD and Cache to MODE_CACHE. Any other
 * ComputationSource maps to UNKNOWN_COMPUTATION_MODE.
 */
internal fun ComputationSource.toFcdComputationMode() = when (this) {
    is ComputationSource.Online -> Routing.ComputationMode.MODE_ONLINE
    is ComputationSource.Offline -> Routing.ComputationMode.MODE_ONBOARD
    is ComputationSource.Cache -> Routing.ComputationMode.MODE_CACHE
    else -> Routing.ComputationMode.UNKNOWN_COMPUTATION_MODE
}

/**
 * Branches are tried top to bottom, so if one failure type were a subtype of another listed here,
 * the first match would win. Some codes do not mirror the failure name. NoConnectionFailure gives
 * ROUTE_PLANNING_NETWORK_FAILURE and RouteInstructionsFailure gives
 * ROUTE_PLANNING_INSTRUCTION_FAILURE. The reconstruction and replanning codes lack the
 * ROUTE_PLANNING_ prefix. UnknownFailure and the else branch both yield
 * UNKNOWN_ROUTE_PLANNING_ERROR.
 */
internal fun RoutingFailure.toFcdRoutePlanningErrorCode() = when (this) {
    is RoutingFailure.ApiKeyFailure -> Routing.RoutePlanningErrorCode.ROUTE_PLANNING_API_KEY_FAILURE

    is RoutingFailure.BadInputFailure -> Routing.RoutePlanningErrorCode.ROUTE_PLANNING_BAD_INPUT

    is RoutingFailure.ComputationTimeoutFailure -> Routing.RoutePlanningErrorCode.ROUTE_PLANNING_COMPUTATION_TIMEOUT

    is RoutingFailure.DeserializationFailure -> Routing.RoutePlanningErrorCode.ROUTE_PLANNING_DESERIALIZATION_FAILURE

    is RoutingFailure.HttpFailure -> Routing.RoutePlanningErrorCode.ROUTE_PLANNING_HTTP_FAILURE

    is RoutingFailure.IncrementRouteContentsFailure -> Routing.RoutePlanningErrorCode.ROUTE_PLANNING_INCREMENT_ROUTE_CONTENTS_FAILURE

    is RoutingFailure.InstructionGenerationFailure -> Routing.RoutePlanningErrorCode.ROUTE_PLANNING_INSTRUCTION_GENERATION_FAILURE

    is RoutingFailure.InternalFailure -> Routing.RoutePlanningErrorCode.ROUTE_PLANNING_INTERNAL_FAILURE

    is RoutingFailure.MapInaccessibleFailure -> Routing.RoutePlanningErrorCode.ROUTE_PLANNING_MAP_INACCESSIBLE_FAILURE

    is RoutingFailure.MapMatchingFailure -> Routing.RoutePlanningErrorCode.ROUTE_PLANNING_MAP_MATCHING_FAILURE

    is RoutingFailure.MergeLaneSectionsFailure -> Routing.RoutePlanningErrorCode.ROUTE_PLANNING_MERGE_LANE_SECTIONS_FAILURE

    is RoutingFailure.ConnectionTimeout -> Routing.RoutePlanningErrorCode.ROUTE_PLANNING_CONNECTION_TIMEOUT

    is RoutingFailure.UnknownHostFailure -> Routing.RoutePlanningErrorCode.ROUTE_PLANNING_UNKNOWN_HOST

    is RoutingFailure.NoConnectionFailure -> Routing.RoutePlanningErrorCode.ROUTE_PLANNING_NETWORK_FAILURE

    is RoutingFailure.NoRouteToHostFailure -> Routing.RoutePlanningErrorCode.ROUTE_PLANNING_NO_ROUTE_TO_HOST

    is RoutingFailure.NoRouteFoundFailure -> Routing.RoutePlanningErrorCode.ROUTE_PLANNING_NO_ROUTE_FOUND

    is RoutingFailure.RouteInstructionsFailure -> Routing.RoutePlanningErrorCode.ROUTE_PLANNING_INSTRUCTION_FAILURE

    is RoutingFailure.RouteReconstructionFailure -> Routing.RoutePlanningErrorCode.ROUTE_RECONSTRUCTION_FAILURE

    is RoutingFailure.RouteReplanningFailure -> Routing.RoutePlanningErrorCode.ROUTE_REPLANNING_FAILURE

    is RoutingFailure.RoutePlanningCancelled -> Routing.RoutePlanningErrorCode.ROUTE_PLANNING_CANCELLED

    is RoutingFailure.UnknownFailure -> Routing.RoutePlanningErrorCode.UNKNOWN_ROUTE_PLANNING_ERROR

    else -> Routing.RoutePlanningErrorCode.UNKNOWN_ROUTE_PLANNING_ERROR
}
