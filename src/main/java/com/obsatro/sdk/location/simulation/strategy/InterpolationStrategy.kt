/*
 * Generates positions at a steady pace along a polyline of GeoLocations. Cumulative stop distances
 * are computed once; each calculateLocation finds the segment holding the travelled distance,
 * interpolates the point and bearing, then advances by speed × broadcast delay. Within 150 m of
 * the end the speed drops each tick, and hasNext ends the run at the route length. The first
 * position has no delay, the second the start delay, later ones the broadcast delay.
 */
package com.obsatro.sdk.location.simulation.strategy

import android.os.Bundle
import com.obsatro.quantity.Angle
import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.simulation.SimulationStrategy
import com.obsatro.sdk.location.simulation.location.SimulationLocation
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

public class InterpolationStrategy(
    private val locations: List<GeoLocation>,
    private val broadcastDelay: Duration = BROADCAST_DELAY,
    private val startDelay: Duration = START_DELAY,
    private var currentSpeed: Speed = DEFAULT_SPEED
) : SimulationStrategy {

    /**
     * Cumulative distance from the first stop to each stop, starting at zero; stops 100 m then 50
     * m apart give [0, 100, 150], whose last entry is the route length.
     */
    private val distances: List<Distance> = calculateRouteStopDistances(locations)

    private var delayFromStart = Duration.ZERO
    private var distanceToEnd = Distance.ZERO
    private var currentLineSegmentNr = 0
    private var distanceTravelled = Distance.ZERO
    private var distanceIncrement = Distance.ZERO
    var simulationSlowdownEnabled = true
    private var firstLocationEmitted: Boolean = false

    init {
        calculateDistanceIncrement()
    }

    /**
     * Returns the start delay on the first call and the broadcast delay afterwards.
     */
    private fun calculateDelay(): Duration {
        // delayFromStart records whether the start delay was already handed out; with a zero
        // startDelay it never changes, so every call returns zero.
        return if (delayFromStart == Duration.ZERO) {
            delayFromStart = startDelay
            startDelay
        } else {
            broadcastDelay
        }
    }

    private fun calculateDistanceIncrement() {
        // Metres covered per tick: the default 15 m/s over 500 ms gives 7.5 m.
        distanceIncrement =
            Distance.meters(broadcastDelay.toDouble(DurationUnit.SECONDS) * currentSpeed.inMetersPerSecond())
    }

    private fun calculateDistanceToEnd(): Distance {
        return distances.last() - distanceTravelled
    }

    private fun calculateRouteStopDistances(positions: List<GeoLocation>): List<Distance> {
        var distanceOutput = Distance.ZERO
        val distanceOutputRouteStops = mutableListOf<Distance>(distanceOutput)
        positions.dropLast(1).forEachIndexed { index, currentLocation ->
            val nextLocation = positions[index + 1].position
            distanceOutput += currentLocation.position.distanceTo(nextLocation)
            distanceOutputRouteStops.add(distanceOutput)
        }
        return distanceOutputRouteStops
    }

    private fun calculateSlowdownSpeed(): Speed {
        // Applied on every tick inside the slowdown zone, so it compounds: 15 → 12 → 9.6 → 7.68 →
        // 6.144, then held at 6 m/s.
        return (currentSpeed * SIMULATION_SPEED_SCALE_DOWN_MULTIPLIER).coerceAtLeast(MIN_SPEED)
    }

    private fun getLineSegmentNr(distances: List<Distance>, preIndex: Int, distanceAlongRoute: Distance): Int {
        val distancesTotal = distances.size
        if (distancesTotal > 1) {
            val lastIndex = distancesTotal - 1
            // The search starts at the previous segment, so the lookup only moves forward; a
            // distance lying exactly on a shared stop matches the earlier segment.
            for (index in preIndex until lastIndex) {
                if (distanceAlongRoute >= distances[index]
                    && distanceAlongRoute <= distances[index + 1]
                ) {
                    return index
                }
            }
            // When nothing matches from preIndex, the final segment, index size − 2, is used.
            return (distances.size - 1) - 1
        }
        return -1
    }

    private fun isSimulationEnding(): Boolean {
        return distanceToEnd < SIMULATION_SLOW_DOWN_DISTANCE_THRESHOLD
    }

    private fun slowdownSimulation() {
        when {
            (distanceToEnd <= SIMULATION_STOP_DISTANCE_THRESHOLD) -> {
                updateSpeed(SIMULATION_STOP_SPEED)
            }
            (distanceToEnd <= SIMULATION_SLOW_DOWN_DISTANCE_THRESHOLD) -> {
                updateSpeed(calculateSlowdownSpeed())
            }
        }
    }

    private fun updateSpeed(speed: Speed) {
        currentSpeed = speed
        calculateDistanceIncrement()
    }

    private fun willExceedLastPoint(): Boolean {
        return distanceTravelled + distanceIncrement >= distances.last()
    }

    override fun calculateLocation(): SimulationLocation {
        val currentLocation: GeoPoint
        val nextLocation: GeoPoint
        var intermediateLocation: GeoPoint
        // Once the next step would reach the route length, the last stop is emitted exactly, with
        // the bearing of the final segment.
        if (willExceedLastPoint()) {
            // Last tick means we need to set the last point as the last property
            currentLocation = locations[locations.lastIndex - 1].position
            nextLocation = locations.last().position
            intermediateLocation = locations.last().position
        } else {
            currentLineSegmentNr = getLineSegmentNr(distances, currentLineSegmentNr, distanceTravelled)
            val currentLineSegmentDistance = distanceTravelled - distances[currentLineSegmentNr]
            currentLocation = locations[currentLineSegmentNr].position
            nextLocation = locations[currentLineSegmentNr + 1].position
            intermediateLocation = currentLocation.intermediatePointTo(
                        nextLocation,
                currentLineSegmentDistance
            )
        }

        // Measured from the distance before this tick's advance, so the slowdown reacts to the
        // point being emitted.
        distanceToEnd = calculateDistanceToEnd()

        if (isSimulationEnding() && simulationSlowdownEnabled) {
            slowdownSimulation()
        }

        val extras = Bundle()
        // The extra reports the current speed in km/h, already reduced by any slowdown applied
        // above.
        extras.putFloat("speedLimit", currentSpeed.inKilometersPerHour().toFloat())
        val nextBearing = currentLocation.angleTo(nextLocation)

        val geo = GeoLocation(
            intermediateLocation,
            LOCATION_ACCURACY,
            nextBearing,
            currentSpeed,
            LOCATION_ALTITUDE,
            extras = extras
        )

        // Advancing after the point is built makes the first call emit the route start at distance
        // zero.
        distanceTravelled += distanceIncrement
        if (firstLocationEmitted.not()) {
            firstLocationEmitted = true
            return SimulationLocation(geo, 0.toDuration(DurationUnit.MILLISECONDS))
        }
        return SimulationLocation(geo, calculateDelay())
    }

    fun changeCurrentSpeed(speed: Speed) {
        // Ignored within 150 m of the end so the slowdown is not overridden; before the first
        // calculateLocation distanceToEnd is still zero, so calls made then are ignored too.
        if (isSimulationEnding()) return
        updateSpeed(speed)
    }

    override fun hasNext(): Boolean {
        // A route of one stop has length zero, so it yields no positions at all.
        return distanceTravelled < distances.last()
    }

    companion object {
        private const val SIMULATION_SPEED_SCALE_DOWN_MULTIPLIER = 0.8
        val BROADCAST_DELAY = 500.toDuration(DurationUnit.MILLISECONDS)
        val START_DELAY = 1.toDuration(DurationUnit.SECONDS)
        val DEFAULT_SPEED = Speed.metersPerSecond(15.0)
        private val MIN_SPEED = Speed.metersPerSecond(6.0)
        internal val SIMULATION_STOP_SPEED = Speed.metersPerSecond(0.2)
        private val SIMULATION_SLOW_DOWN_DISTANCE_THRESHOLD = Distance.meters(150.0)
        private val SIMULATION_STOP_DISTANCE_THRESHOLD = Distance.meters(5.0)
        internal val LOCATION_ACCURACY = Distance.meters(5.0)
        internal val LOCATION_ALTITUDE = Distance.ZERO
    }
}
