package com.obsatro.sdk.location.simulation.strategy

import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.simulation.SimulationStrategy
import com.obsatro.sdk.location.simulation.location.SimulationLocation
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Replays recorded locations, waiting between two of them as long as their timestamps are apart.
 * The first location is emitted at once; a timestamp earlier than the previous one gives no wait.
 *
 * @param locations the locations to replay, in order.
 */
class TimestampStrategy(private val locations: List<GeoLocation>) : SimulationStrategy {

    private var index = 0

    override fun hasNext(): Boolean = index < locations.size

    override fun calculateLocation(): SimulationLocation {
        if (!hasNext()) throw NoSuchElementException()
        val location = locations[index]
        val delay = if (index > 0) {
            (location.time - locations[index - 1].time).coerceAtLeast(0L).milliseconds
        } else {
            Duration.ZERO
        }
        index++
        return SimulationLocation(location, delay)
    }
}
