/*
 * Picks the run of maneuvers the driver meets next so they can be handled as one group. Both
 * public methods first binary-search the instruction list with a comparator built from the current
 * distance, so the list must be ordered the way RouteEndOffsetComparator expects.
 * hasSupportedInstructionAhead only tests the first instruction ahead, while nextInstructions
 * builds the group from that instruction onward. The class holds no state, so calls can come in
 * any order.
 */
package com.obsatro.sdk.navigation.lanepathgenerator.common.domain

import com.obsatro.quantity.Distance
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.lanepathgenerator.common.internal.RouteEndOffsetComparator
import com.obsatro.sdk.routing.route.instruction.Instruction
import com.obsatro.sdk.routing.route.instruction.RoadType
import com.obsatro.sdk.routing.route.instruction.arrival.ArrivalInstruction
import com.obsatro.sdk.routing.route.instruction.bordercrossing.BorderCrossingInstruction
import com.obsatro.sdk.routing.route.instruction.departure.DepartureInstruction
import com.obsatro.sdk.routing.route.instruction.fork.ForkInstruction
import com.obsatro.sdk.routing.route.instruction.highway.ExitHighwayInstruction
import com.obsatro.sdk.routing.route.instruction.highway.SwitchHighwayInstruction
import com.obsatro.sdk.routing.route.instruction.routeEndOffset
import com.obsatro.sdk.routing.route.instruction.waypoint.WaypointInstruction
import kotlin.math.abs

/**
 * Service used to group combinable maneuvers (e.g., highway exit, highway change, etc)
 */
internal class ManeuversSelector() {

    /**
     * Returns false when the search lands past the last instruction. Example: at 5,000 m, an exit
     * with routeOffset 6,500 m is within the 7,000 m limit, but it must also be a motorway-type
     * instruction whose previous significant road is a motorway.
     */
    fun hasSupportedInstructionAhead(
        distanceAlongRoute: Distance,
        instructions: List<Instruction>,
    ): Boolean {
        val index = findIndexOfInstructionAhead(distanceAlongRoute, instructions)
        val instructionAhead = instructions.getOrNull(index) ?: return false
        val isCloseEnough =
            instructionAhead.routeOffset <= distanceAlongRoute + MOTORWAY_COMBINABLE_MANEUVER_THRESHOLD
        return isCloseEnough && isMotorwayInstruction(instructionAhead)
                && roadTypeIsSupported(instructionAhead)
    }

    fun nextInstructions(
        distanceAlongRoute: Distance,
        instructions: List<Instruction>,
    ): List<Instruction> {
        var index = findIndexOfInstructionAhead(distanceAlongRoute, instructions)
        val combinedInstructions = mutableListOf<Instruction>()
        // Stops after at most three entries, at the end of the list, or at the first instruction
        // that fails its test, so instructions beyond a gap are never picked up.
        while (index <= instructions.lastIndex && combinedInstructions.size < MAX_NUMBER_OF_COMBINED_INSTRUCTIONS) {
            val instructionAhead = instructions.getOrNull(index)
            if (instructionAhead != null) {
                // Only the lead instruction is held to the motorway rules; if the first
                // instruction ahead fails them, the result is empty.
                if (combinedInstructions.isEmpty()
                    && isMotorwayInstruction(instructionAhead)
                    && roadTypeIsSupported(instructionAhead)
                )
                    combinedInstructions.add(instructionAhead)
                else if (combinedInstructions.isNotEmpty()
                    && isGuidingInstruction(instructionAhead)
                    && isCombinableWith(instructionAhead, combinedInstructions.last())
                )
                    // Later instructions only need to be guiding and near the last one added, so a
                    // non-motorway maneuver can follow a motorway exit.
                    combinedInstructions.add(instructionAhead)
                else {
                    return combinedInstructions
                }
            }
            if (index == instructions.lastIndex) {
                return combinedInstructions
            }
            index += 1
        }
        return combinedInstructions
    }

