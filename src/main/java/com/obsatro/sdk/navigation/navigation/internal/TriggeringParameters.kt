/*
 * Holds the inputs for guidance triggering at the current position, checks them when built, and
 * derives instructionInfos from the instructions in order. Only the constructor properties take
 * part in the generated equals, hashCode and copy; instructionInfos is declared in the body, so it
 * is not included.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.navigation.verbalmessagegeneration.GuidanceUnitSystem
import com.obsatro.sdk.routing.route.RoutePoint
import com.obsatro.sdk.routing.route.instruction.Instruction
import kotlin.time.Duration

@OptIn(ProtectedReroute::class)
internal data class TriggeringParameters(
    val instructions: List<Instruction>,
    val routePoints: List<RoutePoint>,
    val currentOffset: Distance,
    val timeToInstruction: Duration,
    val roadType: RoadCategory,
    val currentSpeed: Speed,
    val region: MapRegion,
    val unitSystem: GuidanceUnitSystem,
) {
    /**
     * Construction throws IllegalArgumentException for an empty instruction list, a negative
     * offset or a negative speed. This block is declared before instructionInfos, so it runs first
     * and invalid input never reaches the conversion.
     */
    init {
        require(instructions.isNotEmpty()) { "instructions must be non-empty" }
        require(currentOffset >= Distance.ZERO) { "currentOffset must be non-negative" }
        require(currentSpeed.inMetersPerSecond() >= 0.0) { "currentSpeed must be bigger non-negative" }
    }

    // Instructions that cannot be converted are skipped.
    val instructionInfos: ArrayList<TriggeringInstruction> = arrayListOf<TriggeringInstruction>().let { list ->
        instructions.forEach {
            // Any exception from toInstructionType or the constructor drops that instruction, so
            // instructionInfos can be shorter than instructions and can be empty even though
            // instructions is not.
            runCatching {
                TriggeringInstruction(
                    toInstructionType(it),
                    it.maneuverPoint,
                    it.routeOffset,
                    it.routePath,
                    it.nextSignificantRoad,
                    it.sideStreetOffset,
                )
            }.getOrNull()?.let { instruction ->
                list.add(instruction)
            }
        }
        list
    }
}
