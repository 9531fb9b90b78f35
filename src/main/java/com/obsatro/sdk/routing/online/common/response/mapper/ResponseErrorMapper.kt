/*
 * Turns a routing service error body into a RoutingFailure, picking the subtype from the error
 * code and passing the message through; map-matching messages first have their coordinates
 * stripped by the regex below.
 */
package com.obsatro.sdk.routing.online.common.response.mapper

import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.online.common.response.model.error.DetailedErrorJsonModel
import com.obsatro.sdk.routing.online.common.response.model.error.ErrorCodeJsonModel

/**
 * Matches a parenthesised pair whose first number is 0 to 90 and second 0 to 180, each with
 * optional sign and decimals, e.g. "(52.5, -13.4)".
 */
internal const val COORDINATES_REG =
    "\\([-+]?([1-8]?\\d(\\.\\d+)?|90(\\.0+)?),\\s*[-+]?(180(\\.0+)?|((1[0-7]\\d)|([1-9]?\\d))(\\.\\d+)?)\\)"
internal const val COORDINATES_TYPE_REG = "(Origin|Destination|Waypoint \\d+)"
internal val ERROR_COORDINATES_REGEX = """$COORDINATES_TYPE_REG $COORDINATES_REG""".toRegex()

/**
 * Group 1 is the point label, so "Waypoint 2 (52.5, 13.4) not matched" becomes "Waypoint 2 not
 * matched".
 */
internal fun cleanupCoordinates(msg: String) = ERROR_COORDINATES_REGEX.replace(msg, "$1")

internal fun DetailedErrorJsonModel.toRoutingError(): RoutingFailure {
    return when (this.code) {
        ErrorCodeJsonModel.BAD_INPUT -> RoutingFailure.BadInputFailure(
            this.message,
        )

        ErrorCodeJsonModel.COMPUTATION_TIME_LIMIT_EXCEEDED -> RoutingFailure.ComputationTimeoutFailure(this.message)
        ErrorCodeJsonModel.NO_ROUTE_FOUND -> RoutingFailure.NoRouteFoundFailure(this.message)
        ErrorCodeJsonModel.CANNOT_RESTORE_BASEROUTE -> RoutingFailure.RouteReconstructionFailure(this.message)
        ErrorCodeJsonModel.MAP_MATCHING_FAILURE -> RoutingFailure.MapMatchingFailure(
            cleanupCoordinates(this.message),
        )

        // Service unavailable, internal error and a null code all become UnknownFailure with the
        // raw message.
        ErrorCodeJsonModel.SERVICE_UNAVAILABLE -> RoutingFailure.UnknownFailure(this.message)
        ErrorCodeJsonModel.INTERNAL_ERROR -> RoutingFailure.UnknownFailure(
            this.message,
        )

        null -> RoutingFailure.UnknownFailure(this.message)
    }
}
