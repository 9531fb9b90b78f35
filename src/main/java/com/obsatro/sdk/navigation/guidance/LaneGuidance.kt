/*
 * Holds the lanes and lane separators of one lane guidance stretch, together with its offset along
 * the route and its length. It is a plain class that writes out by hand the members a data class
 * would generate: destructuring, copy, equals, hashCode and toString. Destructuring and copy
 * remain only as deprecated members that warn and point to the properties and the constructor.
 */
package com.obsatro.sdk.navigation.guidance

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.section.lane.Lane
import com.obsatro.sdk.routing.route.section.lane.LaneSeparator

/**
 * Lane guidance information.
 *
 * @property lanes A list of Lane.
 * @property laneSeparators A list of LaneSeparator
 * @property routeOffset A Distance specifying the route offset of the lane guidance.
 * @property length A Distance specifying the length of the lane guidance.
 */
class LaneGuidance(
    val lanes: List<Lane>,
    val laneSeparators: List<LaneSeparator>,
    val routeOffset: Distance,
    val length: Distance,
) {
    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("lanes"),
        level = DeprecationLevel.WARNING,
    )
    /**
     * Component order matches the constructor, so existing destructuring such as val (lanes,
     * separators, offset, length) keeps working.
     */
    operator fun component1(): List<Lane> = lanes

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("laneSeparators"),
        level = DeprecationLevel.WARNING,
    )
    operator fun component2(): List<LaneSeparator> = laneSeparators

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("routeOffset"),
        level = DeprecationLevel.WARNING,
    )
    operator fun component3(): Distance = routeOffset

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("length"),
        level = DeprecationLevel.WARNING,
    )
    operator fun component4(): Distance = length

    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("LaneGuidance(lanes, laneSeparators, routeOffset, length)"),
        level = DeprecationLevel.WARNING,
    )
    /**
     * Builds a new instance from the given or current values; the lists are passed on as the same
     * references.
     */
    fun copy(
        lanes: List<Lane> = this.lanes,
        laneSeparators: List<LaneSeparator> = this.laneSeparators,
        routeOffset: Distance = this.routeOffset,
        length: Distance = this.length,
    ): LaneGuidance = LaneGuidance(lanes, laneSeparators, routeOffset, length)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Fails for null or any other class, which also guarantees that the cast below succeeds.
        if (javaClass != other?.javaClass) return false

        other as LaneGuidance

        if (lanes != other.lanes) return false
        if (laneSeparators != other.laneSeparators) return false
        if (routeOffset != other.routeOffset) return false
        if (length != other.length) return false

        return true
    }

    /**
     * Uses the same four fields as equals, in the same order, so equal instances hash equally.
     */
    override fun hashCode(): Int {
        var result = lanes.hashCode()
        result = 31 * result + laneSeparators.hashCode()
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + length.hashCode()
        return result
    }

    override fun toString(): String =
        "LaneGuidance(lanes=$lanes, laneSeparators=$laneSeparators, routeOffset=$routeOffset, length=$length)"
}
