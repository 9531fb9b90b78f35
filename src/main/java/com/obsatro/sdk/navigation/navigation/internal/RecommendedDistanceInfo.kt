package com.obsatro.sdk.navigation.navigation.internal

import kotlin.time.Duration

/**
 * Information about the recommended distance.
 *
 * @property recommendedDistance The recommended distance.
 * @property secondaryDistance Optional secondary distance.
 * @property minimumDuration Optional minimum duration associated with the distance.
 * @property maximumDuration Optional maximum duration associated with the distance.
 * @property recommendedTime The recommended time.
 * @property isPreemptive Indicates whether the value is preemptive
 * or not.
 */
internal class RecommendedDistanceInfo(
    val recommendedDistance: DistanceInUnits,
    val secondaryDistance: DistanceInUnits? = null,
    val minimumDuration: Duration? = null,
    val maximumDuration: Duration? = null,
    val recommendedTime: Duration?,
    val isPreemptive: Boolean = false,
)
