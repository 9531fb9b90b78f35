/*
 * Checks that copy(routeStop = ...) on arrival and waypoint instructions leaves the other fields
 * as they were, combineWithNext in particular: copying with a null stop must give an instance
 * equal to the original.
 */
package com.obsatro.sdk.routing.route.instruction.arrival

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.instruction.common.ItineraryPointRelativePosition
import com.obsatro.sdk.routing.route.instruction.waypoint.WaypointInstruction
import org.junit.Assert.assertEquals
import org.junit.Test

/** Attaching a route stop to an instruction. */
class ArrivalInstructionTest {

    @Test
    fun copyWithStopKeepsCombineWithNext() {
        val arrival = ArrivalInstruction(
            arrivalSide = ItineraryPointRelativePosition.Left,
            routeOffset = Distance.meters(1200),
            maneuverPoint = GeoPoint(52.37, 4.89),
            drivingSide = DrivingSide.RIGHT,
            combineWithNext = true,
        )
        val waypoint = WaypointInstruction(
            waypointSide = ItineraryPointRelativePosition.Left,
            routeOffset = Distance.meters(800),
            maneuverPoint = GeoPoint(52.36, 4.88),
            drivingSide = DrivingSide.RIGHT,
            combineWithNext = true,
        )

        // Both instructions set combineWithNext to true, so a copy that came back with false would
        // not be equal.
        assertEquals(arrival, arrival.copy(routeStop = null))
        assertEquals(waypoint, waypoint.copy(routeStop = null))
    }
}
