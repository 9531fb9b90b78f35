/*
 * Pairs a location of any type with the delay before emitting it.
 */
package com.obsatro.sdk.location.simulation.location

import kotlin.time.Duration

public data class SimulatedPosition<out T>(
    val location: T,
    val delay: Duration = Duration.ZERO,
)
