/*
 * Replays recorded locations at their recorded pace by emitting each one with the gap since the
 * previous timestamp as its delay.
 */
package com.obsatro.sdk.location.simulation.iterator

import com.obsatro.sdk.location.Location
import com.obsatro.sdk.location.simulation.location.SimulatedPosition
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * An iterator over [Location]s that pairs each location with the time elapsed since the previous one.
 */
public class TimestampLocationIterator(private val locations: List<Location>) : Iterator<SimulatedPosition<Location>> {

    private var index = 0

    override fun hasNext() = index < locations.size

    override fun next(): SimulatedPosition<Location> {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val location = locations[index]
        var delay = Duration.ZERO
        // The first location has no delay; a negative gap from out-of-order timestamps also gives
        // zero, e.g. times 1000, 1500, 1400 give 0, 500 and 0 ms.
        if (index > 0) {
            val difference = location.time.utcMilliseconds -
                locations[index - 1].time.utcMilliseconds
            if (difference >= 0) {
                delay = difference.toDuration(DurationUnit.MILLISECONDS)
            }
        }
        index++
        return SimulatedPosition(location, delay)
    }
}
