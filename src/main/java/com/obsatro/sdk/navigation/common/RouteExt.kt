/*
 * Route helpers that find which leg a distance along the route falls in, and a selector that reads
 * an instruction's route offset.
 */
package com.obsatro.sdk.navigation.common

import com.obsatro.quantity.Distance
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteLeg
import com.obsatro.sdk.routing.route.instruction.Instruction

internal fun Route.routeLegForProgress(distanceAlongRoute: Distance): RouteLeg {
    var totalDistance = Distance.ZERO
    // Walks the legs in order, adding up their lengths; with legs of 100 m and 200 m, 150 m
    // returns the second leg, while exactly 100 m returns the first because the check is >=.
    legs.forEach {
        totalDistance += it.summary.length
        if (totalDistance >= distanceAlongRoute) {
            return it
        }
    }

    if (Logger.isLoggable(LogLevel.WARN)) {
        Logger.__writeln_internal_do_not_use__(
            "routeLegForProgress",
            LogLevel.WARN,
            "Distance along route exceeds total route length.",
            null
        )
    }
    // Past the total length, a warning is logged and the final leg is returned.
    return legs.last()
}

internal fun routeOffsetSelector(instruction: Instruction): Distance = instruction.routeOffset
