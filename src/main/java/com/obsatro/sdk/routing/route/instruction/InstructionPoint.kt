/*
 * Holds one point of an instruction's route path, a coordinate paired with a route offset, and
 * gives it value equality over both fields.
 */
package com.obsatro.sdk.routing.route.instruction

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint

class InstructionPoint(
    val coordinate: GeoPoint,
    val routeOffset: Distance,
) {
    override fun toString(): String = "InstructionPoint(coordinate=$coordinate, routeOffset=$routeOffset)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is InstructionPoint) return false

        if (coordinate != other.coordinate) return false
        if (routeOffset != other.routeOffset) return false

        return true
    }

    /**
     * Mixes both field hashes, so points that are equal always hash alike.
     */
    override fun hashCode(): Int = coordinate.hashCode() * 31 + routeOffset.hashCode()
}
