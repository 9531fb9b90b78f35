/*
 * Pairs a GeoLocation with how long to wait before it is emitted.
 */
package com.obsatro.sdk.location.simulation.location

import com.obsatro.sdk.location.GeoLocation
import kotlin.time.Duration

public data class SimulationLocation(
    val location: GeoLocation,
    val delay: Duration = Duration.ZERO
)
