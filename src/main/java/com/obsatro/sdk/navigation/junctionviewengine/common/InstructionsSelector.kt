/*
 * Picks the instruction at or just ahead of a distance along the route, plus the one after it,
 * from the leg containing that distance. It keeps them only while they lie fully inside a
 * projected route section. nextInstructions finds the leg and binary-searches its instructions
 * with RouteEndOffsetComparator, then filters the hits through isInProjectedRoute.
 */
package com.obsatro.sdk.navigation.junctionviewengine.common

import com.obsatro.quantity.Distance
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.junctionviewengine.offline.internal.RouteEndOffsetComparator
import com.obsatro.sdk.navigation.routeprojection.ProjectedRouteSection
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.instruction.Instruction
import com.obsatro.sdk.routing.route.instruction.routeEndOffset
import kotlin.math.abs

/*
    Selects the next instructions on the route from the given distance along the route.
    Only instructions inside the projected route are returned;
    if the first one is not inside it, an empty list is returned.
 */
internal object InstructionsSelector {

    private val TAG = InstructionsSelector::class

    private fun isInProjectedRoute(
        instruction: Instruction,
        projectedRouteSections: List<ProjectedRouteSection>,
    ): Boolean {
        // An instruction counts as inside only when its whole span, from routeOffset to its end
        // offset, fits within one single section. A span crossing two adjacent sections is
        // rejected, and an empty section list gives false.
        if (projectedRouteSections.isNotEmpty()) return projectedRouteSections.any { section ->
            (section.startOffset <= instruction.routeOffset) && (instruction.routeEndOffset() <= section.endOffset)
        }
        return false
    }

    // Maps a negative binary search result to its insertion point
    private fun normalizeIndex(index: Int): Int {
        // For example, a search result of -3 (not found, insertion point 2) becomes 2, while a
        // found index such as 4 is kept as it is.
        return index.takeIf { it >= 0 } ?: (abs(index) - 1)
    }

    fun nextInstructions(
        distanceAlongRoute: Distance,
        route: Route,
        projectedRouteSections: List<ProjectedRouteSection>,
    ): List<Instruction> {
        // Legs are scanned in order and the first whose last instruction ends at or beyond the
        // distance wins, so a distance exactly on a leg boundary stays in the earlier leg.
        val leg = route.legs.firstOrNull { distanceAlongRoute <= it.instructions.last().routeEndOffset() }
        if (leg != null) {
            val orderedInstructions = leg.instructions
            val indexFirstInstruction =
                normalizeIndex(orderedInstructions.binarySearch(comparison = RouteEndOffsetComparator(distanceAlongRoute)))
            // If the first instruction lies outside the projection the whole result is empty, even
            // when the next one would be inside.
            val firstInstruction = orderedInstructions[indexFirstInstruction]
                .takeIf { isInProjectedRoute(it, projectedRouteSections) }
                ?: run {
                    Logger.d(TAG) { "First instruction is not in projected route" }
                    return emptyList()
                }
            // The second instruction is optional: it is dropped when the first is the leg's last
            // or when it lies outside the projection; instructions of the following leg are never
            // considered.
            val secondInstruction = orderedInstructions.getOrNull(indexFirstInstruction + 1)
                ?.takeIf { isInProjectedRoute(it, projectedRouteSections) }

            // The list therefore holds one or two instructions, with the first instruction first.
            return listOfNotNull(firstInstruction, secondInstruction)
        } else {
            Logger.d(TAG) { "No RouteLeg found for the distanceAlongRoute $distanceAlongRoute" }
            return emptyList()
        }
    }
}
