package com.obsatro.sdk.routing.online.internal

import com.obsatro.sdk.routing.options.RouteLegOptions

/**
 * Checks the supporting points of the route legs sent to the online routing service: each leg
 * must have supporting points, and each leg must start where the previous one ends.
 */
internal object LegValidator {

    /**
     * Whether one of the legs has no supporting points.
     */
    fun hasEmptyLeg(legs: List<RouteLegOptions>): Boolean = legs.any { it.supportingPoints.isEmpty() }

    /**
     * Whether the last supporting point of a leg differs from the first one of the next leg.
     */
    fun hasMismatchedLegEnds(legs: List<RouteLegOptions>): Boolean =
        legs.zipWithNext().any { (leg, nextLeg) ->
            leg.supportingPoints.lastOrNull() != nextLeg.supportingPoints.firstOrNull()
        }

    /**
     * Whether the legs have an empty leg or mismatched leg ends.
     */
    fun isIllFormatted(legs: List<RouteLegOptions>): Boolean = hasEmptyLeg(legs) || hasMismatchedLegEnds(legs)

    /**
     * Whether the legs are well formatted.
     */
    fun isValid(legs: List<RouteLegOptions>): Boolean = !isIllFormatted(legs)
}
