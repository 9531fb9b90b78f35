/*
 * Holds shared guidance defaults: a follow-distance entry with 1000 km for each of its three
 * distances and zero recommended time, and a set of maneuver types.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import kotlin.time.Duration.Companion.seconds

internal class GuidanceDefaults(val config: InstructionConfig) {

    companion object {
        val defaultFollowDistanceInfo = RecommendedDistanceInfo(
            recommendedDistance = DistanceInUnits(
                Distance.kilometers(1000.0),
                Distance.kilometers(1000.0),
                Distance.kilometers(1000.0),
            ),
            recommendedTime = 0.seconds,
        )

        /**
         * Built once from every ManeuverType value except EXIT_ROUNDABOUT.
         */
        val guidanceTypesWithoutRoundabout =
            ManeuverType.values().filter {
                it != ManeuverType.EXIT_ROUNDABOUT
            }.toSet()
    }
}
