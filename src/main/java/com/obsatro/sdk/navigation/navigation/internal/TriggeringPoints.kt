/*
 * Groups five recommended distance-and-time entries, one for each triggering point from follow to
 * confirmation.
 */
package com.obsatro.sdk.navigation.navigation.internal

internal data class TriggeringPoints(
    val follow: RecommendedDistanceInfo,
    val farAway: RecommendedDistanceInfo,
    val early: RecommendedDistanceInfo,
    val main: RecommendedDistanceInfo,
    val confirmation: RecommendedDistanceInfo,
)
