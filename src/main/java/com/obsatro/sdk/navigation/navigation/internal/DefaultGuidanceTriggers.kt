package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance

/**
 * The built-in distances before a maneuver at which each guidance phase is announced, per road
 * category and, for controlled-access roads, per map region. The follow phase always uses
 * [GuidanceDefaults.defaultFollowDistanceInfo]. As in the roundabout-exit entries of
 * [InstructionConfigFactory], the feet value is three times the meters value and the yards value
 * equals it.
 */
internal enum class DefaultGuidanceTriggers(val triggers: TriggeringPoints) {
    CONTROLLED_ACCESS_NORTH_AMERICA(triggeringPoints(farAway = 3000, early = 1500, main = 500, confirmation = 100)),
    CONTROLLED_ACCESS_REST_OF_THE_WORLD(triggeringPoints(farAway = 2000, early = 1000, main = 400, confirmation = 100)),
    CITY(triggeringPoints(farAway = 800, early = 300, main = 80, confirmation = 50)),
    RURAL(triggeringPoints(farAway = 1500, early = 600, main = 200, confirmation = 70)),
}

private fun triggeringPoints(farAway: Int, early: Int, main: Int, confirmation: Int): TriggeringPoints =
    TriggeringPoints(
        follow = GuidanceDefaults.defaultFollowDistanceInfo,
        farAway = distanceInfo(farAway),
        early = distanceInfo(early),
        main = distanceInfo(main),
        confirmation = distanceInfo(confirmation),
    )

private fun distanceInfo(meters: Int): RecommendedDistanceInfo =
    RecommendedDistanceInfo(
        recommendedDistance = DistanceInUnits(
            distanceMetric = Distance.meters(meters),
            distanceUS = Distance.feet(meters * 3),
            distanceUK = Distance.yards(meters),
        ),
        recommendedTime = null,
    )
