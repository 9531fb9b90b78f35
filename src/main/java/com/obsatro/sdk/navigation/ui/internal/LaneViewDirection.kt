/*
 * Pairs a lane direction with whether that lane is active, and compares by value on both fields.
 */
package com.obsatro.sdk.navigation.ui.internal

import com.obsatro.sdk.routing.route.section.lane.Direction

internal class LaneViewDirection(
    val direction: Direction,
    val isActive: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LaneViewDirection) return false

        if (direction != other.direction) return false
        if (isActive != other.isActive) return false

        return true
    }

    override fun hashCode(): Int {
        var result = direction.hashCode()
        // Mixes both fields with the usual 31 multiplier, so one direction hashes to 31*h when
        // inactive and to 31*h + 1 when active.
        result = 31 * result + if (isActive) 1 else 0
        return result
    }

    override fun toString(): String {
        return "LaneViewDirection(direction=$direction, isActive=$isActive)"
    }
}
