package com.obsatro.sdk.location.android

import com.obsatro.quantity.Distance
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Configuration of the platform location updates requested by [AndroidLocationProvider].
 *
 * @property minTimeInterval minimum time between two location updates.
 * @property minDistanceInterval minimum distance between two location updates.
 */
data class AndroidLocationProviderConfig(
    val minTimeInterval: Duration = 1.seconds,
    val minDistanceInterval: Distance = Distance.meters(0.0),
)
