/*
 * Turns either a simulation strategy or an iterator of recorded locations into one iterator of
 * simulated positions, putting strategy output on the left of Either and iterated locations on the
 * right, and keeping each source's delay. Which create overload is called decides the one source
 * that is set.
 */
package com.obsatro.sdk.location.simulation

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.Location
import com.obsatro.sdk.location.simulation.location.SimulatedPosition

import java.util.NoSuchElementException

internal class ProxyLocationIterator private constructor(
    private val simulationStrategy: SimulationStrategy? = null,
    private val locationIterator: Iterator<SimulatedPosition<Location>>? = null,
) : Iterator<SimulatedPosition<Either<GeoLocation, Location>>> {

    /**
     * When the strategy is set, its answer decides; with neither source set, the result is false.
     */
    override fun hasNext(): Boolean =
        simulationStrategy?.hasNext()
            ?: locationIterator?.hasNext() ?: false

    override fun next(): SimulatedPosition<Either<GeoLocation, Location>> {
        // Exhaustion is checked before either source is asked for a location.
        if (!hasNext()) throw NoSuchElementException()
        return simulationStrategy?.let {
            val simulationLocation = simulationStrategy.calculateLocation()
            SimulatedPosition(
                Either.left(simulationLocation.location),
                simulationLocation.delay,
            )
        } ?: locationIterator?.let {
            val simulationLocation = locationIterator.next()
            SimulatedPosition(
                Either.right(simulationLocation.location),
                simulationLocation.delay,
            )
        } ?: error("Invalid configuration.")
    }

    companion object {

        fun create(simulationStrategy: SimulationStrategy): ProxyLocationIterator =
            ProxyLocationIterator(simulationStrategy = simulationStrategy)

        fun create(locationIterator: Iterator<SimulatedPosition<Location>>): ProxyLocationIterator =
            ProxyLocationIterator(locationIterator = locationIterator)
    }
}
