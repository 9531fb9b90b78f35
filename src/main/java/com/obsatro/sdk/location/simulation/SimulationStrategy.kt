package com.obsatro.sdk.location.simulation

import com.obsatro.sdk.location.simulation.location.SimulationLocation

/**
 * Produces the sequence of locations that a [SimulationLocationProvider] emits.
 */
interface SimulationStrategy {

    /**
     * Returns whether the strategy has another location.
     */
    fun hasNext(): Boolean

    /**
     * Returns the next location with the delay to wait before emitting it.
     */
    fun calculateLocation(): SimulationLocation
}