    /**
     * Measures the gap between the two end offsets and allows a maximum set by the previous
     * instruction's significant road. That maximum is 2,000 m for motorway, otherwise 400 m for
     * urban, otherwise 1,000 m, which also covers a missing road. Example: end offsets of 10,000 m
     * and 10,900 m give 900 m, which is combinable after a plain road but not after an urban one.
     */
    private fun isCombinableWith(
        thisInstruction: Instruction,
        previousAdditionalInstruction: Instruction,
    ): Boolean {
        val distanceBetweenManeuvers =
            thisInstruction.routeEndOffset() - previousAdditionalInstruction.routeEndOffset()
        val maxDistance = when {
            previousAdditionalInstruction.previousSignificantRoad?.types?.contains(RoadType.Motorway) == true -> MOTORWAY_COMBINABLE_MANEUVER_THRESHOLD
            else -> {
                when {
                    previousAdditionalInstruction.previousSignificantRoad?.types?.contains(
                        RoadType.Urban
                    ) == true -> URBAN_COMBINABLE_MANEUVER_THRESHOLD

                    else -> DEFAULT_COMBINABLE_MANEUVER_THRESHOLD
                }
            }
        }
        return distanceBetweenManeuvers <= maxDistance
    }

    /**
     * Yields the matching index, or the insertion point when nothing matches, which can equal
     * instructions.size.
     */
    private fun findIndexOfInstructionAhead(
        distanceAlongRoute: Distance,
        instructions: List<Instruction>,
    ): Int {
        return normalizeIndex(
            instructions.binarySearch(comparison = RouteEndOffsetComparator(distanceAlongRoute))
        )
    }

    // A negative search result encodes the insertion point as -(insertionPoint) - 1
    private fun normalizeIndex(index: Int) =
        if (index >= 0) index else abs(index) - 1

    /**
     * A missing previous significant road counts as unsupported.
     */
    private fun roadTypeIsSupported(instruction: Instruction): Boolean {
        val result =
            SUPPORTED_ROAD_TYPES.intersect(
                instruction.previousSignificantRoad?.types ?: emptySet()
            ).isNotEmpty()
        if (!result) Logger.d(TAG) { "Road type is not supported. $instruction" }
        return result
    }

    /**
     * apply binds to the contains result before the negation, so the log fires for non-guiding
     * instructions. Matching is on the exact runtime class, so subclasses of the listed types are
     * not excluded.
     */
    private fun isGuidingInstruction(instruction: Instruction) =
        !NON_GUIDING_INSTRUCTION_TYPES.contains(instruction::class)
            .apply { if (this) Logger.d(TAG) { "Instruction is not guiding. $instruction" } }

    /**
     * This is also an exact class match; a subclass of a listed type does not count.
     */
    private fun isMotorwayInstruction(instruction: Instruction) =
        MOTORWAY_INSTRUCTION_TYPES.contains(instruction::class)
            .apply { if (!this) Logger.d(TAG) { "Instruction is not a motorway instruction. $instruction" } }

    private companion object {

        @Deprecated("")
        const val MAX_NUMBER_OF_COMBINED_INSTRUCTIONS = 3

        private val TAG = ManeuversSelector::class

        private val MOTORWAY_INSTRUCTION_TYPES = listOf(
            ExitHighwayInstruction::class,
            ForkInstruction::class,
            SwitchHighwayInstruction::class,
        )

        private val NON_GUIDING_INSTRUCTION_TYPES = listOf(
            DepartureInstruction::class,
            ArrivalInstruction::class,
            WaypointInstruction::class,
            BorderCrossingInstruction::class,
        )

        private val SUPPORTED_ROAD_TYPES = setOf(RoadType.Motorway)

        /**
         * The 2,000 m value serves both as the look-ahead window and as the gap allowed after a
         * motorway road.
         */
        private val MOTORWAY_COMBINABLE_MANEUVER_THRESHOLD = Distance.meters(2_000)
        private val URBAN_COMBINABLE_MANEUVER_THRESHOLD = Distance.meters(400)
        private val DEFAULT_COMBINABLE_MANEUVER_THRESHOLD = Distance.meters(1_000)
    }
}
